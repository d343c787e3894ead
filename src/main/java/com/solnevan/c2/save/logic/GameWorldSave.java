/*
 * Converts a GameWorld to and from a Gson JsonObject by handing each sub-manager to its own *Save
 * helper and storing the results under the fixed keys below. Writing copies the scalar flags and
 * counters first, then nests each manager's state; the level and treasure-chest entries are
 * written only for an inactive CLASSIC world. Loading reads the same keys back into an existing
 * GameWorld in a fixed order, because later steps resolve references against managers restored
 * earlier. The world identifier is written but never read here, so the caller's GameWorld must
 * already carry the right identifier before loading.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class GameWorldSave {

	private static final String VICTORY_COUNT = "victoryCountSlot";
	private static final String GAME_WON = "gameWon";
	private static final String WORLD_ACTIVE = "worldActive";
	private static final String LEVEL = "level";
	private static final String TREASURE_CHEST_MANAGER = "treasureChestManager";
	private static final String DUNGEON_MANAGER_STATE = "dungeonManagerState";
	private static final String CASTLE_MANAGER = "castleManager";
	private static final String SHOP_MANAGER = "shopManager";
	private static final String FARMS = "farms";
	private static final String MONSTER_TYPES = "monsterTypes";
	private static final String WORLD = "world";
	private static final String WORLD_IDENTIFIER = "worldIdentifier";
	private static final String CURRENT_DUNGEON = "currentDungeon";
	private static final String CURRENT_CASTLE = "currentCastle";
	private static final String POTION_INVENTORY = "potionInventory";
	private static final String TURN_NUMBER = "turnNumber";

	/**
	 * Returns a fresh object; populateGameWorldState writes the same keys into an object the
	 * caller already owns.
	 */
	public static JsonObject generateGameWorldState(GameWorld gameWorld) {
		JsonObject gameWorldState = new JsonObject();

		populateGameWorldState(gameWorld, gameWorldState);

		return gameWorldState;
	}

	/**
	 * Adds every key into saveState, replacing any same-named members already there, so the caller
	 * can share one object with other state.
	 */
	public static void populateGameWorldState(GameWorld gameWorld, JsonObject saveState) {
		saveState.addProperty(WORLD_IDENTIFIER, gameWorld.worldIdentifier.getCode());
		saveState.addProperty(WORLD_ACTIVE, gameWorld.worldActive);
		saveState.addProperty(GAME_WON, gameWorld.gameWon);
		saveState.addProperty(VICTORY_COUNT, gameWorld.victoryCount);
		saveState.addProperty(TURN_NUMBER, gameWorld.turnNumber);

		saveState.add(DUNGEON_MANAGER_STATE, DungeonManagerSave.generateDungeonManagerState(gameWorld.dungeonManager));

		JsonObject shopManagerState = ShopManagerSave.generateShopManagerState(gameWorld.shopManager);
		saveState.add(SHOP_MANAGER, shopManagerState);

		JsonObject castleManagerState = CastleManagerSave.generateCastleManagerState(gameWorld.castleManager);
		saveState.add(CASTLE_MANAGER, castleManagerState);

		JsonArray farmsState = FarmManagerSave.generateFarmStates(gameWorld.farmManager);
		saveState.add(FARMS, farmsState);

		saveState.add(CURRENT_DUNGEON, DungeonManagerSave.generateCurrentDungeonState(gameWorld.currentDungeon));
		saveState.add(CURRENT_CASTLE, CastleManagerSave.generateCurrentCastleState(gameWorld.currentCastle));
		saveState.add(MONSTER_TYPES, MonsterTypeManagerSave.generateState(gameWorld.monsterTypeManager));
		saveState.add(WORLD, WorldSave.generateWorldState(gameWorld.world));

		// Level and chest state appear in the output only when the world is not active and is
		// CLASSIC; loadGameWorldState tests the same condition before reading them back.
		if (!gameWorld.worldActive && gameWorld.worldIdentifier == WorldIdentifier.CLASSIC) {
			saveState.add(LEVEL, LevelSave.generateLevelState(gameWorld.level));
			saveState.add(TREASURE_CHEST_MANAGER, TreasureChestManagerSave.generateTreasureChestManagerState(gameWorld.treasureChestManager));
		}

		JsonArray potionInventoryState = PotionInventorySave.generatePotionInventoryState(gameWorld.potionInventory);
		saveState.add(POTION_INVENTORY, potionInventoryState);
	}

	/**
	 * Mutates gameWorld in place; a null saveState is logged and leaves gameWorld untouched. Order
	 * matters: the dungeon manager loads before the current dungeon, the castle manager before the
	 * current castle, the current dungeon before the level, and the level before the treasure
	 * chests.
	 */
	public static void loadGameWorldState(State state, GameWorld gameWorld, JsonObject saveState) {
		if (saveState == null) {
			Log.error("GameWorldSave.loadGameWorldState: saveState is null");
			return;
		}

		// worldActive is read here, before the level check further down, so that check uses the
		// saved flag rather than the prior in-memory value.
		gameWorld.worldActive = Save.getBoolean(saveState, WORLD_ACTIVE, true);
		gameWorld.gameWon = Save.getBoolean(saveState, GAME_WON);
		// A save without a victory count leaves the value gameWorld already held instead of
		// overwriting it.
		if (Save.hasProperty(saveState, VICTORY_COUNT)) {
			gameWorld.victoryCount = Save.getInt(saveState, VICTORY_COUNT);
		}
		gameWorld.turnNumber = Save.getLong(saveState, TURN_NUMBER);

		MonsterTypeManagerSave.loadState(gameWorld.monsterTypeManager,
				saveState.getAsJsonObject(MONSTER_TYPES), state.sprites.monsterSpritesheet);

		DungeonManagerSave.loadDungeonManagerState(gameWorld.dungeonManager, saveState.getAsJsonObject(DUNGEON_MANAGER_STATE));
		// The current dungeon is resolved against the dungeon manager restored on the line above,
		// so that load must come first.
		gameWorld.currentDungeon = DungeonManagerSave.loadCurrentDungeonState(gameWorld.dungeonManager,
				saveState.getAsJsonObject(CURRENT_DUNGEON));

		CastleManagerSave.loadCastleManagerState(gameWorld.castleManager, saveState.getAsJsonObject(CASTLE_MANAGER));
		// Purchasable dungeons are recomputed only after the castle manager has loaded and before
		// the current castle is resolved.
		gameWorld.dungeonManager.updatePurchasableDungeons();
		gameWorld.currentCastle = CastleManagerSave.loadCurrentCastleState(gameWorld.castleManager, saveState.getAsJsonObject(CURRENT_CASTLE));

		ShopManagerSave.loadShopManagerState(gameWorld.shopManager, saveState.getAsJsonObject(SHOP_MANAGER));

		FarmManagerSave.loadFarmStates(gameWorld.farmManager, saveState.getAsJsonArray(FARMS));

		if (!gameWorld.worldActive && gameWorld.worldIdentifier == WorldIdentifier.CLASSIC) {
			// The level receives the current dungeon resolved earlier, and the chest manager then
			// receives this freshly loaded level.
			LevelSave.loadLevelState(gameWorld.level, gameWorld.currentDungeon, saveState.getAsJsonObject(LEVEL));
			TreasureChestManagerSave.loadTreasureChestManagerState(state, gameWorld.treasureChestManager,
					gameWorld.level, saveState.getAsJsonArray(TREASURE_CHEST_MANAGER));
		}

		Log.info("GameWorldSave.loadGameWorldState(): Loading world state: " + gameWorld.worldIdentifier);
		WorldSave.loadWorldState(gameWorld.world, saveState.getAsJsonObject(WORLD));

		// Potion inventory loads last and is given the whole gameWorld, after every other part has
		// been restored.
		PotionInventorySave.loadPotionInventoryState(state, gameWorld, gameWorld.potionInventory,
				saveState.getAsJsonArray(POTION_INVENTORY));
	}
}
