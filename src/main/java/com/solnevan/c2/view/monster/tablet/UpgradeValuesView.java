/*
 * Shows a two-column table of the current upgrade settings (drop chances, gold per drop, item
 * bonuses, treasure chest chance and monsters per room), with one label per value. The constructor
 * builds every row once. After that, each draw first reads the current values from
 * state.upgradeSettings and rewrites only the labels whose value differs from the cached displayed
 * copy. Percent rows get a trailing "%", counts are shown as plain integers, and the potion chance
 * keeps one decimal place.
 */
package com.solnevan.c2.view.monster.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.text.DecimalFormat;

public class UpgradeValuesView extends Table implements View {
	private final State state;
	private final ViewContext viewContext;

	/**
	 * Cached copies of what each label currently shows; -1 means nothing has been shown yet, so
	 * the first draw writes every label unless a setting's current value is itself -1.
	 */
	private int displayedItemDropChance;
	private int displayedMaxMonstersPerRoom;
	private int displayedMinMonstersPerRoom;
	private int displayedBetterItemRarityChance;
	private int displayedItemLevelBonus;
	private int displayedGoldDropChance;
	private int displayedScrollDropChance;
	/**
	 * A double because the potion drop chance is read as a double and formatted with one decimal
	 * place.
	 */
	private double displayedPotionDropChance;
	private int displayedTreasureChestChance;
	private int displayedMaxGoldPerDrop;
	private int displayedMinGoldPerDrop;
	/**
	 * The pattern "0.0;-0.0" always prints one fractional digit, so a chance of 7 shows as "7.0"
	 * and 12.5 as "12.5"; the part after the semicolon gives negatives the same shape.
	 */
	private final DecimalFormat decimalFormat;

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

