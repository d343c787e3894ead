/*
 * Draws one monster type as a table row with icon, name, experience per kill, health, damage,
 * armor, attack and defense ratings, total kills, sub-level, and a progress bar holding kill text.
 * createContents builds the labels empty. Each draw runs updateViewContents, which compares the
 * model with the displayed* cache fields and rewrites only what changed. A level or sub-level
 * change rewrites the stat labels and resets the progress cache; a level change alone also
 * refreshes the name and icon.
 */
package com.solnevan.c2.view.monster;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class MonsterTableRowView extends Table implements View {
	/**
	 * Shared by the progress bar, its text label and its cell so all three stay the same width.
	 */
	public static final int PROGRESS_WIDTH = 80;

	// Primary data
	private MonsterType monsterType;

	// Display objects
	private ProgressBarTable progressBarTable;
	private Label monsterTypeNameLabel = null;
	private Label totalKillsLabel = null;
	private Label subLevelLabel = null;
	private Label expPerKillLabel = null;
	private Label healthLabel = null;
	private Label damageLabel = null;
	private Label armorLabel = null;
	private Label attackRatingLabel = null;
	private Label defenseRatingLabel = null;
	private Label progressTextLabel = null;

	// View information
	private int displayedTotalKills = -1;
	/**
	 * The caches start at -1 so the first draw fills every label; updateViewContents also sets
	 * displayedProgress back to -1 to force the bar to be redrawn.
	 */
	private int displayedProgress = -1;
	private int displayedLevel = -1;
	private int displayedSubLevel = -1;
	/**
	 * Kept so a level change can swap the icon with setActor without rebuilding the row.
	 */
	private Cell<Image> monsterIconCell = null;

	// Constructors
	public MonsterTableRowView(MonsterType monsterType, ViewContext viewContext) {
		this.setSkin(viewContext.SKIN);

		this.monsterType = monsterType;
		createContents(viewContext);
	}

	@Override
	public void onPartyCreation() {
	}

	/**
	 * Only swaps the model; the caches stay as they are, so the next draw rewrites only values
	 * that differ from the cached ones.
	 */
	public void setMonsterType(MonsterType monsterType) {
		this.monsterType = monsterType;
	}

	private void createContents(ViewContext viewContext) {
		row();

		// Icon and name come from the type passed to the constructor; the stat labels stay empty
		// until the first draw.
		Sprite monsterSprite = monsterType.getMonsterSprite();
		Image monsterImage = new Image(monsterSprite.getItemSizeTextureRegion());
		monsterImage.setWidth(32);
		monsterIconCell = add(monsterImage).left().width(32);

		final int pad = 5;
		final int cellWidth = 70;

		monsterTypeNameLabel = new Label("", this.getSkin());
		monsterTypeNameLabel.setWidth(150);
		monsterTypeNameLabel.setText(monsterType.getMonsterName());
		add(monsterTypeNameLabel).padLeft(pad).width(150);

		expPerKillLabel = new Label("", this.getSkin());
		expPerKillLabel.setWidth(cellWidth);
		expPerKillLabel.setAlignment(Align.right);
		add(expPerKillLabel).padRight(pad).width(cellWidth);

		healthLabel = new Label("", this.getSkin());
		healthLabel.setWidth(cellWidth);
		healthLabel.setAlignment(Align.right);
		add(healthLabel).padRight(pad).width(cellWidth);

		damageLabel = new Label("", this.getSkin());
		damageLabel.setWidth(cellWidth);
		damageLabel.setAlignment(Align.right);
		add(damageLabel).padRight(pad).width(cellWidth);

		armorLabel = new Label("", this.getSkin());
		armorLabel.setWidth(cellWidth);
		armorLabel.setAlignment(Align.right);
		add(armorLabel).padRight(pad).width(cellWidth);

		attackRatingLabel = new Label("", this.getSkin());
		attackRatingLabel.setWidth(cellWidth);
		attackRatingLabel.setAlignment(Align.right);
		add(attackRatingLabel).padRight(pad).width(cellWidth);

		defenseRatingLabel = new Label("", this.getSkin());
		defenseRatingLabel.setWidth(cellWidth);
		defenseRatingLabel.setAlignment(Align.right);
		add(defenseRatingLabel).padRight(pad).width(cellWidth);

		totalKillsLabel = new Label("", this.getSkin());
		totalKillsLabel.setWidth(cellWidth);
		totalKillsLabel.setAlignment(Align.right);
		add(totalKillsLabel).padRight(pad).width(cellWidth);

		subLevelLabel = new Label("", this.getSkin());
		subLevelLabel.setWidth(cellWidth);
		subLevelLabel.setAlignment(Align.right);
		add(subLevelLabel).padRight(pad).width(cellWidth);

		// Both bar colours are FIREBRICK, and the kill text label sits inside the bar table.
		progressBarTable = new ProgressBarTable(getSkin(),
		                                        Color.FIREBRICK,
		                                        Color.FIREBRICK,
		                                        viewContext);
		progressBarTable.setWidth(PROGRESS_WIDTH);

		progressTextLabel = new Label("", this.getSkin());
		progressTextLabel.setAlignment(Align.center);
		progressTextLabel.setWidth(PROGRESS_WIDTH);
		progressBarTable.add(progressTextLabel).width(PROGRESS_WIDTH);

		add(progressBarTable).width(PROGRESS_WIDTH);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing before drawing keeps the row current without any outside update call.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		// Stat labels are rewritten only when level or sub-level differs from the cached pair;
		// other stat changes in between are not picked up.
		if (displayedLevel != monsterType.getMonsterLevel() ||
		    displayedSubLevel != monsterType.getMonsterSubLevel()) {
			expPerKillLabel.setText(Formatter.formatSmall(monsterType.getExperiencePerKill()));
			healthLabel.setText(Formatter.formatSmall(monsterType.getHealth()));
			damageLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeDamage()));
			armorLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeArmor()));
			attackRatingLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeAttackRating()));
			defenseRatingLabel.setText(Formatter.formatSmall(monsterType.getMonsterTypeDefenseRating()));
			subLevelLabel.setText(Formatter.formatSmall(monsterType.getMonsterSubLevel()));

			if (displayedLevel != monsterType.getMonsterLevel()) {
				monsterTypeNameLabel.setText(monsterType.getMonsterName());
				Sprite monsterSprite = monsterType.getMonsterSprite();
				monsterIconCell.setActor(new Image(monsterSprite.getItemSizeTextureRegion()));
			}

			displayedLevel = monsterType.getMonsterLevel();
			displayedSubLevel = monsterType.getMonsterSubLevel();
			// Forces the bar and text to be recomputed against the new level's requiredKills, even
			// when the kill count has not changed.
			displayedProgress = -1;
		}

		int totalKills = monsterType.getTotalKills();
		if (displayedTotalKills != totalKills) {
			displayedTotalKills = totalKills;
			totalKillsLabel.setText(Formatter.formatSmall(totalKills));
		}

		int kills = monsterType.getMonsterTypeKills();
		int requiredKills = monsterType.getRequiredKills();
		// Clamped at 1: 30 of 40 kills gives 75 percent, and 50 of 40 gives 100. With
		// requiredKills 0, any kills give infinity, which is clamped to 100, and 0 kills give NaN,
		// which casts to 0.
		double progressFraction = Math.min(1.0, (double) kills / (double) requiredKills);
		// Refresh is keyed on the kill count, so text and bar are rewritten together.
		if (displayedProgress != kills) {
			displayedProgress = kills;
			progressBarTable.setProgressPercent((int) (100 * progressFraction));
			// "Max" appears only when kills strictly exceed the requirement; exactly 40 of 40
			// shows "40 / 40".
			if (kills > requiredKills) {
				progressTextLabel.setText("Max");
			} else {
				progressTextLabel.setText(Formatter.formatSmall(kills) + " / " + Formatter.formatSmall(requiredKills));
			}
		}
	}
}
