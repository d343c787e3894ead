/*
 * Lists the current effective values of settings that point upgrades affect, as a two-column table
 * of localized names and right-aligned values. The constructor builds a header row and then one
 * row per setting, and keeps each value label in its own field. Every draw recomputes all twelve
 * values from SettingsValues and the farm cost upgrade state. Turns are converted to seconds and
 * milliseconds to hours where needed. A label is rewritten only when its value differs from the
 * one it last showed.
 */
package com.solnevan.c2.view.points.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class PointUpgradeValuesPanel extends Table {
	private final State state;
	/**
	 * The viewContext is kept because the row builders need its skin and scaling after
	 * construction.
	 */
	private final ViewContext viewContext;
	
	/**
	 * Each field holds the value last written to its label and starts at its type's minimum value.
	 * A label gets text only once its computed value differs from the stored one.
	 */
	private long displayedWalkingSpeedPercent = Long.MIN_VALUE;
	private long displayedFarmCostPercent = Long.MIN_VALUE;
	private long displayedMonsterLevelDiscountPercent = Long.MIN_VALUE;
	private long displayedPotionDurationSeconds = Long.MIN_VALUE;
	private long displayedFarmKills = Long.MIN_VALUE;
	private long displayedOfflineHours = Long.MIN_VALUE;
	private long displayedItemSalesBonusPercent = Long.MIN_VALUE;
	private long displayedAttackCooldown = Long.MIN_VALUE;
	private long displayedHealthRegeneration = Long.MIN_VALUE;
	private long displayedSpiritRegeneration = Long.MIN_VALUE;
	private long displayedAutoPotionDelayTurns = Long.MIN_VALUE;
	/**
	 * This field is an int because the kills-per-monster value it caches is an int, so the
	 * matching minimum value serves as its unset marker.
	 */
	private int displayedKillsPerMonster = Integer.MIN_VALUE;
	
	private Label walkingSpeedLabel;
	private Label farmCostLabel;
	private Label monsterLevelDiscountLabel;
	private Label potionDurationLabel;
	private Label farmKillsLabel;
	private Label offlineHoursLabel;
	private Label itemSalesBonusPercentLabel;
	private Label attackCooldownLabel;
	private Label healthRegenerationLabel;
	private Label spiritRegenerationLabel;
	private Label autoPotionDelayLabel;
	private Label killsPerMonsterLabel;
	
	/**
	 * These are unscaled base widths; every use passes them through getScaledSize.
	 */
	private static final int LABEL_WIDTH = 250;
	private static final int VALUE_LABEL_WIDTH = 100;
	
	public PointUpgradeValuesPanel(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		setBackground(viewContext.viewHelper.getBorderedPanelDrawable());
		this.state = state;
		this.viewContext = viewContext;
		
		createView();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		GameWorld gameWorld = state.getGameWorld();
		
		// The setting is asked for with 100 as its last argument, and the result is rounded to the
		// nearest whole percent.
		long newDisplayedWalkingSpeedPercent = Math.round(SettingsValues.getWalkingSpeed(state, gameWorld.potionSettings, 100));
		// If the farm cost upgrade is inactive, the label shows 100%. Otherwise the current
		// multiplier is scaled and rounded, for example 0.75 gives 75.
		long newFarmCostPercent = PointUpgradeSettingStates.farmCostDiscount.isActive() ? Math.round(PointUpgradeSettingStates.farmCostDiscount.getCurrentValue() * 100) :  100;
		// The cast truncates toward zero instead of rounding, for example a multiplier of 0.999
		// shows as 99%.
		long newDisplayedMonsterLevelDiscountPercent = (long)(SettingsValues.getMonsterLevelDiscountMultiplier() * 100);
		long newDisplayedPotionDurationSeconds = getPotionDurationSeconds();
		int newDisplayedFarmKills = SettingsValues.getFarmKills(state, gameWorld.potionSettings);
		long newDisplayedOfflineHours = getOfflineHours();
		// Truncates like the monster discount, for example a markdown fraction of 0.257 gives 25.
		int newDisplayedItemSalesBonusPercent = (int) (100 * SettingsValues.getItemMarkdownFraction());
		int newDisplayedAttackCooldown = SettingsValues.getAttackTurnDurationForStats();
		// This value is in turns and is only converted to seconds when its label text is built.
		int newDisplayedAutoPotionDelayTurns = SettingsValues.getAutoPotionDrinkTurnDelay();
		int newHealthRegenerationPercent = SettingsValues.getHealthRegenerationForStats();
		int newSpiritRegenerationPercent = SettingsValues.getSpiritRegenerationForStats();
		int newDisplayedKillsPerMonster = SettingsValues.getKillsPerMonsterValue(state, gameWorld.potionSettings);
		
		// The int results widen to long for comparison. On the first draw every field still holds
		// its minimum value, so each label gets its initial text here.
		if (displayedWalkingSpeedPercent != newDisplayedWalkingSpeedPercent) {
			displayedWalkingSpeedPercent = newDisplayedWalkingSpeedPercent;
			this.walkingSpeedLabel.setText(Formatter.formatBig(newDisplayedWalkingSpeedPercent) + "%");
		}
		if (displayedFarmCostPercent != newFarmCostPercent) {
			displayedFarmCostPercent = newFarmCostPercent;
			this.farmCostLabel.setText(Formatter.formatBig(newFarmCostPercent) + "%");
		}
		if (displayedMonsterLevelDiscountPercent != newDisplayedMonsterLevelDiscountPercent) {
			displayedMonsterLevelDiscountPercent = newDisplayedMonsterLevelDiscountPercent;
			this.monsterLevelDiscountLabel.setText(Formatter.formatBig(newDisplayedMonsterLevelDiscountPercent) + "%");
		}
		if (displayedPotionDurationSeconds != newDisplayedPotionDurationSeconds) {
			displayedPotionDurationSeconds = newDisplayedPotionDurationSeconds;
			// The seconds count is passed to the localized "seconds_value" pattern rather than
			// being joined to a fixed unit.
			this.potionDurationLabel.setText(state.lang.format("seconds_value", newDisplayedPotionDurationSeconds));
		}
		if (displayedFarmKills != newDisplayedFarmKills) {
			displayedFarmKills = newDisplayedFarmKills;
			this.farmKillsLabel.setText(Formatter.formatBig(newDisplayedFarmKills));
		}
		if (displayedOfflineHours != newDisplayedOfflineHours) {
			displayedOfflineHours = newDisplayedOfflineHours;
			this.offlineHoursLabel.setText(Formatter.formatBig(newDisplayedOfflineHours));
		}
		if (displayedItemSalesBonusPercent != newDisplayedItemSalesBonusPercent) {
			displayedItemSalesBonusPercent = newDisplayedItemSalesBonusPercent;
			this.itemSalesBonusPercentLabel.setText(Formatter.formatBig(newDisplayedItemSalesBonusPercent) + "%");
		}
		if (displayedAttackCooldown != newDisplayedAttackCooldown) {
			displayedAttackCooldown = newDisplayedAttackCooldown;
			this.attackCooldownLabel.setText(state.lang.format("turns_value", newDisplayedAttackCooldown));
		}
		if (displayedHealthRegeneration != newHealthRegenerationPercent) {
			displayedHealthRegeneration = newHealthRegenerationPercent;
			this.healthRegenerationLabel.setText(Formatter.formatBig(newHealthRegenerationPercent) + "%");
		}
		if (displayedSpiritRegeneration != newSpiritRegenerationPercent) {
			displayedSpiritRegeneration = newSpiritRegenerationPercent;
			this.spiritRegenerationLabel.setText(Formatter.formatBig(newSpiritRegenerationPercent) + "%");
		}
		if (displayedAutoPotionDelayTurns != newDisplayedAutoPotionDelayTurns) {
			displayedAutoPotionDelayTurns = newDisplayedAutoPotionDelayTurns;
			// The cache holds turns, not seconds. A turn change that truncates to the same second
			// count therefore still rewrites the label, with identical text.
			this.autoPotionDelayLabel.setText(state.lang.format("seconds_value", getSeconds(newDisplayedAutoPotionDelayTurns)));
		}
		
		if (displayedKillsPerMonster != newDisplayedKillsPerMonster) {
			displayedKillsPerMonster = newDisplayedKillsPerMonster;
			this.killsPerMonsterLabel.setText(Formatter.formatBig(newDisplayedKillsPerMonster));
		}
		
		// The labels are updated before the table draws, so their new text appears in this frame.
		super.draw(batch, parentAlpha);
	}
	
	private int getPotionDurationSeconds() {
		return getSeconds(SettingsValues.getPotionTurnDuration());
	}
	
	// Four turns per second.
	private int getSeconds(long turns) {
		return (int)(turns / 4L);
	}
	
	// Milliseconds in one hour.
	private int getOfflineHours() {
		return (int)(SettingsValues.getMaxOfflineMillis() / 3600000L);
	}
	
	private void createView() {
		// The header is added before any row() call, so it forms the table's first row. The order
		// of the calls below sets the on-screen row order, which differs from the order draw
		// updates them in.
		createHeaderRow(state, viewContext);
		walkingSpeedLabel = createLabelValueRow("point_upgrade_values_walking_speed");
		farmCostLabel = createLabelValueRow("point_upgrade_values_farm_cost");
		farmKillsLabel = createLabelValueRow("point_upgrade_values_farm_kills");
		monsterLevelDiscountLabel = createLabelValueRow("point_upgrade_values_monster_discount");
		potionDurationLabel = createLabelValueRow("point_upgrade_values_potion_duration");
		offlineHoursLabel = createLabelValueRow("point_upgrade_values_offline_hours");
		itemSalesBonusPercentLabel = createLabelValueRow("point_upgrade_values_item_sales_bonus");
		attackCooldownLabel = createLabelValueRow("point_upgrade_values_attack_cool_down");
		healthRegenerationLabel = createLabelValueRow("point_upgrade_values_health_regeneration");
		spiritRegenerationLabel = createLabelValueRow("point_upgrade_values_spirit_regeneration");
		autoPotionDelayLabel = createLabelValueRow("point_upgrade_values_auto_potion_delay");
		killsPerMonsterLabel = createLabelValueRow("point_upgrade_values_kills_per_monster");		
	}
	
	private Label createLabelValueRow(String languageKey) {
		// row() closes the previous row so that each name and value pair sits on its own line.
		row();
		Label label = createValueLabel();
		createLabelValueCells(languageKey, label);
		return label;
	}
	
	private Label createValueLabel() {
		Label label = new Label("", viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}
	
	/**
	 * The name label and the value label each get a cell fixed at the scaled width of their
	 * column, keeping the rows aligned with the header.
	 */
	private void createLabelValueCells(String labelTextLanguageKey, Label valueLabel) {
		int scaledLabelWidth = viewContext.getScaledSize(LABEL_WIDTH);
		Label label = new Label(state.lang.get(labelTextLanguageKey), viewContext.SKIN);
		label.setWidth(scaledLabelWidth);
		label.setAlignment(Align.right);
		
		this.add(label).width(scaledLabelWidth);
		this.add(valueLabel).width(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
	}
	
	private void createHeaderRow(State state, ViewContext viewContext) {
		int scaledLabelWidth = viewContext.getScaledSize(LABEL_WIDTH);
		Label label = createHeaderLabel(state.lang.get("point_upgrade_values_header"));
		this.add(label).width(scaledLabelWidth);
		// An empty cell fills the value column, so the header row spans the same two columns as
		// the rows below it.
		this.add().width(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
	}
	
	/**
	 * Header text is right-aligned in the name column's width and coloured as a category header.
	 */
	protected Label createHeaderLabel(String labelText) {
		int scaledLabelWidth = viewContext.getScaledSize(LABEL_WIDTH);
		Label label = new Label(labelText, viewContext.SKIN);
		label.setWidth(scaledLabelWidth);
		label.setAlignment(Align.right);
		label.setColor(Colors.LABEL_CATEGORY_HEADER);
		return label;
	}
}
