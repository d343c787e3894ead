/*
 * Holds every model and logic component of one game world as public fields that subclass
 * constructors fill in, plus per-run values such as the turn number, current dungeon or castle,
 * win flag and victory count. The reset methods call into those components, so they can run only
 * after a subclass has assigned them. resetModelsCommon is the part shared by save loading,
 * continuing and new challenges. initializeState resets potions, farms and shops once and then
 * records that it has run.
 */
package com.solnevan.c2.model.gameWorld;

import com.solnevan.c2.logic.CastleLogic;
import com.solnevan.c2.logic.DeathLogic;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleManager;
import com.solnevan.c2.model.castle.RegionGrid;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.encounter.EncounterGenerator;
import com.solnevan.c2.model.farm.FarmManager;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.model.party.PartyGoal;
import com.solnevan.c2.model.potion.PotionCreator;
import com.solnevan.c2.model.potion.PotionInventory;
import com.solnevan.c2.model.potion.PotionSettings;
import com.solnevan.c2.model.shop.ShopManager;
import com.solnevan.c2.model.treasure.TreasureChestManager;
import com.solnevan.c2.model.upgrade.UpgradeCollections;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.model.world.WorldTerrainGenerator;
import com.solnevan.c2.util.Log;

public class GameWorld {

	public TreasureChestManager treasureChestManager;
	public PotionInventory potionInventory;
	public UpgradeCollections upgradeCollections;

	protected WorldTerrainGenerator terrainGenerator;
	public Level level;
	public World world;
	public RegionGrid regionGrid;
	public PotionCreator potionCreator;
	public EncounterGenerator encounterGenerator;
	public MonsterTypeManager monsterTypeManager;
	public CastleManager castleManager;
	public DungeonManager dungeonManager;
	public FarmManager farmManager;
	public ShopManager shopManager;
	public PartyGoal partyGoal;
	public PotionSettings potionSettings;

	public DeathLogic deathLogic;
	public CastleLogic castleLogic;

	// dynamic values
	public long turnNumber = 0L;
	/**
	 * The current castle and dungeon are cleared on every common reset; encounter generators read
	 * them to name bosses and guardians.
	 */
	public Dungeon currentDungeon;
	public Castle currentCastle;
	public boolean worldActive = true;
	public boolean gameWon = false;
	public int victoryCount = 0;

	// state selection fields
	public final WorldIdentifier worldIdentifier;

	public ViewSettings viewSettings;

	// initialization field
	private boolean initialized;

	public GameWorld(WorldIdentifier worldIdentifier) {
		this.worldIdentifier = worldIdentifier;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void initializeState() {
		if (initialized) {
			return;
		}

		potionInventory.resetPotionInventory();
		farmManager.resetFarmManager();
		shopManager.resetShopManager();

		initialized = true;
	}

	/**
	 * Unlike resetForContinue, this discards dungeon cost and castle level progress, and it can
	 * also zero the victory count.
	 */
	public void resetForSaveLoad(boolean resetVictoryCount) {
		dungeonManager.resetDungeonManager();
		castleManager.resetCastleManager();
		upgradeCollections.resetCollections();
		monsterTypeManager.resetMonsterTypeManager();
		resetModelsCommon(resetVictoryCount);
	}

	public void resetForContinue() {
		DungeonManager dungeons = dungeonManager;
		// Progress is read before the reset clears it and written back afterwards; with 3 farmed
		// dungeons, the new dungeon cost level is 3.
		int max = dungeons.getFarmedDungeons().size();
		dungeons.resetDungeonManager();
		dungeons.setDungeonCostLevel(max);

		CastleManager castle = castleManager;
		// The next required monster level survives the castle reset in the same way.
		int maxLevel = castle.getNextRequiredMonsterLevel();
		castle.resetCastleManager();
		castle.setNextRequiredMonsterLevel(maxLevel);

		resetModelsCommon(false);
	}

	public WorldTerrainGenerator getTerrainGenerator() {
		return terrainGenerator;
	}

	protected void resetModelsCommon(boolean resetVictoryCount) {
		Log.info("  - GameWorld resetModelsCommon()");
		// Encounter stores turnNumber as an encounter's start turn, so start turns count from 0
		// again after this reset.
		turnNumber = 0L;
		gameWon = false;
		if (resetVictoryCount) {
			victoryCount = 0;
		}

		worldActive = true;
		level.resetLevel();

		currentDungeon = null;
		currentCastle = null;

		potionInventory.resetPotionInventory();
		potionSettings.deactivateAll();

		farmManager.resetFarmManager();
		shopManager.resetShopManager();

		partyGoal.resetPartyGoal();
	}

	/**
	 * Only these four components are told about a language change.
	 */
	public void onLanguageChange() {
		deathLogic.onLanguageChange();
		castleManager.onLanguageChange();
		dungeonManager.onLanguageChange();
		encounterGenerator.onLanguageChange();
	}

	/**
	 * Loads the upgrade collections without the reset steps of initializeState.
	 */
	public void loadState() {
		upgradeCollections.loadCollections();
	}
}