	public UpgradeValuesView(State state, ViewContext viewContext) {
		this.displayedItemDropChance = -1;
		this.displayedMaxMonstersPerRoom = -1;
		this.displayedMinMonstersPerRoom = -1;
		this.displayedBetterItemRarityChance = -1;
		this.displayedItemLevelBonus = -1;
		this.displayedGoldDropChance = -1;
		this.displayedScrollDropChance = -1;
		this.displayedPotionDropChance = -1;
		this.displayedTreasureChestChance = -1;
		this.displayedMaxGoldPerDrop = -1;
		this.displayedMinGoldPerDrop = -1;
		this.decimalFormat = new DecimalFormat("0.0;-0.0");

		// The skin must be set before createView, because addRow's add(String) builds its name
		// label from the table's skin, and libGDX rejects that call on a table with no skin.
		setSkin(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;

		createView();
	}

	/**
	 * Rows appear in the order they are added here; each value label starts empty and is filled on
	 * the first draw, so these fields must exist before draw runs.
	 */
	private void createView() {
		goldDropChanceLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_gold_drop_chance"), goldDropChanceLabel);

		maxGoldPerDropLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_max_gold_per_drop"), maxGoldPerDropLabel);

		minGoldPerDropLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_min_gold_per_drop"), minGoldPerDropLabel);

		itemDropChanceLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_item_drop_chance"), itemDropChanceLabel);

		scrollDropChanceLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_scroll_drop_chance"), scrollDropChanceLabel);

		potionDropChanceLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_potion_drop_chance"), potionDropChanceLabel);

		itemLevelBonusLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_higher_item_level_chance"), itemLevelBonusLabel);

		betterItemRarityChanceLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_better_item_rarity_chance"), betterItemRarityChanceLabel);

		treasureChestChanceLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_treasure_chest_chance"), treasureChestChanceLabel);

		maxMonstersPerRoomLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_max_monsters_per_room"), maxMonstersPerRoomLabel);

		minMonstersPerRoomLabel = new Label("", getSkin());
		addRow(viewContext.lang.get("monster_values_min_monsters_per_room"), minMonstersPerRoomLabel);
	}

	/**
	 * Each row gets scaled padding of 5, a 200-wide name cell and an 80-wide value cell with
	 * right-aligned text, so the numbers line up down the column.
	 */
	private void addRow(String name, Label valueLabel) {
		row()
				.pad(viewContext.getScaledSize(5));

		add(name)
				.width(viewContext.getScaledSize(200));

		valueLabel.setAlignment(Align.right);
		add(valueLabel)
				.width(viewContext.getScaledSize(80));
	}

	@Override
	public void onPartyCreation() {
		// Do nothing.
	}

	@Override
	public void onDispose() {
		// Do nothing.
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing before super.draw means the labels already hold this frame's values when they
		// are rendered, not the previous frame's.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		UpgradeSettings upgradeSettings = state.upgradeSettings;

		// Each block below follows the same pattern: read, compare with the cached value, and only
		// on a change store it and build the new text, which avoids creating strings every frame.
		int goldDropChance = upgradeSettings.goldDropChance.getCurrentValue();
		if (displayedGoldDropChance != goldDropChance) {
			displayedGoldDropChance = goldDropChance;
			goldDropChanceLabel.setText(displayedGoldDropChance + "%");
		}

		int maxGoldPerDrop = upgradeSettings.maxGoldPerDrop.getCurrentValue();
		if (displayedMaxGoldPerDrop != maxGoldPerDrop) {
			displayedMaxGoldPerDrop = maxGoldPerDrop;
			maxGoldPerDropLabel.setText(Integer.toString(displayedMaxGoldPerDrop));
		}

		int minGoldPerDrop = upgradeSettings.minGoldPerDrop.getCurrentValue();
		if (displayedMinGoldPerDrop != minGoldPerDrop) {
			displayedMinGoldPerDrop = minGoldPerDrop;
			minGoldPerDropLabel.setText(Integer.toString(displayedMinGoldPerDrop));
		}

		int itemDropChance = upgradeSettings.itemDropChance.getCurrentValue();
		if (displayedItemDropChance != itemDropChance) {
			displayedItemDropChance = itemDropChance;
			itemDropChanceLabel.setText(displayedItemDropChance + "%");
		}

		int scrollDropChance = upgradeSettings.scrollDropChance.getCurrentValue();
		if (displayedScrollDropChance != scrollDropChance) {
			displayedScrollDropChance = scrollDropChance;
			scrollDropChanceLabel.setText(displayedScrollDropChance + "%");
		}

		// Compared as doubles with !=, so any change in the value, however small, triggers a
		// reformat even if the one-decimal text would look the same.
		double potionDropChance = upgradeSettings.potionDropChance.getCurrentValue();
		if (displayedPotionDropChance != potionDropChance) {
			displayedPotionDropChance = potionDropChance;
			potionDropChanceLabel.setText(decimalFormat.format(displayedPotionDropChance) + "%");
		}

		int itemLevelBonus = upgradeSettings.itemLevelBonus.getCurrentValue();
		if (displayedItemLevelBonus != itemLevelBonus) {
			displayedItemLevelBonus = itemLevelBonus;
			itemLevelBonusLabel.setText(displayedItemLevelBonus + "%");
		}

		int betterItemRarityChance = upgradeSettings.betterItemRarityChance.getCurrentValue();
		if (displayedBetterItemRarityChance != betterItemRarityChance) {
			displayedBetterItemRarityChance = betterItemRarityChance;
			betterItemRarityChanceLabel.setText(displayedBetterItemRarityChance + "%");
		}

		// Unlike the other rows, this value is derived by SettingsValues from the whole settings
		// object rather than read from a single setting's current value.
		int treasureChestChance = SettingsValues.getTreasureChestChancePercent(upgradeSettings);
		if (displayedTreasureChestChance != treasureChestChance) {
			displayedTreasureChestChance = treasureChestChance;
			treasureChestChanceLabel.setText(displayedTreasureChestChance + "%");
		}

		int maxMonstersPerRoom = upgradeSettings.maxMonstersPerRoom.getCurrentValue();
		if (displayedMaxMonstersPerRoom != maxMonstersPerRoom) {
			displayedMaxMonstersPerRoom = maxMonstersPerRoom;
			maxMonstersPerRoomLabel.setText(Integer.toString(displayedMaxMonstersPerRoom));
		}

		int minMonstersPerRoom = upgradeSettings.minMonstersPerRoom.getCurrentValue();
		if (displayedMinMonstersPerRoom != minMonstersPerRoom) {
			displayedMinMonstersPerRoom = minMonstersPerRoom;
			minMonstersPerRoomLabel.setText(Integer.toString(displayedMinMonstersPerRoom));
		}
	}
}
