/*
 * Draws one dungeon as a tablet row: icon, dungeon name, castle name, centred status text, and a
 * progress bar with a centred caption showing the clear or farm timer. The constructor builds the
 * widgets once. Each draw polls the dungeon and writes to a widget only when its value differs
 * from the cached copy. The timer table stays hidden until a timer applies, and its cached
 * percentages are reset whenever visibility flips so the next pass always repaints it.
 */
package com.solnevan.c2.view.dungeon.tablet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class DungeonTableRowView extends Table implements View {
	public static final int PROGRESS_WIDTH = 250;
	private static final Color DARK_GREEN = new Color(0x008800FF);

	/**
	 * Starts false to match the timer table being hidden at construction.
	 */
	private boolean timerVisible;
	/**
	 * Last percentage written for each timer. Integer.MIN_VALUE marks a value as stale, so the
	 * next comparison differs unless the dungeon reports that same value.
	 */
	private int clearTimeoutPercentage;
	private int farmTimeoutPercentage;
	/**
	 * Set to the initial status in createContents, so the first draw does not rewrite an unchanged
	 * label.
	 */
	private String displayedStatus = "";
	/**
	 * Null until the first draw, which then rewrites the name and castle labels once.
	 */
	private Dungeon displayedDungeon;

	private final State state;
	private final ViewContext viewContext;

	private Dungeon dungeon;

	private Label dungeonLabel;
	private Label castleLabel;
	private Label statusLabel;
	private Label countDownLabel = null;
	private ProgressBarTable countDownTable;

	public DungeonTableRowView(final State state, Dungeon dungeon, ViewContext viewContext) {
		setSkin(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;
		this.dungeon = dungeon;

		createContents();
	}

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
	 * Both the name and castle labels use the 250 width, the status label uses the 100 width held
	 * in castleLabelWidth, and the timer uses 250. Every size goes through getScaledSize.
	 */
	private void createContents() {
		row();
		int labelPad = viewContext.getScaledSize(5);

		int dungeonLabelWidth = viewContext.getScaledSize(250);
		int castleLabelWidth = viewContext.getScaledSize(100);
		int progressLabelWidth = viewContext.getScaledSize(250);
		int imageSize = viewContext.getScaledSize(54);

		StaticSprite dungeonSprite = state.sprites.terrainSpritesheet.getSprite(dungeon.getDungeonSpriteName());
		Image itemImage = new Image(dungeonSprite.getTextureRegion());
		itemImage.setSize(imageSize, imageSize);
		add(itemImage).left().size(imageSize, imageSize);

		this.dungeonLabel = new Label(dungeon.getDungeonName(), getSkin());
		dungeonLabel.setWidth(dungeonLabelWidth);
		add(dungeonLabel).padLeft(labelPad).width(dungeonLabelWidth);

		Castle dungeonCastle = dungeon.getDungeonCastle();
		// A dungeon without a castle shows the literal text Unknown.
		String castleName = dungeonCastle != null ? dungeonCastle.getCastleName() : "Unknown";

		this.castleLabel = new Label(castleName, getSkin());
		castleLabel.setWidth(dungeonLabelWidth);
		add(castleLabel).padRight(labelPad).width(dungeonLabelWidth);

		displayedStatus = getStatusText(dungeon);
		this.statusLabel = new Label(displayedStatus, getSkin());
		statusLabel.setWidth(castleLabelWidth);
		statusLabel.setAlignment(Align.center);
		add(statusLabel).padRight(labelPad).width(castleLabelWidth);

		// The timer is its own progress table with the caption label as its child, so bar and
		// caption are shown and hidden together.
		this.countDownTable = new ProgressBarTable(Color.FIREBRICK, Color.FIREBRICK, viewContext);
		countDownTable.setWidth(progressLabelWidth);
		this.countDownLabel = new Label("", getSkin());
		countDownLabel.setAlignment(Align.center);
		countDownLabel.setWidth(progressLabelWidth);
		countDownTable.add(countDownLabel).width(progressLabelWidth);
		// Hidden until updateViewContents finds that a timer applies; its cell is added with a
		// fixed width either way.
		countDownTable.setVisible(false);
		add(countDownTable).width(progressLabelWidth);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		boolean discovered = dungeon.isDiscovered();
		boolean cleared = dungeon.isCleared();
		boolean dungeonFarm = dungeon.isDungeonFarm();

		int freshDungeonClearedTimeoutPercentage = dungeon.getClearedTimeoutPercentage();
		int freshDungeonFarmTimeoutPercentage = dungeon.getFarmTimeoutPercentage();

		// True only for discovered dungeons that are farms or cleared; any other dungeon hides the
		// timer table.
		boolean freshTimerVisibilityStatus = discovered && (dungeonFarm || cleared);

		if (displayedDungeon != dungeon) {
			displayedDungeon = dungeon;
			dungeonLabel.setText(dungeon.getDungeonName());
			Castle dungeonCastle = dungeon.getDungeonCastle();
			castleLabel.setText(dungeonCastle != null ? dungeonCastle.getCastleName() : "Unknown");
		}

		String freshStatus = getStatusText(dungeon);
		if (!displayedStatus.equals(freshStatus)) {
			displayedStatus = freshStatus;
			statusLabel.setText(freshStatus);
		}

		// On a visibility flip both cached percentages become MIN_VALUE. For example, a dungeon
		// going from idle to cleared at 40 percent gets its bar, colours and caption set in that
		// same draw.
		if (timerVisible != freshTimerVisibilityStatus) {
			timerVisible = freshTimerVisibilityStatus;
			countDownTable.setVisible(freshTimerVisibilityStatus);
			clearTimeoutPercentage = Integer.MIN_VALUE;
			farmTimeoutPercentage = Integer.MIN_VALUE;
		}

		if (timerVisible) {
			// Cleared takes precedence, so a cleared farm shows the red re-infestation timer
			// rather than the farming one.
			if (cleared) {
				if (clearTimeoutPercentage != freshDungeonClearedTimeoutPercentage) {
					clearTimeoutPercentage = freshDungeonClearedTimeoutPercentage;
					farmTimeoutPercentage = Integer.MIN_VALUE;
					countDownTable.setProgressPercent(freshDungeonClearedTimeoutPercentage);
					countDownTable.setProgressBarColor(Color.RED);
					countDownTable.setBorderColor(Color.RED);
					// The percentage is passed as the format argument of the lang key, so the
					// caption text changes together with the bar.
					countDownLabel.setText(
							viewContext.lang.format("dungeon_progress_re_infestation",
									freshDungeonClearedTimeoutPercentage)
					);
				}
			} else {
				if (farmTimeoutPercentage != freshDungeonFarmTimeoutPercentage) {
					farmTimeoutPercentage = freshDungeonFarmTimeoutPercentage;
					clearTimeoutPercentage = Integer.MIN_VALUE;
					countDownTable.setProgressPercent(freshDungeonFarmTimeoutPercentage);
					countDownTable.setProgressBarColor(DARK_GREEN);
					countDownTable.setBorderColor(DARK_GREEN);
					countDownLabel.setText(
							viewContext.lang.format("dungeon_progress_farming",
									freshDungeonFarmTimeoutPercentage)
					);
				}
			}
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
