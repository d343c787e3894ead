/*
 * Builds the classic-mode game world by assigning classic-specific managers, generators and logic
 * to the fields of GameWorld, with no current dungeon or castle. It adds no methods of its own, so
 * initialization and resets follow the base class unchanged.
 */
package com.solnevan.c2.model.gameWorld;

import com.solnevan.c2.State;
import com.solnevan.c2.logic.CastleLogic;
import com.solnevan.c2.logic.ClassicDeathLogic;
import com.solnevan.c2.model.castle.ClassicCastleGenerator;
import com.solnevan.c2.model.castle.ClassicCastleManager;
import com.solnevan.c2.model.castle.RegionGrid;
import com.solnevan.c2.model.dungeon.ClassicDungeonGenerator;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.encounter.ClassicEncounterGenerator;
import com.solnevan.c2.model.farm.FarmManager;
import com.solnevan.c2.model.level.ClassicLevel;
import com.solnevan.c2.model.level.LevelTileGrid;
import com.solnevan.c2.model.monster.ClassicMonsterTypeManager;
import com.solnevan.c2.model.monster.MonsterNameGenerator;
import com.solnevan.c2.model.monster.MonsterRaces;
import com.solnevan.c2.model.party.PartyGoal;
import com.solnevan.c2.model.potion.PotionCreator;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.potion.PotionInventory;
import com.solnevan.c2.model.potion.PotionSettings;
import com.solnevan.c2.model.shop.ShopManager;
import com.solnevan.c2.model.treasure.TreasureChestManager;
import com.solnevan.c2.model.upgrade.ClassicUpgradeCollections;
import com.solnevan.c2.model.world.ClassicWorldTerrainGenerator;
import com.solnevan.c2.model.world.World;

public class ClassicGameWorld extends GameWorld {

	public ClassicGameWorld(State state, MonsterRaces monsterRaces, MonsterNameGenerator monsterNameGenerator, LevelTileGrid roomTypeTileGrid) {
		super(WorldIdentifier.CLASSIC);

		treasureChestManager = new TreasureChestManager(state);
		potionInventory = new PotionInventory(this, state.globalState.gameOptions);
		upgradeCollections = new ClassicUpgradeCollections(state);

		// worldActive is not set here and keeps the field's default of true.
		currentDungeon = null;
		currentCastle = null;

		// The terrain generator is created before the world, which is built around it.
		terrainGenerator = new ClassicWorldTerrainGenerator(state);
		level = new ClassicLevel(state, roomTypeTileGrid);
		world = new World(state, terrainGenerator, WorldIdentifier.CLASSIC);
		// The region grid comes before the castle generator, which takes it, and the castle
		// manager comes before the dungeon generator, which takes that.
		regionGrid = new RegionGrid(100, 100, 16);

		potionCreator = new PotionCreator(state, this, PotionDescriptions.CLASSIC_DESCRIPTIONS);
		// The classic encounter generator gets only the state and the monster name generator, and
		// builds its own encounter name generator.
		encounterGenerator = new ClassicEncounterGenerator(state, monsterNameGenerator);
		monsterTypeManager = new ClassicMonsterTypeManager(state, monsterRaces);
		castleManager = new ClassicCastleManager(state, new ClassicCastleGenerator(state, regionGrid));
		dungeonManager = new DungeonManager(state, new ClassicDungeonGenerator(state, castleManager));
		farmManager = new FarmManager(state);
		shopManager = new ShopManager(state);
		// The base PartyGoal, DungeonManager and CastleLogic are used here, where the challenge
		// world uses its own subclasses.
		partyGoal = new PartyGoal(state, this);
		potionSettings = new PotionSettings();

		deathLogic = new ClassicDeathLogic(state);
		castleLogic = new CastleLogic(state);

		viewSettings = new ViewSettings(true, true, true, false);
	}
}
