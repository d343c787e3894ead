/*
 * Shows a button offering to loot the chest in a room where an adventurer stands, visible only
 * while the world is not active and that chest is unopened. Each draw runs updateContents, which
 * finds the current chest through getCurrentTreasureChest. It rebuilds the title, description and
 * icon only when a different chest object appears, and it disables the button while that chest's
 * loot is active. A click reaches the table's ChangeListener, which sets loot active on the cached
 * chest. The next draw then sees that flag, disables the button and shows pending text.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestType;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedButton;

import java.util.List;

public class TreasureChestButtonView extends Table {
	// Button and Button contents
	private TreasureChest treasureChest = null;
	private BorderedButton button = null;
	/**
	 * Kept so later chests can swap the icon with setActor instead of rebuilding the button
	 * layout.
	 */
	private Cell<Image> chestImageCell = null;
	private Label titleLabel = null;
	private Label descriptionLabel = null;

	private State state;
	private ViewContext viewContext;

	public TreasureChestButtonView(State state,
	                               ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;

		createView();

		// Change events from the inner button bubble up to this table, so clicking the button
		// triggers looting.
		addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				activateLootBehavior();
			}
		});
	}

	/**
	 * Sets the flag at most once per chest: clicks with no chest, an opened chest or loot already
	 * pending do nothing; updateContents reads the flag to disable the button.
	 */
	private void activateLootBehavior() {
		if (treasureChest != null &&
			 !treasureChest.isChestOpened() &&
			 !treasureChest.isLootActive()) {
			treasureChest.setLootActive(true);
		}
	}

	private void createView() {
		row();

		button = new BorderedButton(this.getSkin(), Color.BLUE, viewContext);

		// Icon shown before any chest has been seen; updateContents replaces it with the current
		// chest's own sprite.
		Sprite treasureChestSprite = state.sprites.terrainSpritesheet.getSprite("L2_Chest01.PNG");
		Image treasureChestImage = new Image(treasureChestSprite.getTextureRegion());
		treasureChestImage.setWidth(54);
		chestImageCell = button.add(treasureChestImage).left().width(54);

		// One width for the middle table and both labels keeps the text column fixed at 150
		// whatever the label text.
		int width = 150;
		Table middleTable = new Table(this.getSkin());
		middleTable.setWidth(width);
		titleLabel = new Label("", this.getSkin());
		titleLabel.setWidth(width);
		middleTable.add(titleLabel).width(width);
		middleTable.row();

		descriptionLabel = new Label("", this.getSkin());
		descriptionLabel.setWidth(width);
		middleTable.add(descriptionLabel).width(width);

		button.add(middleTable);

		this.add(button).expand().fill();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing before drawing keeps visibility, text and disabled state in step with the
		// game state on every frame.
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		TreasureChest treasureChest = getCurrentTreasureChest();
		if (treasureChest != null && !treasureChest.isChestOpened()) {
			button.setVisible(true);

			// Identity check: a new Image and new label text are built only when the current chest
			// changes, not every frame.
			if (treasureChest != this.treasureChest) {
				this.treasureChest = treasureChest;

				TreasureChestType treasureChestType = this.treasureChest.getTreasureChestType();
				if (treasureChestType == TreasureChestType.TREASURE_CHEST) {
					titleLabel.setText("Loot Treasure Chest!");
				} else if (treasureChestType == TreasureChestType.WEAPON_RACK) {
					titleLabel.setText("Loot Weapon Rack!");
				} else if (treasureChestType == TreasureChestType.BOOK_CASE) {
					titleLabel.setText("Loot Book Case!");
				} else {
					// Any other chest type gets this generic title.
					titleLabel.setText("Loot Thing!");
				}
				descriptionLabel.setText("Click while in room.");

				Sprite treasureChestSprite = treasureChest.getTreasureChestSprite();
				Image treasureChestImage = new Image(treasureChestSprite.getTextureRegion());
				treasureChestImage.setWidth(54);
				chestImageCell.setActor(treasureChestImage);
			}

			// The disabled state follows the loot-active flag each frame, but the pending text is
			// written only on the enabled-to-disabled transition.
			boolean disabled = button.isDisabled();
			button.setDisabled(treasureChest.isLootActive());
			boolean disabledAfter = button.isDisabled();
			if (disabledAfter && !disabled) {
				descriptionLabel.setText("Loot pending...");
			}
		} else {
			// Hidden while the world is active, when no adventurer's room has a chest, or when the
			// chest is already opened.
			button.setVisible(false);
		}
	}

	private TreasureChest getCurrentTreasureChest() {
		// Returns the chest of the first adventurer in list order whose current room has one: with
		// A in an empty room and B in a chest room, B's chest is returned; while the world is
		// active it returns null.
		if (!state.worldActive) {
			List<com.solnevan.c2.model.character.Character> adventurers = state.adventurers;
			int size = adventurers.size();
			for (int i = 0; i < size; i++) {
				TreasureChest treasureChestForRoom = state.treasureChestManager.getTreasureChestForRoom(
						 adventurers.get(i).getPositionComponent().getCurrentRoom());
				if (treasureChestForRoom != null) {
					return treasureChestForRoom;
				}
			}
		}
		return null;
	}
}
