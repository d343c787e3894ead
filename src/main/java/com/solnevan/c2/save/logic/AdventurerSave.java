/*
 * Turns the party's adventurers into Gson JSON for the save file and rebuilds them from it. Saving
 * walks each adventurer and writes its name, class and type codes, sprite name, characteristics,
 * position components, spells, inventory, equipped items, skill points, four upgrade columns and
 * config, handing positions, spells, items and config to sibling save classes. Loading reads the
 * same keys, builds a fresh AdventurerCharacter from its class description, fills it in a fixed
 * order and appends it to state.adventurers. The key constants are shared by both directions, so a
 * save written under a renamed key will no longer be found when read.
 */
package com.solnevan.c2.save.logic;

import com.badlogic.gdx.utils.Array;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterType;
import com.solnevan.c2.model.character.EquippedItemCollection;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.characteristics.DerivedCharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemGenerator;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.upgrade.SkillUpgrade;
import com.solnevan.c2.model.upgrade.SpellUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Log;

import java.util.List;

public class AdventurerSave {

    /**
     * JSON key names for one adventurer's object; each key is written in generateAdventurerState
     * and read back in loadAdventurerState, so a key must stay identical in both places.
     */
    private static final String CONFIG = "config";
    private static final String SPELLS = "spells";
    private static final String CHARACTERISTICS_COMPONENT = "characteristicsComponent";
    private static final String POSITION_COMPONENT = "positionComponent";
    private static final String CHALLENGE_POSITION_COMPONENT = "challengePC";
    private static final String UPGRADES_1 = "upgrades1";
    private static final String UPGRADES_2 = "upgrades2";
    private static final String UPGRADES_3 = "upgrades3";
    private static final String UPGRADES_4 = "upgrades4";
    private static final String SKILL_POINTS = "skillPoints";
    private static final String INVENTORY = "inventory";
    private static final String EQUIPPED_ITEM_COLLECTION = "equippedItemCollection";
    private static final String ADVENTURER_NAME = "adventurerName";
    private static final String CHARACTER_CLASS = "characterClass";
    private static final String CHARACTER_TYPE = "characterType";
    private static final String SPRITE_NAME = "spriteName";

    /**
     * Builds one JSON object per adventurer in array order, so the first adventurer becomes
     * element 0, which loadAdventurersStateArray later makes the main adventurer. goalChallenge is
     * only passed through to decide whether challenge positions are written. An empty input still
     * returns the empty array, after logging an error that carries a new exception for its stack
     * trace.
     */
    public static JsonArray generateAdventurersStateArray(Array<AdventurerCharacter> adventurers, boolean goalChallenge) {
        JsonArray adventurersState = new JsonArray();

        for (int adventurerIndex = 0; adventurerIndex < adventurers.size; adventurerIndex++) {
            AdventurerCharacter adventurer = adventurers.get(adventurerIndex);

            adventurersState.add(AdventurerSave.generateAdventurerState(adventurer, goalChallenge));
        }

        if (adventurersState.isEmpty()) {
            Log.error("AdventurerSave.generateAdventurersStateArray() No adventurers added to save state.", new Exception("WTF!"));
        }

        return adventurersState;
    }

    /**
     * Rebuilds each saved adventurer and appends it to state.adventurers in file order, then takes
     * element 0 of that list as the main adventurer and creates the scroll character once
     * mainAdventurer is set. A null or empty array logs an error and returns before any of these
     * fields are touched, so the main and scroll characters are left as they were.
     */
    public static void loadAdventurersStateArray(State state, JsonArray adventurersState) {
        if (adventurersState == null) {
            Log.error("AdventurerSave.loadAdventurersStateArray() Null adventurers state");
            return;
        }

        int numberOfAdventurers = adventurersState.size();

        if (numberOfAdventurers == 0) {
            Log.error("AdventurerSave.loadAdventurersStateArray() Empty adventurers state array.");
            return;
        }

        for (int index = 0; index < numberOfAdventurers; index++) {
            JsonObject adventurerState = adventurersState.get(index).getAsJsonObject();
            AdventurerCharacter adventurer = AdventurerSave.loadAdventurerState(state, adventurerState);

            state.adventurers.add(adventurer);
        }

        state.mainAdventurer = state.adventurers.get(0);
        state.scrollCharacter = state.characterLogic.createScrollCharacter();
    }

