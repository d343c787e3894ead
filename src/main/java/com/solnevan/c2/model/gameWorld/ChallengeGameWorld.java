/*
 * Builds the challenge-mode game world by wiring challenge-specific managers, generators and logic
 * into the fields of GameWorld, starting with no current dungeon or castle and the world active.
 * initializeState runs once and adds loading of the upgrade collections. resetForNewChallenge
 * clears the shared models, then resets the world position, castles, dungeons and monster types
 * before placing treasure chests for the fresh level.
 */
package com.solnevan.c2.model.gameWorld;

import com.solnevan.c2.State;
import com.solnevan.c2.logic.ChallengeCastleLogic;
import com.solnevan.c2.logic.ChallengeDeathLogic;
import com.solnevan.c2.model.castle.ChallengeCastleGenerator;
import com.solnevan.c2.model.castle.ChallengeCastleManager;
import com.solnevan.c2.model.castle.RegionGrid;
import com.solnevan.c2.model.dungeon.ChallengeDungeonGenerator;
import com.solnevan.c2.model.dungeon.ChallengeDungeonManager;
import com.solnevan.c2.model.encounter.ChallengeEncounterGenerator;
import com.solnevan.c2.model.farm.FarmManager;
import com.solnevan.c2.model.level.ChallengeLevel;
import com.solnevan.c2.model.level.LevelTileGrid;
import com.solnevan.c2.model.monster.ChallengeMonsterTypeManager;
import com.solnevan.c2.model.monster.MonsterNameGenerator;
import com.solnevan.c2.model.monster.MonsterRaces;
import com.solnevan.c2.model.party.ChallengePartyGoal;
import com.solnevan.c2.model.potion.PotionCreator;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.potion.PotionInventory;
import com.solnevan.c2.model.potion.PotionSettings;
import com.solnevan.c2.model.shop.ShopManager;
import com.solnevan.c2.model.treasure.TreasureChestManager;
import com.solnevan.c2.model.upgrade.ChallengeUpgradeCollections;
import com.solnevan.c2.model.world.ChallengeWorldTerrainGenerator;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.util.Log;

public class ChallengeGameWorld extends GameWorld {

	public ChallengeGameWorld(State state, MonsterRaces monsterRaces, MonsterNameGenerator monsterNameGenerator, LevelTileGrid roomTypeTileGrid) {
		super(WorldIdentifier.CHALLENGE);

		treasureChestManager = new TreasureChestManager(state);
		potionInventory = new PotionInventory(this, state.globalState.gameOptions);
		upgradeCollections = new ChallengeUpgradeCollections(state);

		currentDungeon = null;
		currentCastle = null;

		worldActive = true;

		terrainGenerator = new ChallengeWorldTerrainGenerator(state);
		level = new ChallengeLevel(state, roomTypeTileGrid);
		world = new World(state, terrainGenerator, WorldIdentifier.CHALLENGE);
		// The region grid must exist before the castle generator below, which receives it.
		regionGrid = new RegionGrid(100, 100, 10);

		potionCreator = new PotionCreator(state, this, PotionDescriptions.CHALLENGE_DESCRIPTIONS);
		// Unlike the classic generator, the challenge generator also receives this game world.
		encounterGenerator = new ChallengeEncounterGenerator(state, this, monsterNameGenerator);
		monsterTypeManager = new ChallengeMonsterTypeManager(state, monsterRaces);
		// The castle manager is created before the dungeon manager because the dungeon generator
		// takes it as an argument.
		castleManager = new ChallengeCastleManager(state, new ChallengeCastleGenerator(state, regionGrid));
		dungeonManager = new ChallengeDungeonManager(state, new ChallengeDungeonGenerator(state, castleManager));
		farmManager = new FarmManager(state);
		shopManager = new ShopManager(state);
		partyGoal = new ChallengePartyGoal(state, this);
		potionSettings = new PotionSettings();

		deathLogic = new ChallengeDeathLogic(state);
		castleLogic = new ChallengeCastleLogic(state);

		viewSettings = new ViewSettings(false, false, false, true);
	}

	@Override
	public void initializeState() {
		// This check keeps the collections from loading a second time; the base method's own check
		// would only skip its resets.
		if (isInitialized()) {
			return;
		}

		super.initializeState();

		upgradeCollections.loadCollections();
	}

	public void resetForNewChallenge() {
		Log.info("  - ChallengeGameWorld resetForNewChallenge()");
		// Passing false keeps the victory count across challenges; this call also resets the
		// level, potions, farms, shops and party goal.
		resetModelsCommon(false);

		world.setWorldToInitialGridCell();
		castleManager.resetCastleManager();
		dungeonManager.resetDungeonManager();
		monsterTypeManager.resetMonsterTypeManager();
		// Chests are placed last, after resetModelsCommon has reset the level.
		treasureChestManager.initializeTreasureChestsForLevel();
	}
}
