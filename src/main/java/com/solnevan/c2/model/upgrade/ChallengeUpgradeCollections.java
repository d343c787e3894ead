/*
 * Builds the upgrade layout for a mode without a monster collection. It creates an automatic
 * collection fed only by level-up upgrades and a main collection listing item gold, level-up,
 * equipment, achievement and scroll upgrades in that order. The same level-up list object is
 * passed to both collections. The collection list holds just these two collections.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChallengeUpgradeCollections extends UpgradeCollections {

    public ChallengeUpgradeCollections(State state) {
        super(state);

        List<Upgrade> levelUpUpgrades = createLevelUpUpgrades();
        List<Upgrade> equipItemsUpgrades = createEquipItemsUpgrades();
        List<Upgrade> scrollUpgrades = createScrollUpgrades();
        List<Upgrade> achievementUpgrades = createAchievementUpgrades();
        List<Upgrade> itemGoldUpgrades = createItemGoldUpgrades();

        // No monster upgrades in this mode
        monsterUpgradeCollection = null;

        UpgradeCollection automaticUpgradeCollection = new UpgradeCollection(state,
                createListList1(levelUpUpgrades), false);

        List<List<Upgrade>> mainListList = new ArrayList<>();
        mainListList.add(itemGoldUpgrades);
        mainListList.add(levelUpUpgrades);
        mainListList.add(equipItemsUpgrades);
        mainListList.add(achievementUpgrades);
        mainListList.add(scrollUpgrades);
        mainUpgradeCollection = new UpgradeCollection(state, mainListList, true);

        collectionList = Arrays.asList(automaticUpgradeCollection, mainUpgradeCollection);
    }
}