    /**
     * Writes a single adventurer. Class and type are stored as their numeric codes and the sprite
     * as its name, so loading depends on those codes and that name still resolving to a class, a
     * type and a sprite.
     */
    private static JsonObject generateAdventurerState(AdventurerCharacter adventurerCharacter, boolean goalChallenge) {
        JsonObject adventurerState = new JsonObject();

        adventurerState.addProperty(ADVENTURER_NAME, adventurerCharacter.getAdventurerName());
        adventurerState.addProperty(CHARACTER_CLASS, adventurerCharacter.getCharacterClass().getCode());
        adventurerState.addProperty(CHARACTER_TYPE, adventurerCharacter.getCharacterType().getCode());
        adventurerState.addProperty(SPRITE_NAME, adventurerCharacter.getSprite().getName());
        adventurerState.add(CHARACTERISTICS_COMPONENT, generateCharacteristicsComponentState(adventurerCharacter.getCharacteristicsComponent()));
        adventurerState.add(POSITION_COMPONENT, PositionComponentSave.generatePositionComponentState(adventurerCharacter.getClassicPositionComponent()));
        // The challenge position is written only when goalChallenge is true and the adventurer
        // already has one; otherwise the key is absent and loading does not touch that component.
        if (goalChallenge) {
            PartyPositionComponent challengePositionComponent = adventurerCharacter.getChallengePositionComponent();
            if (challengePositionComponent != null) {
                adventurerState.add(CHALLENGE_POSITION_COMPONENT, PositionComponentSave.generatePositionComponentState(challengePositionComponent));
            }
        }

        adventurerState.add(SPELLS, SpellSave.generateSpellsStateArray(adventurerCharacter.getSpells()));

        adventurerState.add(INVENTORY, generateInventoryStateArray(adventurerCharacter.getCharacterInventory()));
        adventurerState.add(EQUIPPED_ITEM_COLLECTION, generateEquippedItemCollectionStateArray(adventurerCharacter.getItemSlots(), adventurerCharacter.getEquippedItemCollection()));

        adventurerState.addProperty(SKILL_POINTS, adventurerCharacter.getSkillPoints());
        // Each of the four upgrade columns gets its own key and is read back into the column with
        // the same number, so the columns must keep their order.
        adventurerState.add(UPGRADES_1, generateUpgradePurchasedState(adventurerCharacter.getUpgradeColumn1().getUpgrades()));
        adventurerState.add(UPGRADES_2, generateUpgradePurchasedState(adventurerCharacter.getUpgradeColumn2().getUpgrades()));
        adventurerState.add(UPGRADES_3, generateUpgradePurchasedState(adventurerCharacter.getUpgradeColumn3().getUpgrades()));
        adventurerState.add(UPGRADES_4, generateUpgradePurchasedState(adventurerCharacter.getUpgradeColumn4().getUpgrades()));

        adventurerState.add(CONFIG, AdventurerConfigSave.generateConfigState(adventurerCharacter.getCharacterConfig(), adventurerCharacter.getCharacterClass()));

        return adventurerState;
    }

