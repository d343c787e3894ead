/*
 * Fills a room with monsters for a challenge run. generateEncounter derives one monster level from
 * the current challenge number and dungeon number, unlocks that level if needed, and dispatches by
 * room type. Each builder adds bosses first, then guardians and normal monsters of one randomly
 * picked type in an order set by the room type, with 70 monsters in total. It then names and
 * initializes the shared encounter. Bosses are created BOSS_LEVEL_BONUS levels above the rest.
 */
package com.solnevan.c2.model.encounter;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.ChallengeCastle;
import com.solnevan.c2.model.character.GuardianMonsterCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.dungeon.ChallengeDungeon;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.level.RoomType;
import com.solnevan.c2.model.monster.BossInfoPair;
import com.solnevan.c2.model.monster.BossInfoPairs;
import com.solnevan.c2.model.monster.GuardianDescriptions;
import com.solnevan.c2.model.monster.MonsterNameGenerator;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

public class ChallengeEncounterGenerator implements EncounterGenerator {
	public static final int BOSS_LEVEL_BONUS = 10;

	/**
	 * Total monsters per encounter; the last group in each builder takes whatever count remains.
	 */
	private static final int NORMAL_MAX_ENEMIES = 70;

	private static final int MONSTER_LEVEL_PER_CHALLENGE_NUMBER = 25;

	private final State state;
	private final GameWorld gameWorld;
	private final MonsterNameGenerator monsterNameGenerator;
	private final EncounterNameGenerator encounterNameGenerator;

	public ChallengeEncounterGenerator(State state,
									   GameWorld gameWorld,
									   MonsterNameGenerator monsterNameGenerator) {
		this.state = state;
		this.gameWorld = gameWorld;
		this.monsterNameGenerator = monsterNameGenerator;

		encounterNameGenerator = new EncounterNameGenerator(state);
	}

	/**
	 * The casts require the current dungeon or castle to be a challenge type, or a
	 * ClassCastException is thrown. The dungeon is checked before the castle, and with neither the
	 * number falls back to 1 after an error is logged.
	 */
	private int getChallengeDungeonNumber() {
		if (gameWorld.currentDungeon != null) {
			return ((ChallengeDungeon) gameWorld.currentDungeon).getDungeonNumber();
		} else if (gameWorld.currentCastle != null) {
			return ((ChallengeCastle) gameWorld.currentCastle).getCastleDungeonNumber();
		} else {
			Log.error("ChallengeEncounterGenerator.getChallengeDungeonNumber() No current dungeon or castle!");
			return 1;
		}
	}

	/**
	 * Clamped to at least 1, so every count and level derived from it has a positive base.
	 */
	private int getCurrentChallengeNumber() {
		 return Math.max(1, state.challengeManager.getCurrentChallengeNumber());
	}

	@Override
	public void generateEncounter(Room room) {
		// Generation proceeds only when the current encounter reports finished; otherwise it
		// returns without adding monsters.
		if (!state.encounter.isEncounterFinished()) {
			Log.info("ChallengeEncounterGenerator: Encounter already finished - NO MONSTERS GENERATED");
			return;
		}

		state.monsterManager.setMonsterRoom(room);

		int monsterLevel = getMonsterLevel();
		if (!gameWorld.monsterTypeManager.isMonsterLevelUnlocked(monsterLevel)) {
			gameWorld.monsterTypeManager.setMonsterLevelUnlocked(monsterLevel);
		}

		RoomType roomType = room.getRoomType();
		if (roomType == RoomType.NORMAL || roomType == RoomType.TREASURE) {
			generateNormalEncounter(room, monsterLevel);
		} else if (roomType == RoomType.GUARDIAN) {
			generateGuardianEncounter(room, monsterLevel);
		} else if (roomType == RoomType.BOSS) {
			generateBossEncounter(room, monsterLevel);
		} else {
			Log.info("ChallengeEncounterGenerator: unexpected room type: " + roomType);
		}
	}

	/**
	 * Level is 25 per challenge number plus one per dungeon past the first, e.g. challenge 2 in
	 * dungeon 3 gives 2 × 25 + 2 = 52, and bosses there get 62.
	 */
	private int getMonsterLevel() {
		int levelBonus = Math.max(0, (getChallengeDungeonNumber() - 1));
		int monsterLevel = (Math.max(1, getCurrentChallengeNumber()) * MONSTER_LEVEL_PER_CHALLENGE_NUMBER) + levelBonus;
		return monsterLevel;
	}

	private int getNormalEncounterBossCount() {
		return getCurrentChallengeNumber() + 1;
	}

	private int getNormalEncounterGuardianCount() {
		return (getCurrentChallengeNumber() * 2) + 3;
	}

	private int getGuardianEncounterBossCount() {
		return (getCurrentChallengeNumber() * 2) + 3;
	}

	private int getGuardianEncounterNormalMonsterCount() {
		return 15 + Rand.randomInt(10);
	}

	private int getBossEncounterBossCount() {
		return (getCurrentChallengeNumber() * 2) + 3;
	}

	private int getBossEncounterGuardianCount() {
		return (getCurrentChallengeNumber() * 3) + 10;
	}

