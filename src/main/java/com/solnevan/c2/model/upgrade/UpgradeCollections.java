/*
 * Builds the upgrade objects used by the game, each bound to one shared State, and drives the
 * lifecycle of the upgrade collections. Each create method returns a fresh group of upgrades, and
 * createListList1 or createListList2 wraps such groups for building collections. loadCollections,
 * resetCollections and updateCollectionsForFrame walk collectionList first and then the four
 * upgrade columns of every adventurer in state.adventurers. collectionList is never assigned in
 * this class, so it must be set before any of those three methods runs.
 */
package com.solnevan.c2.model.upgrade;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.scroll.ScrollDescription;
import com.solnevan.c2.model.scroll.ScrollDescriptions;
import com.solnevan.c2.settings.UpgradeSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class UpgradeCollections {
    /**
     * Shared game state handed to every upgrade created here and read for the adventurer list on
     * each lifecycle call.
     */
    private final State state;

    public UpgradeCollection monsterUpgradeCollection;
    public UpgradeCollection mainUpgradeCollection;

    /**
     * Its order is the order in which collections are loaded, reset and updated each frame.
     */
    protected List<UpgradeCollection> collectionList;

    public UpgradeCollections(State state) {
        this.state = state;
    }

    /**
     * Five level-up upgrades with indices 0 to 4; the list from Arrays.asList is fixed-size, so
     * add or remove throws UnsupportedOperationException.
     */
    protected List<Upgrade> createLevelUpUpgrades() {
        return Arrays.asList(
                new LevelUpUpgrade(state, 0),
                new LevelUpUpgrade(state, 1),
                new LevelUpUpgrade(state, 2),
                new LevelUpUpgrade(state, 3),
                new LevelUpUpgrade(state, 4)
        );
    }

    /**
     * The equip-best upgrade comes first, followed by one item upgrade per index 0 to 4; every
     * entry gets the same second argument, 5.
     */
    protected List<Upgrade> createEquipItemsUpgrades() {
        return Arrays.asList(
                new EquipBestItemsUpgrade(state, 5),
                new EquipItemUpgrade(state, 0, 5),
                new EquipItemUpgrade(state, 1, 5),
                new EquipItemUpgrade(state, 2, 5),
                new EquipItemUpgrade(state, 3, 5),
                new EquipItemUpgrade(state, 4, 5)
        );
    }

    /**
     * Eleven settings upgrades, one per field read from state.upgradeSettings when this runs, so
     * that object must already be set on the state.
     */
    protected List<Upgrade> createSettingsUpgrades() {
        UpgradeSettings upgradeSettings = state.upgradeSettings;
        return Arrays.asList(
                new SettingsUpgrade(state, upgradeSettings.goldDropChance),
                new SettingsUpgrade(state, upgradeSettings.maxGoldPerDrop),
                new SettingsUpgrade(state, upgradeSettings.minGoldPerDrop),
                new SettingsUpgrade(state, upgradeSettings.itemDropChance),
                new SettingsUpgrade(state, upgradeSettings.scrollDropChance),
                new SettingsUpgrade(state, upgradeSettings.potionDropChance),
                new SettingsUpgrade(state, upgradeSettings.betterItemRarityChance),
                new SettingsUpgrade(state, upgradeSettings.maxMonstersPerRoom),
                new SettingsUpgrade(state, upgradeSettings.minMonstersPerRoom),
                new SettingsUpgrade(state, upgradeSettings.itemLevelBonus),
                new SettingsUpgrade(state, upgradeSettings.treasureChestChance)
        );
    }

    /**
     * Each call builds new instances, so this CollectItemGoldUpgrade is separate from the one made
     * by createItemGoldUpgrades.
     */
    protected List<Upgrade> createHarvestUpgrades() {
        return Arrays.asList(
                new HarvestFarmUpgrade(state),
                new CollectItemGoldUpgrade(state)
        );
    }

    protected List<Upgrade> createItemGoldUpgrades() {
        // The singleton list is immutable.
        return Collections.singletonList(new CollectItemGoldUpgrade(state));
    }

    protected List<Upgrade> createScrollUpgrades() {
        // Presized to the number of scroll descriptions; unlike the other groups this list is a
        // mutable ArrayList.
        List<Upgrade> scrollUpgrades = new ArrayList<>(ScrollDescriptions.ScrollDescriptionsArray.length);

        // One upgrade per scroll description, in array order; an empty array yields an empty list.
        for (ScrollDescription scrollDescription : ScrollDescriptions.ScrollDescriptionsArray) {
            scrollUpgrades.add(new ScrollUpgrade(state, scrollDescription.getScrollId()));
        }

        return scrollUpgrades;
    }

    protected List<Upgrade> createMonsterLevelUpgrades() {
        return Arrays.asList(
                new UnlockMonsterLevelUpgrade(state),
                new RetireMonsterLevelUpgrade(state)
        );
    }

    protected List<Upgrade> createDungeonUpgrades() {
        // Four main dungeon upgrades indexed 0 to 3; the castle and achievement groups below
        // follow the same pattern.
        return Arrays.asList(
                new DungeonUpgradeMain(state, 0),
                new DungeonUpgradeMain(state, 1),
                new DungeonUpgradeMain(state, 2),
                new DungeonUpgradeMain(state, 3)
        );
    }

    protected List<Upgrade> createCastleUpgrades() {
        return Arrays.asList(
                new CastleUpgradeMain(state, 0),
                new CastleUpgradeMain(state, 1),
                new CastleUpgradeMain(state, 2),
                new CastleUpgradeMain(state, 3)
        );
    }

    protected List<Upgrade> createAchievementUpgrades() {
        return Arrays.asList(
                new AchievementUpgradeMain(state, 0),
                new AchievementUpgradeMain(state, 1),
                new AchievementUpgradeMain(state, 2),
                new AchievementUpgradeMain(state, 3)
        );
    }

    /**
     * The outer list is mutable and holds the given list itself, not a copy.
     */
    protected List<List<Upgrade>> createListList1(List<Upgrade> list1) {
        List<List<Upgrade>> listList = new ArrayList<>();
        listList.add(list1);
        return listList;
    }

    protected List<List<Upgrade>> createListList2(List<Upgrade> list1, List<Upgrade> list2) {
        List<List<Upgrade>> listList = new ArrayList<>();
        listList.add(list1);
        listList.add(list2);
        return listList;
    }

    /**
     * Shared collections load before any adventurer column, then columns 1 to 4 of each adventurer
     * in list order.
     */
    public void loadCollections() {
        for (int i = 0, size = collectionList.size(); i < size; i++) {
            UpgradeCollection collection = collectionList.get(i);
            collection.loadCollection();
        }

        Array<AdventurerCharacter> adventurers = state.adventurers;
        for (int i = 0; i < adventurers.size; i++) {
            AdventurerCharacter adventurer = adventurers.get(i);
            adventurer.getUpgradeColumn1().loadCollection();
            adventurer.getUpgradeColumn2().loadCollection();
            adventurer.getUpgradeColumn3().loadCollection();
            adventurer.getUpgradeColumn4().loadCollection();
        }
    }

    /**
     * Resets in the same order as loading: shared collections first, then each adventurer's four
     * columns.
     */
    public void resetCollections() {
        for (UpgradeCollection collection : collectionList) {
            collection.resetCollection();
        }

        Array<AdventurerCharacter> adventurers = state.adventurers;
        for (int i = 0; i < adventurers.size; i++) {
            AdventurerCharacter adventurer = adventurers.get(i);
            adventurer.getUpgradeColumn1().resetCollection();
            adventurer.getUpgradeColumn2().resetCollection();
            adventurer.getUpgradeColumn3().resetCollection();
            adventurer.getUpgradeColumn4().resetCollection();
        }
    }

    /**
     * Runs every frame; the indexed loops walk the same collections in the same order as loading
     * without creating iterators.
     */
    public void updateCollectionsForFrame() {
        for (int i = 0, size = collectionList.size(); i < size; i++) {
            UpgradeCollection collection = collectionList.get(i);
            collection.updateCollectionForFrame();
        }

        Array<AdventurerCharacter> adventurers = state.adventurers;
        for (int i = 0; i < adventurers.size; i++) {
            AdventurerCharacter adventurer = adventurers.get(i);
            adventurer.getUpgradeColumn1().updateCollectionForFrame();
            adventurer.getUpgradeColumn2().updateCollectionForFrame();
            adventurer.getUpgradeColumn3().updateCollectionForFrame();
            adventurer.getUpgradeColumn4().updateCollectionForFrame();
        }
    }
}
