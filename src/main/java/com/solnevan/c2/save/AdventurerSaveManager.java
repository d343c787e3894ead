/*
 * Saves the adventurers in state.adventurers to a JSON array and rebuilds Character objects from
 * it. Each adventurer object holds class and type codes, a sprite name, and nested objects for
 * characteristics and position. It also holds arrays for spells (handled by SpellSaveManager),
 * inventory and equipped items (handled by ItemSaveManager), two skill point counters, and four
 * upgrade columns keyed by settings id. Loading builds a fresh Character from the class and type,
 * then restores position, spells, inventory, equipment and characteristics, and finally the
 * purchased flags. Each rebuilt adventurer is appended to state.adventurers. Because position
 * loading resolves room and hallway ids through state.level, the level has to be loaded before the
 * adventurers.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.Character;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterType;
import com.solnevan.c2.model.character.EquippedItemCollection;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.characteristics.DerivedCharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.upgrade.SkillUpgrade;
import com.solnevan.c2.model.upgrade.SpellUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Log;

import java.util.List;

public class AdventurerSaveManager {
	private final State state;
	/**
	 * Both helpers are created here with the same State and are used for every adventurer this
	 * manager saves or loads.
	 */
	private final ItemSaveManager itemSaveManager;
	private final SpellSaveManager spellSaveManager;

	public AdventurerSaveManager(final State state) {
		this.state = state;
		itemSaveManager = new ItemSaveManager(state);
		spellSaveManager = new SpellSaveManager(state);
	}

	// ---------- Array creation ----------

	public JsonArray generateAdventurersStateArray() {
		JsonArray jsonAdventurers = new JsonArray();
		// The array keeps the order of state.adventurers, which matters because the entry at index
		// 0 becomes the main adventurer when loading.
		for (int i = 0; i < state.adventurers.size(); i++) {
			JsonObject jsonAdventurer = generateAdventurerState(state.adventurers.get(i));
			jsonAdventurers.add(jsonAdventurer);
		}
		return jsonAdventurers;
	}

	public void loadAdventurersStateArray(JsonArray adventurersArray) {
		if (null == adventurersArray) {
			return;
		}

		// An empty array changes nothing, not even mainAdventurer or scrollCharacter.
		int adventurerCount = adventurersArray.size();
		if (adventurerCount > 0) {
			for (int i = 0; i < adventurerCount; i++) {
				JsonObject adventurerJson = adventurersArray.get(i).getAsJsonObject();
				Character adventurer = loadAdventurerState(adventurerJson);
				if (null != adventurer) {
					// Adventurers are appended to whatever the list already holds; the list is not
					// cleared first.
					state.adventurers.add(adventurer);
				}
			}
			// get(0) takes the list's first element, which is the first loaded adventurer only
			// when state.adventurers started out empty.
			this.state.mainAdventurer = this.state.adventurers.get(0);
			// The scroll character is created once, after the whole array has been added.
			this.state.scrollCharacter = state.gameLogic.createScrollCharacter();
		}
	}

	// ---------- Character state ----------

	private JsonObject generateAdventurerState(Character adventurer) {
		JsonObject jsonAdventurer = new JsonObject();

		jsonAdventurer.addProperty("adventurerName", adventurer.getAdventurerName());
		// Class and type are stored as integer codes and mapped back through
		// CharacterClass.getCharacterClass and CharacterType.getCharacterType. Changing a code
		// value therefore changes what existing save files resolve to.
		jsonAdventurer.addProperty("characterClass", adventurer.getCharacterClass().getCode());
		jsonAdventurer.addProperty("characterType", adventurer.getCharacterType().getCode());
		// Only the sprite's name is saved; loading looks the sprite up again by that name in the
		// monster spritesheet.
		jsonAdventurer.addProperty("spriteName", adventurer.getSprite().getName());

		jsonAdventurer.add("characteristicsComponent", generateCharacteristicsComponentState(adventurer.getCharacteristicsComponent()));
		jsonAdventurer.add("positionComponent", generatePositionComponentState(adventurer.getPositionComponent()));

		jsonAdventurer.add("spells", spellSaveManager.generateSpellsStateArray(adventurer.getSpells()));

		jsonAdventurer.add("inventory", generateInventoryStateArray(adventurer.getCharacterInventory()));

		// Equipped items are found by walking the adventurer's own item slots, so only items
		// sitting in one of those slots are saved.
		jsonAdventurer.add("equippedItemCollection", generateEquippedItemCollectionStateArray(adventurer.getItemSlots(), adventurer.getEquippedItemCollection()));

		jsonAdventurer.addProperty("skillPoints", adventurer.getSkillPoints());
		jsonAdventurer.addProperty("initialSpellSkillPoint", adventurer.getInitialSpellSkillPoint());

		// Each upgrade column is saved under its own key, and loading matches a column only
		// against its own array.
		jsonAdventurer.add("upgrades1", generateUpgradePurchasedState(adventurer.getUpgradeColumn1().getUpgrades()));
		jsonAdventurer.add("upgrades2", generateUpgradePurchasedState(adventurer.getUpgradeColumn2().getUpgrades()));
		jsonAdventurer.add("upgrades3", generateUpgradePurchasedState(adventurer.getUpgradeColumn3().getUpgrades()));
		jsonAdventurer.add("upgrades4", generateUpgradePurchasedState(adventurer.getUpgradeColumn4().getUpgrades()));

		return jsonAdventurer;
	}

	private Character loadAdventurerState(JsonObject jsonAdventurer) {
		// Every field is read before any object is built, so missing nested objects show up as
		// nulls that the load helpers below receive.
		String adventurerName = Save.getString(jsonAdventurer, "adventurerName");
		int adventurerCharacterClass = Save.getInt(jsonAdventurer, "characterClass");
		int adventurerCharacterType = Save.getInt(jsonAdventurer, "characterType");
		String spriteName = Save.getString(jsonAdventurer, "spriteName");

		JsonObject jsonCharacteristicsComponent = jsonAdventurer.getAsJsonObject("characteristicsComponent");
		JsonObject jsonPositionComponent = jsonAdventurer.getAsJsonObject("positionComponent");
		JsonArray jsonSpells = jsonAdventurer.getAsJsonArray("spells");
		JsonArray jsonInventory = jsonAdventurer.getAsJsonArray("inventory");
		JsonArray jsonEquippedItemCollection = jsonAdventurer.getAsJsonArray("equippedItemCollection");
		int skillPoints = Save.getInt(jsonAdventurer, "skillPoints");
		int initialSpellSkillPoint = Save.getInt(jsonAdventurer, "initialSpellSkillPoint");
		JsonArray jsonUpgrades1 = jsonAdventurer.getAsJsonArray("upgrades1");
		JsonArray jsonUpgrades2 = jsonAdventurer.getAsJsonArray("upgrades2");
		JsonArray jsonUpgrades3 = jsonAdventurer.getAsJsonArray("upgrades3");
		JsonArray jsonUpgrades4 = jsonAdventurer.getAsJsonArray("upgrades4");

		CharacterClass characterClass = CharacterClass.getCharacterClass(adventurerCharacterClass);
		CharacterType characterType = CharacterType.getCharacterType(adventurerCharacterType);
		// The description comes from a static map keyed by class and supplies the behaviors used
		// to build the brain on the next lines.
		CharacterClassDescription characterClassDescription = CharacterClassDescriptions.CharacterClassDescriptionsMap.get(characterClass);

		// Every adventurer gets its own new Inventory, which the loaded items are added to below.
		Inventory adventurerInventory = new Inventory(state);

		Character adventurer = new Character(state, adventurerName, characterType, characterClass, characterClassDescription, adventurerInventory);
		adventurer.setCharacterBrain(state.gameLogic.createAdventurerBrain(characterClassDescription.createBehaviors()));
		adventurer.setSprite(state.sprites.monsterSpritesheet.getSprite(spriteName));

		adventurer.setSkillPoints(skillPoints);
		adventurer.setInitialSpellSkillPoint(initialSpellSkillPoint);

		loadPositionComponentState(adventurer.getPositionComponent(), jsonPositionComponent);
		spellSaveManager.loadSpellStateArray(adventurer, jsonSpells);
		loadInventoryStateArray(adventurer.getCharacterInventory(), jsonInventory);
		// Equipment is restored before characteristics. Whatever equipItemFromSave changes, the
		// saved level, health, counters and derived values written next are the ones left in
		// place.
		loadEquippedItemCollectionStateArray(adventurer, jsonEquippedItemCollection);
		loadCharacteristicsComponentState(adventurer.getCharacteristicsComponent(), jsonCharacteristicsComponent);

		// Upgrades are matched by settings id rather than by position, so reordering a column's
		// upgrades does not break older save data.
		loadUpgradePurchasedState(adventurer.getUpgradeColumn1().getUpgrades(), jsonUpgrades1);
		loadUpgradePurchasedState(adventurer.getUpgradeColumn2().getUpgrades(), jsonUpgrades2);
		loadUpgradePurchasedState(adventurer.getUpgradeColumn3().getUpgrades(), jsonUpgrades3);
		loadUpgradePurchasedState(adventurer.getUpgradeColumn4().getUpgrades(), jsonUpgrades4);

		return adventurer;
	}

	// ---------- Upgrades purchased state ----------

	private JsonArray generateUpgradePurchasedState(List<Upgrade> upgrades) {
		JsonArray jsonArray = new JsonArray();

		int upgradesSize = upgrades.size();

		for (int i = 0; i < upgradesSize; i++) {
			Upgrade upgrade = upgrades.get(i);

			String settingsId = null;
			// Only SkillUpgrade and SpellUpgrade carry a settings id. Any other upgrade is logged
			// by title and left out, so its purchased flag is not restored on load.
			if (upgrade instanceof SkillUpgrade) {
				settingsId = ((SkillUpgrade)upgrade).getSettingsObject().getSettingsId();
			} else if (upgrade instanceof SpellUpgrade) {
				settingsId = ((SpellUpgrade)upgrade).getSettingsObject().getSettingsId();
			}

			if (null != settingsId) {
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("settingsId", settingsId);
				jsonObject.addProperty("purchased", upgrade.isUpgradePurchased());
				jsonArray.add(jsonObject);
			} else {
				Log.error("AdventurerSaveManager.generateUpgradePurchasedState " + upgrade.getUpgradeTitle());
			}
		}

		return jsonArray;
	}

	private void loadUpgradePurchasedState(List<Upgrade> upgrades, JsonArray jsonArray) {
		// For each saved entry, the upgrade with the same settings id gets the saved purchased
		// flag. Upgrades without an entry keep the flag they had after the Character was
		// constructed.
		int size = jsonArray.size();
		for (int i = 0; i < size; i++) {
			JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
			String settingsId = Save.getString(jsonObject, "settingsId");
			boolean purchased = Save.getBoolean(jsonObject, "purchased");

			Upgrade upgrade = findUpgrade(upgrades, settingsId);
			if (null != upgrade) {
				upgrade.setUpgradePurchased(purchased);
			} else {
				Log.error("AdventurerSaveManager.loadUpgradePurchasedState settingsId=" + settingsId);
			}
		}
	}

	/**
	 * Linear search that returns the first upgrade whose settings id equals the given one. For
	 * example, with ids "a", "b" and "c", searching for "b" returns the second upgrade after two
	 * comparisons. Upgrades of any other kind have a null id and never match, because equals(null)
	 * is false.
	 */
	private Upgrade findUpgrade(List<Upgrade> upgrades, String settingsId) {
		int size = upgrades.size();
		for (int i = 0; i < size; i++) {
			Upgrade upgrade = upgrades.get(i);

			String upgradeSettingsId = null;
			if (upgrade instanceof SkillUpgrade) {
				upgradeSettingsId = ((SkillUpgrade)upgrade).getSettingsObject().getSettingsId();
			} else if (upgrade instanceof SpellUpgrade) {
				upgradeSettingsId = ((SpellUpgrade)upgrade).getSettingsObject().getSettingsId();
			}

			if (settingsId.equals(upgradeSettingsId)) {
				return upgrade;
			}
		}
		return null;
	}

	// ---------- CharacteristicsComponent state ----------

	private JsonObject generateCharacteristicsComponentState(CharacteristicsComponent characteristicsComponent) {
		JsonObject jsonCharacteristicsComponent = new JsonObject();

		jsonCharacteristicsComponent.addProperty("characterLevel", characteristicsComponent.getCharacterLevel());
		jsonCharacteristicsComponent.addProperty("characterHealth", characteristicsComponent.getCharacterHealth());
		jsonCharacteristicsComponent.addProperty("characterSpirit", characteristicsComponent.getCharacterSpirit());
		// The key is "kills" rather than the getter's name; loadCharacteristicsComponentState
		// reads the same key.
		jsonCharacteristicsComponent.addProperty("kills", characteristicsComponent.getCharacterKills());

		jsonCharacteristicsComponent.add("damageComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getDamageComponent()));
		jsonCharacteristicsComponent.add("armorComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getArmorComponent()));
		jsonCharacteristicsComponent.add("attackRatingComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getAttackRatingComponent()));
		// The key is spelled "defenceRatingComponent", and the load side uses the identical
		// spelling, so both sides must change together.
		jsonCharacteristicsComponent.add("defenceRatingComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getDefenseRatingComponent()));
		jsonCharacteristicsComponent.add("maxHealthComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getMaxHealthComponent()));
		jsonCharacteristicsComponent.add("maxSpiritComponent", generateDerivedCharacteristicsComponent(characteristicsComponent.getMaxSpiritComponent()));

		jsonCharacteristicsComponent.addProperty("stunCount", characteristicsComponent.getStunCount());
		jsonCharacteristicsComponent.addProperty("minionKills", characteristicsComponent.getMinionKills());
		jsonCharacteristicsComponent.addProperty("damageGiven", characteristicsComponent.getDamageGiven());
		jsonCharacteristicsComponent.addProperty("damageReceived", characteristicsComponent.getDamageReceived());

		return jsonCharacteristicsComponent;
	}

	/**
	 * The level is restored first. The experience needed for the next level and the spell cost are
	 * then recomputed from that level through Calc instead of being read from the save.
	 */
	private void loadCharacteristicsComponentState(CharacteristicsComponent characteristicsComponent, JsonObject jsonCharacteristicsComponent) {
		int characterLevel = Save.getInt(jsonCharacteristicsComponent, "characterLevel");
		long characterHealth = Save.getLong(jsonCharacteristicsComponent, "characterHealth");
		long characterSpirit = Save.getLong(jsonCharacteristicsComponent, "characterSpirit");
		long characterKills = Save.getLong(jsonCharacteristicsComponent, "kills");

		JsonObject jsonDamageComponent = jsonCharacteristicsComponent.getAsJsonObject("damageComponent");
		JsonObject jsonArmorComponent = jsonCharacteristicsComponent.getAsJsonObject("armorComponent");
		JsonObject jsonAttackRatingComponent = jsonCharacteristicsComponent.getAsJsonObject("attackRatingComponent");
		JsonObject jsonDefenseRatingComponent = jsonCharacteristicsComponent.getAsJsonObject("defenceRatingComponent");
		JsonObject jsonMaxHealthComponent = jsonCharacteristicsComponent.getAsJsonObject("maxHealthComponent");
		JsonObject jsonMaxSpiritComponent = jsonCharacteristicsComponent.getAsJsonObject("maxSpiritComponent");

		int stunCount = Save.getInt(jsonCharacteristicsComponent, "stunCount");
		int minionKills = Save.getInt(jsonCharacteristicsComponent, "minionKills");
		long damageGiven = Save.getLong(jsonCharacteristicsComponent, "damageGiven");
		long damageReceived = Save.getLong(jsonCharacteristicsComponent, "damageReceived");

		characteristicsComponent.setCharacterLevel(characterLevel);
		characteristicsComponent.setExperienceForNextLevel(Calc.calculateExperiencePointsForLevel(characteristicsComponent.getCharacterLevel()));
		characteristicsComponent.setSpellCost(Calc.calculateSpellCostForLevel(characteristicsComponent.getCharacterLevel()));

		characteristicsComponent.setCharacterHealth(characterHealth);
		characteristicsComponent.setCharacterSpirit(characterSpirit);
		characteristicsComponent.setCharacterKills(characterKills);
		characteristicsComponent.setMinionKills(minionKills);
		characteristicsComponent.setStunCount(stunCount);

		characteristicsComponent.setDamageGiven(damageGiven);
		characteristicsComponent.setDamageReceived(damageReceived);

		// Each derived component is restored only when both the component and its JSON object
		// exist; otherwise it keeps its constructed values.
		loadDerivedCharacteristicsComponentState(characteristicsComponent.getDamageComponent(), jsonDamageComponent);
		loadDerivedCharacteristicsComponentState(characteristicsComponent.getArmorComponent(), jsonArmorComponent);
		loadDerivedCharacteristicsComponentState(characteristicsComponent.getAttackRatingComponent(), jsonAttackRatingComponent);
		loadDerivedCharacteristicsComponentState(characteristicsComponent.getDefenseRatingComponent(), jsonDefenseRatingComponent);
		loadDerivedCharacteristicsComponentState(characteristicsComponent.getMaxHealthComponent(), jsonMaxHealthComponent);
		loadDerivedCharacteristicsComponentState(characteristicsComponent.getMaxSpiritComponent(), jsonMaxSpiritComponent);

		// Attack turn duration and the two regeneration percentages are not saved. Every load sets
		// them to 12, 2 and 3, whatever values the adventurer had before saving.
		characteristicsComponent.setAttackTurnDuration(12);
		characteristicsComponent.setHealthRegenerationPercent(2);
		characteristicsComponent.setSpiritRegenerationPercent(3);
	}



	// ---------- DerivedCharacteristicsComponent state ----------

	private JsonObject generateDerivedCharacteristicsComponent(DerivedCharacteristicsComponent derivedCharacteristicsComponent) {
		// A character without this component produces no object for it.
		if (null == derivedCharacteristicsComponent) {
			return null;
		}

		JsonObject jsonObject = new JsonObject();

		jsonObject.addProperty("itemValue", derivedCharacteristicsComponent.getItemValue());
		jsonObject.addProperty("levelValue", derivedCharacteristicsComponent.getLevelValue());
		jsonObject.addProperty("spellBonusPercent", derivedCharacteristicsComponent.getSpellBonusPercent());
		jsonObject.addProperty("skillBonusPercent", derivedCharacteristicsComponent.getSkillBonusPercent());

		return jsonObject;
	}

	private void loadDerivedCharacteristicsComponentState(DerivedCharacteristicsComponent derivedCharacteristicsComponent, JsonObject jsonObject) {
		if ((null == derivedCharacteristicsComponent) || (null == jsonObject)) {
			return;
		}

		// Values are read as long and int to match what the generate side wrote with the
		// component's getters.
		long itemValue = Save.getLong(jsonObject, "itemValue");
		long levelValue = Save.getLong(jsonObject, "levelValue");
		int spellBonusPercent = Save.getInt(jsonObject, "spellBonusPercent");
		int skillBonusPercent = Save.getInt(jsonObject, "skillBonusPercent");

		// A negative saved value such as -1 is replaced by Integer.MAX_VALUE, which is 2147483647
		// once widened into the long. Zero and positive values pass through unchanged.
		if (levelValue < 0) {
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



	// ---------- PositionComponent state ----------

	private JsonObject generatePositionComponentState(PositionComponent positionComponent) {
		Room currentRoom = positionComponent.getCurrentRoom();
		Hallway currentHallway = positionComponent.getCurrentHallway();
		// -1 marks "no room" or "no hallway". The load side only resolves ids greater than -1, so
		// real ids must be non-negative to round-trip.
		int roomId = (null != currentRoom) ? currentRoom.getRoomId() : -1;
		int hallwayId = (null != currentHallway) ? currentHallway.getHallwayId() : -1;

		JsonObject jsonObject = new JsonObject();

		jsonObject.addProperty("levelX", positionComponent.getLevelX());
		jsonObject.addProperty("levelY", positionComponent.getLevelY());
		jsonObject.addProperty("worldX", positionComponent.getWorldX());
		jsonObject.addProperty("worldY", positionComponent.getWorldY());

		jsonObject.addProperty("roomId", roomId);
		// The floor index is always written, but it is restored only when a hallway id is present.
		jsonObject.addProperty("floorPositionIndex", positionComponent.getHallwayFloorPositionIndex());
		jsonObject.addProperty("hallwayId", hallwayId);

		return jsonObject;
	}

	private void loadPositionComponentState(PositionComponent positionComponent, JsonObject jsonObject) {
		int levelX = Save.getInt(jsonObject, "levelX");
		int levelY = Save.getInt(jsonObject, "levelY");
		int worldX = Save.getInt(jsonObject, "worldX");
		int worldY = Save.getInt(jsonObject, "worldY");

		int roomId = Save.getInt(jsonObject, "roomId");
		int hallwayId = Save.getInt(jsonObject, "hallwayId");
		int floorPositionIndex = Save.getInt(jsonObject, "floorPositionIndex");

		// Level and world coordinates are always restored. Room and hallway references are
		// resolved by id through state.level, so the level must already be loaded with matching
		// ids.
		positionComponent.setLevelPosition(levelX, levelY);
		positionComponent.setWorldPosition(worldX, worldY);
		if (roomId > -1) {
			positionComponent.setCurrentRoom(state.level.getRoomById(roomId));
		}
		if (hallwayId > -1) {
			positionComponent.setCurrentHallway(state.level.getHallwayById(hallwayId));
			positionComponent.setHallwayFloorPositionIndex(floorPositionIndex);
		}
	}

	// ---------- Inventory state ----------

	private JsonArray generateInventoryStateArray(Inventory inventory) {
		JsonArray jsonInventoryArray = new JsonArray();

		// A null inventory is saved as an empty array, which loads as an adventurer with no items.
		if (null != inventory) {
			List<Item> items = inventory.getItems();
			for (int j = 0; j < items.size(); j++) {
				JsonObject jsonItem = itemSaveManager.generateItemState(items.get(j));
				jsonInventoryArray.add(jsonItem);
			}
		}

		return jsonInventoryArray;
	}

	private void loadInventoryStateArray(Inventory inventory, JsonArray inventoryArray) {
		if (null == inventoryArray) {
			return;
		}

		int inventorySize = inventoryArray.size();
		for (int i = 0; i < inventorySize; i++) {
			JsonObject jsonInventoryItem = inventoryArray.get(i).getAsJsonObject();
			// Items that ItemSaveManager cannot rebuild come back as null and are dropped, not
			// added as empty entries.
			Item item = itemSaveManager.loadItemState(jsonInventoryItem);
			if (null != item) {
				inventory.addItem(item);
			}
		}
	}

	// ---------- EquippedItemCollection state ----------

	private JsonArray generateEquippedItemCollectionStateArray(List<ItemSlot> adventurerItemSlots, EquippedItemCollection equippedItemCollection) {
		JsonArray jsonEquippedItemCollectionArray = new JsonArray();

		// When either input is missing, the error is logged and an empty array is saved, so that
		// adventurer reloads with nothing equipped.
		if ((null == equippedItemCollection) || (null == adventurerItemSlots)) {
			Log.error("AdventurerSaveManager.generateEquippedItemCollectionStateArray failed to generate equipped item state array");
			return jsonEquippedItemCollectionArray;
		}

		List<ItemSlot> itemSlots = adventurerItemSlots;
		for (int i = 0; i < itemSlots.size(); i++) {
			ItemSlot itemSlot = itemSlots.get(i);
			// Empty slots are skipped, and the slot itself is not recorded. Only the item is
			// saved, and equipItemFromSave has to place it again on load.
			Item item = equippedItemCollection.getEquippedItem(itemSlot);
			if (null != item) {
				JsonObject jsonItem = itemSaveManager.generateItemState(item);
				jsonEquippedItemCollectionArray.add(jsonItem);
			}
		}

		return jsonEquippedItemCollectionArray;
	}

	private void loadEquippedItemCollectionStateArray(Character adventurer, JsonArray jsonEquippedItemCollectionArray) {
		if (null == jsonEquippedItemCollectionArray) {
			return;
		}

		int jsonEquippedItemCollectionArraySize = jsonEquippedItemCollectionArray.size();
		for (int i = 0; i < jsonEquippedItemCollectionArraySize; i++) {
			JsonObject jsonInventoryItem = jsonEquippedItemCollectionArray.get(i).getAsJsonObject();
			Item item = itemSaveManager.loadItemState(jsonInventoryItem);
			if (null != item) {
				// Items are equipped in saved order, which follows the order of the adventurer's
				// item slots at save time.
				adventurer.equipItemFromSave(item);
			}
		}
	}
}