	/**
	 * At challenge 2 this adds 3 bosses and 7 guardians, leaving 60 of the 70 slots for normal
	 * monsters of a single type. The loops stop at the cap, so a high enough challenge number
	 * fills all 70 slots with bosses.
	 */
	private void generateNormalEncounter(Room room, int monsterLevel) {
		int enemyCount = NORMAL_MAX_ENEMIES;

		// Add Boss monsters
		int bossMonsterCount = getNormalEncounterBossCount();
		for (int i = 0; i < bossMonsterCount && enemyCount > 0; i++, enemyCount--) {
			addBoss(room, monsterLevel);
		}

		// Add Guardian monsters
		int guardianMonsterCount = getNormalEncounterGuardianCount();
		for (int i = 0; i < guardianMonsterCount && enemyCount > 0; i++, enemyCount--) {
			addGuardian(room, monsterLevel);
		}

		MonsterType normalMonsterType = gameWorld.monsterTypeManager.pickRandomMonsterType();

		for (int i = 0; i < enemyCount; i++) {
			state.monsterManager.addMonster(state.characterLogic.createMonsterCharacter(room, normalMonsterType));
		}

		String encounterBaseName = monsterNameGenerator.getMonsterName(normalMonsterType.getPluralMonsterName());
		String encounterName = encounterNameGenerator.generateEncounterName(encounterBaseName, monsterLevel);
		// bossMonsterCount is the requested count, at least 2 here, so this passes true.
		state.encounter.initializeEncounter(encounterName, (bossMonsterCount > 0));
	}

	/**
	 * Bosses come first, then 15 plus a random extra of normal monsters, and guardians fill every
	 * remaining slot; at challenge 2 that is 7 bosses, so guardians take 63 minus the normal
	 * count.
	 */
	private void generateGuardianEncounter(Room room, int monsterLevel) {
		int enemyCount = NORMAL_MAX_ENEMIES;

		// Add Boss monsters
		int bossMonsterCount = getGuardianEncounterBossCount();
		for (int i = 0; i < bossMonsterCount && enemyCount > 0; i++, enemyCount--) {
			addBoss(room, monsterLevel);
		}

		MonsterType normalMonsterType = gameWorld.monsterTypeManager.pickRandomMonsterType();

		// Add Normal monsters
		int normalMonsterCount = getGuardianEncounterNormalMonsterCount();
		for (int i = 0; i < normalMonsterCount && enemyCount > 0; i++, enemyCount--) {
			state.monsterManager.addMonster(state.characterLogic.createMonsterCharacter(room, normalMonsterType));
		}

		// Add Guardian monsters
		for (int i = 0; i < enemyCount; i++) {
			addGuardian(room, monsterLevel);
		}

		String encounterBaseName;
		// The castle name takes precedence here, while getChallengeDungeonNumber checks the
		// dungeon first.
		if (gameWorld.currentCastle != null) {
			encounterBaseName = monsterNameGenerator.getGuardianName(gameWorld.currentCastle.getCastleName());
		} else if (gameWorld.currentDungeon != null) {
			encounterBaseName = monsterNameGenerator.getGuardianName(gameWorld.currentDungeon.getDungeonName());
		} else {
			encounterBaseName = monsterNameGenerator.getGuardianName("Unknown Castle");
		}
		String encounterName = encounterNameGenerator.generateEncounterName(encounterBaseName, monsterLevel);
		state.encounter.initializeEncounter(encounterName, (bossMonsterCount > 0));
	}

	/**
	 * At challenge 2 this adds 7 bosses and 16 guardians, leaving 47 slots for normal monsters;
	 * the encounter is always flagged as having bosses.
	 */
	private void generateBossEncounter(Room room, int monsterLevel) {
		int enemyCount = NORMAL_MAX_ENEMIES;

		// Add Boss monsters
		int bossMonsterCount = getBossEncounterBossCount();
		for (int i = 0; i < bossMonsterCount && enemyCount > 0; i++, enemyCount--) {
			addBoss(room, monsterLevel);
		}

		// Add Guardian monsters
		int guardianMonsterCount = getBossEncounterGuardianCount();
		for (int i = 0; i < guardianMonsterCount && enemyCount > 0; i++, enemyCount--) {
			addGuardian(room, monsterLevel);
		}

		MonsterType normalMonsterType = gameWorld.monsterTypeManager.pickRandomMonsterType();

		// Add Normal monsters
		for (int i = 0; i < enemyCount; i++) {
			state.monsterManager.addMonster(state.characterLogic.createMonsterCharacter(room, normalMonsterType));
		}

		String encounterBaseName;
		if (gameWorld.currentCastle != null) {
			encounterBaseName = monsterNameGenerator.getBossName(gameWorld.currentCastle.getCastleName());
		} else if (gameWorld.currentDungeon != null) {
			encounterBaseName = monsterNameGenerator.getBossName(gameWorld.currentDungeon.getDungeonName());
		} else {
			encounterBaseName = monsterNameGenerator.getBossName("Unknown Castle");
		}
		String encounterName = encounterNameGenerator.generateBossEncounterName(encounterBaseName, monsterLevel);
		state.encounter.initializeEncounter(encounterName, true);
	}

	/**
	 * Picks a boss pairing by random index into BossInfoPairs.PAIRS and creates it
	 * BOSS_LEVEL_BONUS levels above the encounter level.
	 */
	private void addBoss(Room room, int monsterLevel) {
		BossInfoPair bossInfoPair = BossInfoPairs.PAIRS.get(Rand.randomInt(BossInfoPairs.PAIRS.size()));
		state.monsterManager.addMonster(state.characterLogic.createBoss(bossInfoPair, monsterLevel + BOSS_LEVEL_BONUS, room));
	}

	/**
	 * Guardians use the encounter level unchanged, with a class description from
	 * GuardianDescriptions.getRandom.
	 */
	private void addGuardian(Room room, int monsterLevel) {
		CharacterClassDescription<GuardianMonsterCharacter> guardianClassDescription = GuardianDescriptions.getRandom();
		state.monsterManager.addMonster(state.characterLogic.createGuardian(guardianClassDescription, monsterLevel, room));
	}

	@Override
	public void onLanguageChange() {
		monsterNameGenerator.onLanguageChange();
	}
}
