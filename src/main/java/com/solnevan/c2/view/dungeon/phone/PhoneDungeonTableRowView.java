/*
 * Draws one dungeon as a phone row: a terrain icon, the dungeon name and a right-aligned status
 * text, with the row's own progress bar showing the clear or farm timer. The layout is built once
 * in the constructor. Each draw then polls the dungeon and writes to the labels or the bar only
 * when the shown value differs from the cached one. The cached fields hold what was last pushed to
 * the widgets, and -1 marks a timer value as stale.
 */
package com.solnevan.c2.view.dungeon.phone;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class PhoneDungeonTableRowView extends ProgressBarTable implements View {
	/**
	 * Bar colour while the farm timer is shown; the clear timer uses red.
	 */
	private static final Color DARK_GREEN = new Color(0x008800FF);

	/**
	 * Last status text written to statusLabel. It is compared with equals, so a new string with
	 * the same text causes no label update.
	 */
	private String displayedStatus = "";
	/**
	 * Null until the first draw, which makes that draw rewrite the name label. After that it
	 * tracks which dungeon the label was written for.
	 */
	private Dungeon displayedDungeon;

	/**
	 * Last percentage pushed to the bar for each timer. Only one is live at a time and the other
	 * is held at -1, so switching between cleared and farming always repaints the bar and its
	 * colour.
	 */
	private int clearTimeoutPercentage;
	private int farmTimeoutPercentage;

	private final State state;
	private final ViewContext viewContext;

	private Dungeon dungeon;

	private Label dungeonLabel;
	private Label statusLabel;

	PhoneDungeonTableRowView(final State state, Dungeon dungeon, ViewContext viewContext) {
		// Both bar colours start dark grey, matching the idle state that the update applies when
		// no timer is visible.
		super(Color.DARK_GRAY, Color.DARK_GRAY, viewContext);

		this.state = state;
		this.viewContext = viewContext;
		this.dungeon = dungeon;

		createContents();
	}

	/**
	 * Only swaps the model. The next draw sees displayedDungeon differ from it and rewrites the
	 * name label.
	 */
	public void setDungeon(Dungeon dungeon) {
		this.dungeon = dungeon;
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void onPartyCreation() {
	}

	/**
	 * Lays out a single row of three cells: a square 54-unit icon, a 500-unit name label and a
	 * 100-unit right-aligned status label, with 5 units of padding between them. Every size goes
	 * through getScaledSize.
	 */
	private void createContents() {
		row();

		StaticSprite dungeonSprite = state.sprites.terrainSpritesheet.getSprite(dungeon.getDungeonSpriteName());
		int imageWidth = viewContext.getScaledSize(54);
		int imageHeight = viewContext.getScaledSize(54);
		Image itemImage = new Image(dungeonSprite.getTextureRegion());
		itemImage.setSize(imageWidth, imageHeight);
		add(itemImage).left().size(imageWidth, imageHeight);

		int labelPad = viewContext.getScaledSize(5);

		int dungeonLabelWidth = viewContext.getScaledSize(500);
		int statusLabelWidth = viewContext.getScaledSize(100);

		this.dungeonLabel = new Label(dungeon.getDungeonName(), getSkin());
		dungeonLabel.setWidth(dungeonLabelWidth);
		add(dungeonLabel).padLeft(labelPad).width(dungeonLabelWidth);

		this.statusLabel = new Label("", getSkin());
		statusLabel.setWidth(statusLabelWidth);
		statusLabel.setAlignment(Align.right);
		add(statusLabel).right().padRight(labelPad).width(statusLabelWidth);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The refresh runs before super.draw so the frame shows the dungeon's current state.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		boolean discovered = dungeon.isDiscovered();
		boolean cleared = dungeon.isCleared();
		boolean dungeonFarm = dungeon.isDungeonFarm();

		int freshDungeonClearedTimeoutPercentage = dungeon.getClearedTimeoutPercentage();
		int freshDungeonFarmTimeoutPercentage = dungeon.getFarmTimeoutPercentage();

		// A timer applies only to discovered dungeons that are farms or cleared. For example, a
		// discovered dungeon that is neither a farm nor cleared gives false, and the bar is reset
		// to idle.
		boolean freshTimerVisibilityStatus = discovered && (dungeonFarm || cleared);

		if (displayedDungeon != dungeon) {
			displayedDungeon = dungeon;
			dungeonLabel.setText(dungeon.getDungeonName());
		}

		String freshStatus = getStatusText(dungeon);
		if (!displayedStatus.equals(freshStatus)) {
			displayedStatus = freshStatus;
			statusLabel.setText(freshStatus);
		}

		// Cleared takes precedence over farming, so a discovered farm that is also cleared shows
		// the red clear timer.
		if (freshTimerVisibilityStatus) {
			if (cleared) {
				if (clearTimeoutPercentage != freshDungeonClearedTimeoutPercentage) {
					clearTimeoutPercentage = freshDungeonClearedTimeoutPercentage;
					farmTimeoutPercentage = -1;
					setProgressPercent(freshDungeonClearedTimeoutPercentage);
					setProgressBarColor(Color.RED);
				}
			} else {
				if (farmTimeoutPercentage != freshDungeonFarmTimeoutPercentage) {
					farmTimeoutPercentage = freshDungeonFarmTimeoutPercentage;
					clearTimeoutPercentage = -1;
					setProgressPercent(freshDungeonFarmTimeoutPercentage);
					setProgressBarColor(DARK_GREEN);
				}
			}
		} else {
			// The idle state is written on every draw while no timer applies, because no cached
			// flag exists to skip it.
			clearTimeoutPercentage = -1;
			farmTimeoutPercentage = -1;
			setProgressPercent(0);
			setProgressBarColor(Color.DARK_GRAY);
		}
	}

	/**
	 * Farms read as waiting when cleared and as farming otherwise; other dungeons read as cleared
	 * or infested. All texts are looked up by key in viewContext.lang.
	 */
	private String getStatusText(Dungeon dungeon) {
		if (dungeon.isDungeonFarm()) {
			if (dungeon.isCleared()) {
				return viewContext.lang.get("dungeon_status_waiting");
			}
			return dungeon.isInfested()
					? viewContext.lang.get("dungeon_status_farming")
					: viewContext.lang.get("dungeon_status_farming");
		} else {
			if (dungeon.isCleared()) {
				return viewContext.lang.get("dungeon_status_cleared");
			}
			return dungeon.isInfested()
					? viewContext.lang.get("dungeon_status_infested")
					: viewContext.lang.get("dungeon_status_infested");
		}
	}
}
