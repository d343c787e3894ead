/*
 * Displays the current values of eleven upgrade settings as a two-column table, with a description
 * and a value on each row. Every draw reads the values from the static UpgradeSettings entries. A
 * label is rewritten only when its value differs from the copy kept in the matching displayed
 * field, so unchanged frames cost only the comparisons. Chances get a percent sign, and the potion
 * chance gets one decimal place. Gold amounts and room counts are plain integers.
 */
package com.solnevan.c2.view.monster;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.text.DecimalFormat;

public class UpgradeValuesView extends Table implements View {

	private Label goldDropChanceLabel;
	private Label maxGoldPerDropLabel;
	private Label minGoldPerDropLabel;
	private Label itemDropChanceLabel;
	private Label scrollDropChanceLabel;
	private Label potionDropChanceLabel;
	private Label itemLevelBonusLabel;
	private Label betterItemRarityChanceLabel;
	private Label treasureChestChanceLabel;
	private Label maxMonstersPerRoomLabel;
	private Label minMonstersPerRoomLabel;

	/**
	 * These hold the last values written to the labels. Starting at -1, they make the first draw
	 * fill every label, unless a setting reports exactly -1; in that case its label stays empty
	 * until the value changes.
	 */
	private int displayedItemDropChance = -1;
	private int displayedMaxMonstersPerRoom = -1;
	private int displayedMinMonstersPerRoom = -1;
	private int displayedBetterItemRarityChance = -1;
	private int displayedItemLevelBonus = -1;
	private int displayedGoldDropChance = -1;
	private int displayedScrollDropChance = -1;
	private double displayedPotionDropChance = -1;
	private int displayedTreasureChestChance = -1;
	private int displayedMaxGoldPerDrop = -1;
	private int displayedMinGoldPerDrop = -1;

	/**
	 * Always gives one decimal place, with a leading minus for negatives: 7 becomes "7.0" and
	 * 12.34 becomes "12.3".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.0;-0.0");

	public UpgradeValuesView(ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		createView();
	}

	/**
	 * Rows appear in the order they are added here. Each value label starts empty and is filled by
	 * the first draw.
	 */
	private void createView() {
		goldDropChanceLabel = new Label("", getSkin());
		addRow("Gold drop chance/kill", goldDropChanceLabel);
		maxGoldPerDropLabel = new Label("", getSkin());
		addRow("Max gold per drop", maxGoldPerDropLabel);
		minGoldPerDropLabel = new Label("", getSkin());
		addRow("Min gold per drop", minGoldPerDropLabel);
		itemDropChanceLabel = new Label("", getSkin());
		addRow("Item drop chance/kill", itemDropChanceLabel);
		scrollDropChanceLabel = new Label("", getSkin());
		addRow("Scroll drop chance/kill", scrollDropChanceLabel);
		potionDropChanceLabel = new Label("", getSkin());
		addRow("Potion drop chance/kill", potionDropChanceLabel);
		itemLevelBonusLabel = new Label("", getSkin());
		addRow("Higher item level chance", itemLevelBonusLabel);
		betterItemRarityChanceLabel = new Label("", getSkin());
		addRow("Better item rarity chance", betterItemRarityChanceLabel);
		treasureChestChanceLabel = new Label("", getSkin());
		addRow("Treasure chest chance", treasureChestChanceLabel);
		maxMonstersPerRoomLabel = new Label("", getSkin());
		addRow("Max monsters per room", maxMonstersPerRoomLabel);
		minMonstersPerRoomLabel = new Label("", getSkin());
		addRow("Min monsters per room", minMonstersPerRoomLabel);
	}

	private void addRow(String labelText, Label value) {
		// Every row pads its cells by 5, gives the description a 200-wide cell, and puts the value
		// in an 80-wide right-aligned cell, so the numbers line up on their last digit.
		row().pad(5);
		add(labelText).width(200);
		value.setAlignment(Align.right);
		add(value).width(80);
	}