    /**
     * Reads every saved value first, then builds the adventurer. The constructor needs the class
     * description looked up by the class code, and the brain is set only afterwards because its
     * creator is given the constructed adventurer. The sprite name is resolved against the monster
     * spritesheet.
     */
    private static AdventurerCharacter loadAdventurerState(State state, JsonObject adventurerState) {
        String adventurerName = Save.getString(adventurerState, ADVENTURER_NAME);
        int adventurerClassCode = Save.getInt(adventurerState, CHARACTER_CLASS);
        int characterTypeCode = Save.getInt(adventurerState, CHARACTER_TYPE);
        String adventurerSpriteName = Save.getString(adventurerState, SPRITE_NAME);
        JsonObject characteristicsComponentState = adventurerState.getAsJsonObject(CHARACTERISTICS_COMPONENT);
        JsonObject positionComponentState = adventurerState.getAsJsonObject(POSITION_COMPONENT);
        JsonArray spellsState = adventurerState.getAsJsonArray(SPELLS);
        JsonArray inventoryState = adventurerState.getAsJsonArray(INVENTORY);
        JsonArray equippedItemCollectionState = adventurerState.getAsJsonArray(EQUIPPED_ITEM_COLLECTION);
        int skillPoints = Save.getInt(adventurerState, SKILL_POINTS);
        JsonArray upgrades1State = adventurerState.getAsJsonArray(UPGRADES_1);
        JsonArray upgrades2State = adventurerState.getAsJsonArray(UPGRADES_2);
        JsonArray upgrades3State = adventurerState.getAsJsonArray(UPGRADES_3);
        JsonArray upgrades4State = adventurerState.getAsJsonArray(UPGRADES_4);
        JsonObject configState = adventurerState.getAsJsonObject(CONFIG);

        CharacterClass characterClass = CharacterClass.getCharacterClass(adventurerClassCode);
        CharacterType characterType = CharacterType.getCharacterType(characterTypeCode);
        CharacterClassDescription<AdventurerCharacter> characterClassDescription = CharacterClassDescriptions.CharacterClassDescriptionsMap.get(characterClass);
        // A new empty Inventory is created here; the saved items are added to it later by
        // loadInventoryStateArray.
        AdventurerCharacter adventurer = new AdventurerCharacter(state, adventurerName, characterType, characterClass, characterClassDescription, new Inventory(state));
        adventurer.setCharacterBrain(characterClassDescription.getBrainCreator().getBrain(adventurer));
        adventurer.setSprite(state.sprites.monsterSpritesheet.getSprite(adventurerSpriteName));

        adventurer.setSkillPoints(skillPoints);

        PositionComponentSave.loadPositionComponentState(adventurer.getClassicPositionComponent(), positionComponentState);
        // Gson returns null for a missing key, so adventurers saved without a challenge position
        // skip this; when the key is present, findOrCreateChallengePositionComponent supplies the
        // component to fill.
        JsonObject challengePositionComponentState = adventurerState.getAsJsonObject(CHALLENGE_POSITION_COMPONENT);
        if (challengePositionComponentState != null) {
            PositionComponentSave.loadPositionComponentState(adventurer.findOrCreateChallengePositionComponent(), challengePositionComponentState);
        }
        SpellSave.loadSpellStateArray(state, adventurer, spellsState);


        // Items are loaded before the characteristics, so any change that adding or equipping
        // items makes to fields set by loadCharacteristicsComponentState is replaced by the saved
        // values.
        loadInventoryStateArray(adventurer, state.itemGenerator, adventurer.getCharacterInventory(), inventoryState);
        loadEquippedItemCollectionStateArray(adventurer, state.itemGenerator, adventurer, equippedItemCollectionState);
        loadCharacteristicsComponentState(adventurer.getCharacteristicsComponent(), characteristicsComponentState);

        // Only purchased flags are restored, and only onto upgrades that already exist in each
        // column of the constructed adventurer.
        loadUpgradePurchasedState(adventurer.getUpgradeColumn1().getUpgrades(), upgrades1State);
        loadUpgradePurchasedState(adventurer.getUpgradeColumn2().getUpgrades(), upgrades2State);
        loadUpgradePurchasedState(adventurer.getUpgradeColumn3().getUpgrades(), upgrades3State);
        loadUpgradePurchasedState(adventurer.getUpgradeColumn4().getUpgrades(), upgrades4State);

        // Config is loaded last and is given the character class, the same as when it was written.
        AdventurerConfigSave.loadConfigState(adventurer.getCharacterConfig(), configState, adventurer.getCharacterClass());

        return adventurer;
    }

