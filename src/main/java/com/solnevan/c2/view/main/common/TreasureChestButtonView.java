/*
 * Shows a toggle button for looting the chest in a room occupied by an adventurer, hidden on the
 * world map and once the chest is opened. Each draw runs updateContents, which finds the chest
 * through getCurrentTreasureChest, swaps the image and labels when the chest changes, and copies
 * the chest's loot-active flag into the button's checked state. A click sets loot active on the
 * chest, so the chest model, not the button, holds that flag. Portrait orientation uses a compact
 * image with a fixed caption, while landscape adds title and description labels.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestType;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

public class TreasureChestButtonView extends Table {
	private final State state;
	private final ViewContext viewContext;

	private TreasureChest treasureChest = null;

	private Button button = null;
	private Cell<Image> chestImageCell = null;
	private Label titleLabel = null;
	private Label descriptionLabel = null;

	TreasureChestButtonView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		createView();
		addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				activateLootBehavior();
			}
		});
	}

	private void activateLootBehavior() {
		// A click does nothing without a chest, once it is opened, or while loot is already
		// active, so repeated clicks only set the flag once.
		if (treasureChest == null) {
			return;
		}
		if (treasureChest.isChestOpened()) {
			return;
		}
		if (treasureChest.isLootActive()) {
			return;
		}

		treasureChest.setLootActive(true);
	}

	private void createView() {
		// The phone layout never creates titleLabel or descriptionLabel, which is why
		// updateContents null-checks them.
		if (viewContext.portraitOrientation) {
			createPhoneView();
		} else {
			createTabletView();
		}
	}

	private void createPhoneView() {
		int viewWidth = viewContext.getScaledSize(80);
		// Unlike the tablet layout's fixed width of 54, the phone image size goes through
		// getScaledSize.
		int imageSize = viewContext.getScaledSize(54);

		row();
		button = viewContext.viewHelper.createNarrowToggleFlatButton(Colors.PANEL_BORDER_AVAILABLE, Colors.PANEL_BORDER_ACTIVE);

		StaticSprite sprite = state.sprites.terrainSpritesheet.getSprite("L2_Chest01.PNG");
		Image chestImage = new Image(sprite.getTextureRegion());
		chestImage.setSize(imageSize, imageSize);

		chestImageCell = button.add(chestImage).center().size(imageSize, imageSize);
		button.row();

		Label buttonLabel = new Label(viewContext.lang.get("main_treasure_chest_loot_small"), getSkin());
		buttonLabel.setWidth(viewWidth);
		buttonLabel.setAlignment(Align.center);
		button.add(buttonLabel).width(viewWidth);

		add(button);
	}

	private void createTabletView() {
		int viewWidth = viewContext.getScaledSize(150);

		row();
		button = viewContext.viewHelper.createNarrowToggleFlatButton(Colors.PANEL_BORDER_AVAILABLE, Colors.PANEL_BORDER_ACTIVE);

		StaticSprite sprite = state.sprites.terrainSpritesheet.getSprite("L2_Chest01.PNG");
		Image chestImage = new Image(sprite.getTextureRegion());
		chestImage.setWidth(54);

		chestImageCell = button.add(chestImage).left().width(54);
		Table labelsView = new Table(getSkin());

		labelsView.setWidth(viewWidth);
		titleLabel = new Label("", getSkin());
		titleLabel.setWidth(viewWidth);
		labelsView.add(titleLabel).width(viewWidth);
		labelsView.row();
		descriptionLabel = new Label("", getSkin());
		descriptionLabel.setWidth(viewWidth);
		labelsView.add(descriptionLabel).width(viewWidth);
		button.add(labelsView);

		add(button);
	}

	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		TreasureChest treasureChestForActiveTile = getCurrentTreasureChest();

		if (treasureChestForActiveTile == null || treasureChestForActiveTile.isChestOpened()) {
			button.setVisible(false);
			return;
		}
		// When the button is already showing, its checked state is cleared here and then set again
		// from the chest's loot flag below.
		if (button.isVisible()) {
			button.setChecked(false);
		}
		button.setVisible(true);

		// Compared by reference, so the labels and image are rebuilt only when a different chest
		// becomes current.
		if (treasureChestForActiveTile != treasureChest) {
			treasureChest = treasureChestForActiveTile;
			if (titleLabel != null && descriptionLabel != null) {
				TreasureChestType treasureChestType = treasureChestForActiveTile.getTreasureChestType();
				// A chest type outside these three leaves the previous title text in place.
				if (treasureChestType == TreasureChestType.TREASURE_CHEST) {
					titleLabel.setText(viewContext.lang.get("main_treasure_chest_loot_chest"));
				} else if (treasureChestType == TreasureChestType.WEAPON_RACK) {
					titleLabel.setText(viewContext.lang.get("main_treasure_chest_loot_weapon_rack"));
				} else if (treasureChestType == TreasureChestType.BOOK_CASE) {
					titleLabel.setText(viewContext.lang.get("main_treasure_chest_loot_book_case"));
				}
				descriptionLabel.setText(viewContext.lang.get("main_treasure_chest_loot_instruction"));
			}

			StaticSprite sprite = treasureChestForActiveTile.getTreasureChestSprite();
			Image chestImage = new Image(sprite.getTextureRegion());
			chestImage.setWidth(54);
			chestImageCell.setActor(chestImage);
		}

		// The checked state is read before syncing, and the pending text is written only when it
		// was unchecked and the chest now reports loot active.
		boolean activeLootBehavior = button.isChecked();
		boolean lootActive = treasureChestForActiveTile.isLootActive();
		button.setChecked(lootActive);
		if (button.isChecked() && !activeLootBehavior && descriptionLabel != null) {
			descriptionLabel.setText(viewContext.lang.get("main_treasure_chest_loot_pending"));
		}
	}

	/**
	 * Scans adventurers in order and returns the first chest found in any of their current rooms;
	 * it returns null on the world map or when no room has a chest.
	 */
	private TreasureChest getCurrentTreasureChest() {
		if (state.getGameWorld().worldActive) {
			return null;
		}
		Array<AdventurerCharacter> adventurers = state.adventurers;
		for (int adventurersIndex = 0; adventurersIndex < adventurers.size; adventurersIndex++) {
			Room currentRoom = adventurers.get(adventurersIndex).getPositionComponent().getCurrentRoom();
			TreasureChest treasureChest = state.getGameWorld().treasureChestManager.getTreasureChestForRoom(currentRoom);
			if (treasureChest != null) {
				return treasureChest;
			}
		}

		return null;
	}
}