	/**
	 * There is nothing to reset, because every draw compares the labels against UpgradeSettings
	 * directly.
	 */
	@Override
	public void onPartyCreation() {

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing before super.draw makes the labels show this frame's values rather than the
		// previous frame's.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		int goldDropChance = UpgradeSettings.goldDropChance.getCurrentValue();
		// The cached copy is updated first and the label text is built from it. Every block below
		// follows the same pattern.
		if (displayedGoldDropChance != goldDropChance) {
			displayedGoldDropChance = goldDropChance;
			goldDropChanceLabel.setText(Integer.toString(displayedGoldDropChance) + "%");
		}

		int maxGoldPerDrop = UpgradeSettings.maxGoldPerDrop.getCurrentValue();
		if (displayedMaxGoldPerDrop != maxGoldPerDrop) {
			displayedMaxGoldPerDrop = maxGoldPerDrop;
			maxGoldPerDropLabel.setText(Integer.toString(displayedMaxGoldPerDrop));
		}

		int minGoldPerDrop = UpgradeSettings.minGoldPerDrop.getCurrentValue();
		if (displayedMinGoldPerDrop != minGoldPerDrop) {
			displayedMinGoldPerDrop = minGoldPerDrop;
			minGoldPerDropLabel.setText(Integer.toString(displayedMinGoldPerDrop));
		}

		int itemDropChance = UpgradeSettings.itemDropChance.getCurrentValue();
		if (displayedItemDropChance != itemDropChance) {
			displayedItemDropChance = itemDropChance;
			itemDropChanceLabel.setText(Integer.toString(displayedItemDropChance) + "%");
		}

		int scrollDropChance = UpgradeSettings.scrollDropChance.getCurrentValue();
		if (displayedScrollDropChance != scrollDropChance) {
			displayedScrollDropChance = scrollDropChance;
			scrollDropChanceLabel.setText(Integer.toString(displayedScrollDropChance) + "%");
		}

		double potionDropChance = UpgradeSettings.potionDropChance.getCurrentValue();
		// The comparison is an exact double comparison. Any change, however small, rewrites the
		// label, even when the one-decimal text comes out the same.
		if (displayedPotionDropChance != potionDropChance) {
			displayedPotionDropChance = potionDropChance;
			potionDropChanceLabel.setText(decimalFormat.format(displayedPotionDropChance) + "%");
		}

		int itemLevelBonus = UpgradeSettings.itemLevelBonus.getCurrentValue();
		if (displayedItemLevelBonus != itemLevelBonus) {
			displayedItemLevelBonus = itemLevelBonus;
			itemLevelBonusLabel.setText(Integer.toString(displayedItemLevelBonus) + "%");
		}

		int itemRarityChance = UpgradeSettings.betterItemRarityChance.getCurrentValue();
		if (displayedBetterItemRarityChance != itemRarityChance) {
			displayedBetterItemRarityChance = itemRarityChance;
			betterItemRarityChanceLabel.setText(Integer.toString(displayedBetterItemRarityChance) + "%");
		}

		int treasureChestChance = UpgradeSettings.treasureChestChance.getCurrentValue();
		if (displayedTreasureChestChance != treasureChestChance) {
			displayedTreasureChestChance = treasureChestChance;
			treasureChestChanceLabel.setText(Integer.toString(displayedTreasureChestChance) + "%");
		}

		// The room counts have no percent sign, unlike the chances above.
		int maxMonstersPerRoom = UpgradeSettings.maxMonstersPerRoom.getCurrentValue();
		if (displayedMaxMonstersPerRoom != maxMonstersPerRoom) {
			displayedMaxMonstersPerRoom = maxMonstersPerRoom;
			maxMonstersPerRoomLabel.setText(Integer.toString(displayedMaxMonstersPerRoom));
		}

		int minMonstersPerRoom = UpgradeSettings.minMonstersPerRoom.getCurrentValue();
		if (displayedMinMonstersPerRoom != minMonstersPerRoom) {
			displayedMinMonstersPerRoom = minMonstersPerRoom;
			minMonstersPerRoomLabel.setText(Integer.toString(displayedMinMonstersPerRoom));
		}
	}
}
