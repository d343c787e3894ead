/*
 * Builds the full upgrade layout from lists that are each created once. The monster collection
 * uses the settings and monster-level lists, and the automatic collection uses the level-up list.
 * The main collection lists harvest, level-up, equipment, settings, monster-level, dungeon,
 * castle, achievement and scroll upgrades in that order. Because the same list objects are reused,
 * one upgrade instance can appear in several collections; the collection list orders them monster,
 * automatic, main.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassicUpgradeCollections extends UpgradeCollections {

    public ClassicUpgradeCollections(State state) {
        super(state);

        List<Upgrade> levelUpUpgrades = createLevelUpUpgrades();
        List<Upgrade> equipItemsUpgrades = createEquipItemsUpgrades();
        List<Upgrade> settingsUpgrades = createSettingsUpgrades();
        List<Upgrade> scrollUpgrades = createScrollUpgrades();

        List<Upgrade> monsterLevelUpgrades = createMonsterLevelUpgrades();
        List<Upgrade> dungeonUpgrades = createDungeonUpgrades();
        List<Upgrade> castleUpgrades = createCastleUpgrades();
        List<Upgrade> achievementUpgrades = createAchievementUpgrades();
        List<Upgrade> harvestUpgrades = createHarvestUpgrades();

        monsterUpgradeCollection = new UpgradeCollection(state, createListList2(settingsUpgrades, monsterLevelUpgrades), true);

        UpgradeCollection automaticUpgradeCollection = new UpgradeCollection(state, createListList1(levelUpUpgrades), false);

        List<List<Upgrade>> mainListList = new ArrayList<>();
        mainListList.add(harvestUpgrades);
        mainListList.add(levelUpUpgrades);
        mainListList.add(equipItemsUpgrades);
        mainListList.add(settingsUpgrades);
        mainListList.add(monsterLevelUpgrades);
        mainListList.add(dungeonUpgrades);
        mainListList.add(castleUpgrades);
        mainListList.add(achievementUpgrades);
        mainListList.add(scrollUpgrades);
        mainUpgradeCollection = new UpgradeCollection(state, mainListList, true);

        collectionList = Arrays.asList(monsterUpgradeCollection, automaticUpgradeCollection, mainUpgradeCollection);
    }

}
