/*
 * Shows one dungeon as a row with an icon, name, castle, status word and a countdown bar. The
 * widgets are built once in createContents from the dungeon given to the constructor. Each draw
 * then calls updateViewContents, which compares the dungeon's current values with cached copies
 * and only touches labels and the bar when something changed. setDungeon only swaps the model
 * reference; the next draw sees the new reference, rewrites the name and castle labels and clears
 * the cached percentages.
 */
package com.solnevan.c2.view.dungeon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class DungeonTableRowView extends Table implements View {
	/**
	 * Public so the header built by DungeonTableView uses the same column width and the headings
	 * line up with the row cells.
	 */
	public static final int PROGRESS_WIDTH = 250;

	/**
	 * An RGBA8888 value, giving a darker green than the library's preset.
	 */
	private static final Color DARK_GREEN = new Color(0x008800FF);

	private Dungeon dungeon;
	
	/**
	 * Starts null, so the first draw treats the dungeon as new and rewrites the name and castle
	 * labels.
	 */
	private Dungeon displayedDungeon;
	private Label dungeonLabel;
	private Label castleLabel;
	
	private String displayedStatus = "";
	private Label statusLabel;

	/**
	 * Starts true to match the bar's initial visibility. The first draw then hides the bar if the
	 * dungeon needs no timer.
	 */
	private boolean timerVisible = true;
	private Label countDownLabel = null;
	private ProgressBarTable countDownTable;
	/**
	 * Integer.MIN_VALUE marks the bar as stale. No real percentage equals it, so the next
	 * comparison always repaints the bar.
	 */
	private int clearTimeoutPercentage = Integer.MIN_VALUE;
	private int farmTimeoutPercentage = Integer.MIN_VALUE;

	private State state;
	private ViewContext viewContext;

	public DungeonTableRowView(State state, Dungeon dungeon, ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;

		this.dungeon = dungeon;

		createContents();
	}

	@Override
	public void onPartyCreation() {
		// Nothing to do.
	}

	public void setDungeon(Dungeon dungeon) {
		this.dungeon = dungeon;
	}

	private void createContents() {
		row();

		Sprite dungeonSprite = state.sprites.terrainSpritesheet.getSprite(dungeon.getDungeonSpriteName());
		Image dungeonImage = new Image(dungeonSprite.getTextureRegion());
		dungeonImage.setWidth(54);
		add(dungeonImage).left().width(54);

		final int pad = 5;
		dungeonLabel = new Label(dungeon.getDungeonName(), getSkin());
		dungeonLabel.setWidth(PROGRESS_WIDTH);
		add(dungeonLabel).padLeft(pad).width(PROGRESS_WIDTH);

		Castle dungeonCastle = dungeon.getDungeonCastle();
		// A dungeon without a castle shows "Unknown" instead of failing on null.
		String castleName = dungeonCastle != null ? dungeonCastle.getCastleName() : "Unknown";
		castleLabel = new Label(castleName, getSkin());
		castleLabel.setWidth(PROGRESS_WIDTH);
		add(castleLabel).padRight(pad).width(PROGRESS_WIDTH);

		displayedStatus = getStatusText(dungeon);
		statusLabel = new Label(displayedStatus, getSkin());
		statusLabel.setWidth(100);
		statusLabel.setAlignment(Align.center);
		add(statusLabel).padRight(pad).width(100);

		countDownTable = new ProgressBarTable(getSkin(), Color.FIREBRICK, Color.FIREBRICK, viewContext);
		countDownTable.setWidth(PROGRESS_WIDTH);
		countDownLabel = new Label("", getSkin());
		countDownLabel.setAlignment(Align.center);
		countDownLabel.setWidth(PROGRESS_WIDTH);
		countDownTable.add(countDownLabel).width(PROGRESS_WIDTH);
		add(countDownTable).width(PROGRESS_WIDTH);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing before super.draw makes this frame render the latest model values.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		final boolean discovered = dungeon.isDiscovered();
		final boolean cleared = dungeon.isCleared();
		final boolean farm = dungeon.isDungeonFarm();
		final int clearTimeoutPercentage = dungeon.getClearedTimeoutPercentage();
		final int farmTimeoutPercentage = dungeon.getFarmTimeoutPercentage();
		// A timer is shown only for a discovered dungeon that is a farm or is cleared. For
		// example, a discovered, cleared, non-farm dungeon shows one, while an undiscovered
		// dungeon never does.
		final boolean timerVisible = discovered && (farm || cleared);

		// This is a reference comparison, so it detects a dungeon swapped in by setDungeon.
		if (displayedDungeon != dungeon) {
			displayedDungeon = dungeon;
			this.clearTimeoutPercentage = Integer.MIN_VALUE;
			this.farmTimeoutPercentage = Integer.MIN_VALUE;
			dungeonLabel.setText(dungeon.getDungeonName());
			Castle dungeonCastle = dungeon.getDungeonCastle();
			castleLabel.setText(dungeonCastle != null ? dungeonCastle.getCastleName() : "Unknown");
		}

		String statusText = getStatusText(dungeon);
		if (!displayedStatus.equals(statusText)) {
			displayedStatus = statusText;
			statusLabel.setText(statusText);
		}

		// When visibility flips, both cached percentages are reset so the bar is repainted with
		// current values once it shows again.
		if (this.timerVisible != timerVisible) {
			this.timerVisible = timerVisible;
			this.clearTimeoutPercentage = Integer.MIN_VALUE;
			this.farmTimeoutPercentage = Integer.MIN_VALUE;
			countDownTable.setVisible(timerVisible);
		}

		if (this.timerVisible) {
			// Cleared takes priority over farming, so a cleared farm shows the red re-infestation
			// countdown. The other mode's cache is reset so that switching modes repaints the bar,
			// its colour and its label.
			if (cleared) {
				this.farmTimeoutPercentage = Integer.MIN_VALUE;
				if (this.clearTimeoutPercentage != clearTimeoutPercentage) {
					this.clearTimeoutPercentage = clearTimeoutPercentage;
					countDownTable.setProgressPercent(clearTimeoutPercentage);
					countDownTable.setProgressBarColor(Color.RED);
					countDownTable.setBorderColor(Color.RED);
					countDownLabel.setText("Dungeon Re-Infestation " + clearTimeoutPercentage + "%");
				}
			} else {
				this.clearTimeoutPercentage = Integer.MIN_VALUE;
				if (this.farmTimeoutPercentage != farmTimeoutPercentage) {
					this.farmTimeoutPercentage = farmTimeoutPercentage;
					countDownTable.setProgressPercent(farmTimeoutPercentage);
					countDownTable.setProgressBarColor(DARK_GREEN);
					countDownTable.setBorderColor(DARK_GREEN);
					countDownLabel.setText("Farming Dungeon " + farmTimeoutPercentage + "%");
				}
			}

		}
	}

	/**
	 * For farms: cleared gives "Waiting", infested gives "Farming", anything else "Farm". For
	 * other dungeons: "Cleared", "Infested" or "Infested?". For example, an infested farm that is
	 * not cleared reads "Farming".
	 */
	private String getStatusText(Dungeon dungeon) {
		if (dungeon.isDungeonFarm()) {
			return dungeon.isCleared() ? "Waiting" : dungeon.isInfested() ? "Farming" : "Farm";
		}
		return dungeon.isCleared() ? "Cleared" : dungeon.isInfested() ? "Infested" : "Infested?";
	}
}