    /**
     * Records each upgrade's settings id and purchased flag. The id comes from the skill
     * description for a SkillUpgrade or from the settings object for a SpellUpgrade; an upgrade of
     * any other type has no id, is logged by its title and left out of the array. Entries follow
     * column order, but loading matches them by id, not by position.
     */
    private static JsonArray generateUpgradePurchasedState(Array<Upgrade> upgrades) {
        JsonArray upgradesPurchasedState = new JsonArray();

        for (int index = 0; index < upgrades.size; index++) {
            Upgrade upgrade = upgrades.get(index);

            String settingsId = null;
            if (upgrade instanceof SkillUpgrade) {
                SkillUpgrade skillUpgrade = (SkillUpgrade) upgrade;
                settingsId = skillUpgrade.getSkillDescription().getSettingsId();
            } else if (upgrade instanceof SpellUpgrade) {
                SpellUpgrade spellUpgrade = (SpellUpgrade) upgrade;
                settingsId = spellUpgrade.getSettingsObject().getSettingsId();
            }

            if (settingsId != null) {
                JsonObject upgradePurchasedState = new JsonObject();
                upgradePurchasedState.addProperty("settingsId", settingsId);
                upgradePurchasedState.addProperty("purchased", upgrade.isUpgradePurchased());
                upgradesPurchasedState.add(upgradePurchasedState);
            } else {
                Log.error("AdventurerSave.generateUpgradePurchasedState " + upgrade.getUpgradeTitle());
            }
        }

        return upgradesPurchasedState;
    }

    /**
     * Matches saved entries to the column by settings id. Entries whose purchased flag is false
     * are skipped, so loading can mark an upgrade purchased but never clears a purchase already
     * set. A saved id with no match in the column is logged and ignored.
     */
    private static void loadUpgradePurchasedState(Array<Upgrade> upgrades, JsonArray upgradesPurchasedState) {
        int numberOfUpgrades = upgradesPurchasedState.size();
        for (int index = 0; index < numberOfUpgrades; index++) {
            JsonObject upgradePurchasedState = upgradesPurchasedState.get(index).getAsJsonObject();

            String settingsId = Save.getString(upgradePurchasedState, "settingsId");
            boolean upgradePurchased = Save.getBoolean(upgradePurchasedState, "purchased");

            if (upgradePurchased) {
                Upgrade upgrade = findUpgrade(upgrades, settingsId);
                if (upgrade != null) {
                    upgrade.setUpgradePurchased(true);
                } else {
                    Log.error("AdventurerSave.loadUpgradePurchasedState settingsId="+settingsId +". Failed to find upgrade.");
                }
            }
        }
    }

    /**
     * Linear search that returns the first upgrade whose settings id equals settingsId, or null
     * when none does. Upgrades that are neither skill nor spell upgrades keep a null id, and
     * equals against null is false, so they never match.
     */
    private static Upgrade findUpgrade(Array<Upgrade> upgrades, String settingsId) {
        for (int index = 0; index < upgrades.size; index++) {
            Upgrade upgrade = upgrades.get(index);

            String upgradeSettingsId = null;
            if (upgrade instanceof SkillUpgrade) {
                SkillUpgrade skillUpgrade = (SkillUpgrade) upgrade;
                upgradeSettingsId = skillUpgrade.getSkillDescription().getSettingsId();
            } else if (upgrade instanceof SpellUpgrade) {
                SpellUpgrade spellUpgrade = (SpellUpgrade) upgrade;
                upgradeSettingsId = spellUpgrade.getSettingsObject().getSettingsId();
            }

            if (settingsId.equals(upgradeSettingsId)) {
                return upgrade;
            }
        }

        return null;
    }

