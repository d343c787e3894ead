/*
 * Creates one instance of each shop upgrade with its id, localization keys and numeric parameters,
 * and registers them all in one array. onLanguageChange walks that array to fill titles and
 * descriptions, and findBySettingsId searches it. A setting left out of the array is therefore
 * neither localized nor found by id. Fields are also read directly, as SettingsValues does for
 * gold bounds, treasure chest chance and item rarity.
 */
package com.solnevan.c2.settings;

import com.badlogic.gdx.utils.I18NBundle;

public class UpgradeSettings {

    /**
     * Each settingsId matches its field name. Ids must stay unique, because findBySettingsId
     * returns the first match.
     */
    public final IntUpgradeSetting itemDropChance = new IntUpgradeSetting(
            "itemDropChance",
            "upgrade_setting_item_drop_chance_title",
            "upgrade_setting_item_drop_chance_desc",
            40, 40, 2,
            0, 100, 40, 1, 11);

    public final IntUpgradeSetting maxMonstersPerRoom = new IntUpgradeSetting(
            "maxMonstersPerRoom",
            "upgrade_setting_max_monsters_per_room_title",
            "upgrade_setting_max_monsters_per_room_desc",
            8, 8, 2,
            0, 50, 100, 2, 11);

    public final IntUpgradeSetting minMonstersPerRoom = new IntUpgradeSetting(
            "minMonstersPerRoom",
            "upgrade_setting_min_monsters_per_room_title",
            "upgrade_setting_min_monsters_per_room_desc",
            0, 0, 1,
            0, 50, 140, 2, 11);

    public final IntUpgradeSetting betterItemRarityChance = new IntUpgradeSetting(
            "betterItemRarityChance",
            "upgrade_setting_item_rarity_chance_title",
            "upgrade_setting_item_rarity_chance_desc",
            0, 0, 2,
            0, 30, 120, 3, 11);

    public final IntUpgradeSetting itemLevelBonus = new IntUpgradeSetting(
            "itemLevelBonus",
            "upgrade_setting_item_level_bonus_title",
            "upgrade_setting_item_level_bonus_desc",
            0, 0, 3,
            0, 30, 160, 4, 11);

    /**
     * The max and min gold settings are independent upgrades, and SettingsValues.getGoldDropAmount
     * clamps a negative range to zero.
     */
    public final IntUpgradeSetting maxGoldPerDrop = new IntUpgradeSetting(
            "maxGoldPerDrop",
            "upgrade_setting_max_gold_per_drop_title",
            "upgrade_setting_max_gold_per_drop_desc",
            15, 15, 25,
            0, 2500, 200, 6, 11);

    public final IntUpgradeSetting minGoldPerDrop = new IntUpgradeSetting(
            "minGoldPerDrop",
            "upgrade_setting_min_gold_per_drop_title",
            "upgrade_setting_min_gold_per_drop_desc",
            0, 0, 10,
            0, 2000, 300, 10, 11);

    public final IntUpgradeSetting goldDropChance = new IntUpgradeSetting(
            "goldDropChance",
            "upgrade_setting_more_gold_drops_title",
            "upgrade_setting_more_gold_drops_desc",
            25, 25, 5,
            0, 100, 200, 5, 11);

    public final IntUpgradeSetting scrollDropChance = new IntUpgradeSetting(
            "scrollDropChance",
            "upgrade_setting_more_scroll_drops_title",
            "upgrade_setting_more_scroll_drops_desc",
            20, 20, 2,
            0, 40, 200, 7, 11);

    /**
     * This is the only DoubleUpgradeSetting here; every other entry is an IntUpgradeSetting.
     */
    public final DoubleUpgradeSetting potionDropChance = new DoubleUpgradeSetting(
            "potionDropChance",
            "upgrade_setting_more_potion_drops_title",
            "upgrade_setting_more_potion_drops_desc",
            1.0, 1.0, 0.5,
            0, 5.0, 300, 8, 11);

    public final IntUpgradeSetting treasureChestChance = new IntUpgradeSetting(
            "treasureChestChance",
            "upgrade_setting_more_treasure_chests_title",
            "upgrade_setting_more_treasure_chests_desc",
            5, 5, 2,
            0, 20, 340, 9, 11);


    /**
     * This order is the iteration order for both localization and lookup. The blank lines group
     * the entries in threes.
     */
    public final UpgradeSetting[] upgradeSettings = new UpgradeSetting[] {
            itemDropChance,
            maxMonstersPerRoom,
            minMonstersPerRoom,

            betterItemRarityChance,
            itemLevelBonus,
            maxGoldPerDrop,

            minGoldPerDrop,
            goldDropChance,
            scrollDropChance,

            potionDropChance,
            treasureChestChance
    };

    /**
     * Each call overwrites the previous title and description, so this must run before titles are
     * first shown and again after every language switch.
     */
    public void onLanguageChange(I18NBundle localizationBundle) {
        for (UpgradeSetting upgradeSetting : upgradeSettings) {
            upgradeSetting.setTitle(localizationBundle.get(upgradeSetting.getTitleKey()));
            upgradeSetting.setDescription(localizationBundle.get(upgradeSetting.getDescriptionKey()));
        }
    }

    /**
     * A null id returns null without scanning. Otherwise this is a linear scan that also returns
     * null when nothing matches, so callers must handle null.
     */
    public UpgradeSetting findBySettingsId(String settingsId) {
        if (settingsId == null) { return null; }

        for (UpgradeSetting upgradeSetting : upgradeSettings) {
            if (settingsId.equals(upgradeSetting.getSettingsId())) {
                return upgradeSetting;
            }
        }

        return null;
    }
}