    /**
     * Writes the stored counters plus one nested object per derived component. Experience for the
     * next level, spell cost and the turn and regeneration values are not written; loading
     * rebuilds them.
     */
    private static JsonObject generateCharacteristicsComponentState(CharacteristicsComponent characteristicsComponent) {
        JsonObject characteristicsComponentState = new JsonObject();

        characteristicsComponentState.addProperty("characterLevel", characteristicsComponent.getCharacterLevel());
        characteristicsComponentState.addProperty("characterHealth", characteristicsComponent.getCharacterHealth());
        characteristicsComponentState.addProperty("characterSpirit", characteristicsComponent.getCharacterSpirit());
        characteristicsComponentState.addProperty("kills", characteristicsComponent.getCharacterKills());

        // A null derived component comes back as null from
        // generateDerivedCharacteristicsComponent, which Gson stores as JSON null under that key.
        characteristicsComponentState.add("damageComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getDamageComponent()));
        characteristicsComponentState.add("armorComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getArmorComponent()));
        characteristicsComponentState.add("attackRatingComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getAttackRatingComponent()));
        characteristicsComponentState.add("defenceRatingComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getDefenseRatingComponent()));
        characteristicsComponentState.add("maxHealthComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getMaxHealthComponent()));
        characteristicsComponentState.add("maxSpiritComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getMaxSpiritComponent()));

        characteristicsComponentState.addProperty("stunCount", characteristicsComponent.getStunCount());
        characteristicsComponentState.addProperty("minionKills", characteristicsComponent.getMinionKills());
        characteristicsComponentState.addProperty("damageGiven", characteristicsComponent.getDamageGiven());
        characteristicsComponentState.addProperty("damageReceived", characteristicsComponent.getDamageReceived());

        return characteristicsComponentState;
    }

    /**
     * Reads all saved values first and then applies them. Health, spirit, kills and damage totals
     * are read as long, while level, stun count and minion kills are read as int.
     */
    private static void loadCharacteristicsComponentState(CharacteristicsComponent characteristicsComponent, JsonObject characteristicsComponentState) {
        int characterLevel = Save.getInt(characteristicsComponentState, "characterLevel");
        long characterHealth = Save.getLong(characteristicsComponentState, "characterHealth");
        long characterSpirit = Save.getLong(characteristicsComponentState, "characterSpirit");
        long characterKills = Save.getLong(characteristicsComponentState, "kills");

        JsonObject damageComponentState = characteristicsComponentState.getAsJsonObject("damageComponent");
        JsonObject armorComponentState = characteristicsComponentState.getAsJsonObject("armorComponent");
        JsonObject attackRatingComponentState = characteristicsComponentState.getAsJsonObject("attackRatingComponent");
        JsonObject defenceRatingComponentState = characteristicsComponentState.getAsJsonObject("defenceRatingComponent");
        JsonObject maxHealthComponentState = characteristicsComponentState.getAsJsonObject("maxHealthComponent");
        JsonObject maxSpiritComponentState = characteristicsComponentState.getAsJsonObject("maxSpiritComponent");

        int stunCount = Save.getInt(characteristicsComponentState, "stunCount");
        int minionKills = Save.getInt(characteristicsComponentState, "minionKills");

        long damageGiven = Save.getLong(characteristicsComponentState, "damageGiven");
        long damageReceived = Save.getLong(characteristicsComponentState, "damageReceived");

        characteristicsComponent.setCharacterLevel(characterLevel);
        // Experience for the next level and spell cost are not saved; both are computed through
        // Calc from the level just set, read back through the getter, so they always match the
        // loaded level.
        characteristicsComponent.setExperienceForNextLevel(Calc.calculateExperiencePointsForLevel(characteristicsComponent.getCharacterLevel()));
        characteristicsComponent.setSpellCost(Calc.calculateSpellCostForLevel(characteristicsComponent.getCharacterLevel()));
        characteristicsComponent.setCharacterHealth(characterHealth);
        characteristicsComponent.setCharacterSpirit(characterSpirit);
        characteristicsComponent.setCharacterKills(characterKills);

        characteristicsComponent.setMinionKills(minionKills);
        characteristicsComponent.setStunCount(stunCount);
        characteristicsComponent.setDamageGiven(damageGiven);
        characteristicsComponent.setDamageReceived(damageReceived);

        // Derived components are applied last; when either the component or its saved object is
        // null, loadDerivedCharacteristicsComponentState leaves that component unchanged.
        loadDerivedCharacteristicsComponentState(characteristicsComponent.getDamageComponent(), damageComponentState);
        loadDerivedCharacteristicsComponentState(characteristicsComponent.getArmorComponent(), armorComponentState);
        loadDerivedCharacteristicsComponentState(characteristicsComponent.getAttackRatingComponent(), attackRatingComponentState);
        loadDerivedCharacteristicsComponentState(characteristicsComponent.getDefenseRatingComponent(), defenceRatingComponentState);
        loadDerivedCharacteristicsComponentState(characteristicsComponent.getMaxHealthComponent(), maxHealthComponentState);
        loadDerivedCharacteristicsComponentState(characteristicsComponent.getMaxSpiritComponent(), maxSpiritComponentState);

        // Fixed values; these are not stored in the save.
        characteristicsComponent.setAttackTurnDuration(12);
        characteristicsComponent.setHealthRegenerationPercent(2);
        characteristicsComponent.setSpiritRegenerationPercent(3);
    }

    /**
     * Stores the item and level contributions and both bonus percents. A null component returns
     * null, so no object is built for it.
     */
    private static JsonObject generateDerivedCharacteristicsComponent(DerivedCharacteristicsComponent derivedCharacteristicsComponent) {
        if (derivedCharacteristicsComponent == null) {
            return null;
        }

        JsonObject derivedCharacteristicsComponentState = new JsonObject();

        derivedCharacteristicsComponentState.addProperty("itemValue", derivedCharacteristicsComponent.getItemValue());
        derivedCharacteristicsComponentState.addProperty("levelValue", derivedCharacteristicsComponent.getLevelValue());
        derivedCharacteristicsComponentState.addProperty("spellBonusPercent", derivedCharacteristicsComponent.getSpellBonusPercent());
        derivedCharacteristicsComponentState.addProperty("skillBonusPercent", derivedCharacteristicsComponent.getSkillBonusPercent());

        return derivedCharacteristicsComponentState;
    }

    /**
     * Returns without change when either the component or its saved object is null, leaving the
     * values the component already had.
     */
    private static void loadDerivedCharacteristicsComponentState(DerivedCharacteristicsComponent derivedCharacteristicsComponent, JsonObject derivedCharacteristicsComponentState) {
        if ((derivedCharacteristicsComponent == null) || (derivedCharacteristicsComponentState == null)) {
            return;
        }

        long itemValue = Save.getLong(derivedCharacteristicsComponentState, "itemValue");
        long levelValue = Save.getLong(derivedCharacteristicsComponentState, "levelValue");
        int spellBonusPercent = Save.getInt(derivedCharacteristicsComponentState, "spellBonusPercent");
        int skillBonusPercent = Save.getInt(derivedCharacteristicsComponentState, "skillBonusPercent");

        // Negative saved values are replaced by the biggest int value.
        if (levelValue < 0) {
            // For example a saved levelValue of -3 is applied as 2147483647; itemValue is treated
            // the same way, while both bonus percents are applied as read.
            levelValue = Integer.MAX_VALUE;
        }
        if (itemValue < 0) {
            itemValue = Integer.MAX_VALUE;
        }

        derivedCharacteristicsComponent.setItemValue(itemValue);
        derivedCharacteristicsComponent.setLevelValue(levelValue);
        derivedCharacteristicsComponent.setSpellBonusPercent(spellBonusPercent);
        derivedCharacteristicsComponent.setSkillBonusPercent(skillBonusPercent);
    }

    /**
     * A null inventory yields an empty array rather than null, so the inventory key is always
     * written.
     */
    private static JsonArray generateInventoryStateArray(Inventory inventory) {
        JsonArray inventoryStateArray = new JsonArray();

        if (inventory != null) {
            List<Item> inventoryItems = inventory.getItems();

            for (int itemIndex = 0; itemIndex < inventoryItems.size(); itemIndex++) {
                Item item = inventoryItems.get(itemIndex);
                JsonObject itemState = ItemSave.generateItemState(item);

                inventoryStateArray.add(itemState);
            }
        }

        return inventoryStateArray;
    }

    /**
     * Rebuilds items through ItemSave with the adventurer as their owner and adds them in saved
     * order. Items that ItemSave returns as null are dropped, and a null array leaves the
     * inventory as it was created.
     */
    private static void loadInventoryStateArray(AdventurerCharacter adventurer, ItemGenerator itemGenerator, Inventory inventory, JsonArray inventoryStateArray) {
        if (inventoryStateArray != null) {
            int numberOfItems = inventoryStateArray.size();
            for (int itemIndex = 0; itemIndex < numberOfItems; itemIndex++) {
                JsonObject itemState = inventoryStateArray.get(itemIndex).getAsJsonObject();
                Item item = ItemSave.loadItemState(adventurer, itemGenerator, itemState);

                if (item != null) {
                    inventory.addItem(item);
                }
            }
        }
    }

    /**
     * Walks the item slots in order and writes only the items equipped in them, so empty slots add
     * nothing and no slot is stored next to its item. If either input is null, it logs an error
     * and returns an empty array.
     */
    private static JsonArray generateEquippedItemCollectionStateArray(List<ItemSlot> itemSlots, EquippedItemCollection equippedItemCollection) {
        JsonArray equippedItemCollectionState = new JsonArray();

        if ((equippedItemCollection == null) || (itemSlots == null)) {
            Log.error("AdventurerSaveManager.generateEquippedItemCollectionStateArray Failed to generate equipped item state array");
            return equippedItemCollectionState;
        }

        int numberOfItemSlots = itemSlots.size();
        for (int itemSlotIndex = 0; itemSlotIndex < numberOfItemSlots; itemSlotIndex++) {
            ItemSlot itemSlot = itemSlots.get(itemSlotIndex);
            Item item = equippedItemCollection.getEquippedItem(itemSlot);

            if (item != null) {
                JsonObject itemState = ItemSave.generateItemState(item);
                equippedItemCollectionState.add(itemState);
            }
        }

        return equippedItemCollectionState;
    }

    /**
     * The caller passes the same adventurer as character and as adventurer: the first is handed to
     * ItemSave as the item's owner, and the second equips the item through equipItemFromSave.
     * Items that load as null are skipped, and a null array equips nothing.
     */
    private static void loadEquippedItemCollectionStateArray(AdventurerCharacter character, ItemGenerator itemGenerator, AdventurerCharacter adventurer, JsonArray equippedItemCollectionState) {
        if (equippedItemCollectionState != null) {
            int numberOfItems = equippedItemCollectionState.size();
            for (int itemIndex = 0; itemIndex < numberOfItems; itemIndex++) {
                JsonObject itemState = equippedItemCollectionState.get(itemIndex).getAsJsonObject();
                Item item = ItemSave.loadItemState(character, itemGenerator, itemState);

                if (item != null) {
                    adventurer.equipItemFromSave(item);
                }
            }
        }
    }
}
