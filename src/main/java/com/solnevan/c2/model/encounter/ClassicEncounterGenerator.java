/*
 * Fills a room with monsters when the shared encounter has finished, picking a normal, boss or
 * guardian encounter from the room type, then opens the encounter on state.encounter with a
 * localized name. Monster counts come from the upgrade settings' per-room minimum and maximum plus
 * the potion bonus. Monsters are registered with state.monsterManager after it has been pointed at
 * the room. Boss and guardian encounters both fill their ranks through addGuardianMonsters, so
 * guard counts and guardian levels follow the same rules in both.
 */
package com.solnevan.c2.model.encounter;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GuardianMonsterCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.level.RoomType;
import com.solnevan.c2.model.monster.BossInfoPair;
import com.solnevan.c2.model.monster.BossInfoPairs;
import com.solnevan.c2.model.monster.GuardianDescriptions;
import com.solnevan.c2.model.monster.MonsterNameGenerator;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.util.Rand;

public class ClassicEncounterGenerator implements EncounterGenerator {
	private final State state;
	private final MonsterNameGenerator monsterNameGenerator;
	private final EncounterNameGenerator encounterNameGenerator;

	public ClassicEncounterGenerator(State state, MonsterNameGenerator monsterNameGenerator) {
		this.state = state;
		this.monsterNameGenerator = monsterNameGenerator;
		// The encounter name generator is built here from the same state rather than passed in, so
		// names are formatted with that state's language.
		this.encounterNameGenerator = new EncounterNameGenerator(state);
	}

	@Override
	public void generateEncounter(Room room) {
		// Nothing happens while an encounter is still running, so calling this for a room in
		// mid-fight adds no monsters; room types other than the four checked below also produce no
		// encounter.
		if (state.encounter.isEncounterFinished()) {
			// The monster manager is pointed at the room before any monster is created, for every
			// encounter type.
			state.monsterManager.setMonsterRoom(room);

			RoomType roomType = room.getRoomType();
			if (roomType == RoomType.NORMAL || roomType == RoomType.TREASURE) {
				// When the random boss potion effect is active, a normal or treasure room has a
				// 20% chance per call to hold a boss encounter instead.
				if (state.getGameWorld().potionSettings.randomBossEncounterEffect.isCurrentValue() && Math.random() < 0.20) {
					generateBossEncounter(room);
				} else {
					generateNormalEncounter(room);
				}
			} else if (roomType == RoomType.GUARDIAN) {
				generateGuardianEncounter(room);
			} else if (roomType == RoomType.BOSS) {
				generateBossEncounter(room);
			}
		}
	}

	private void generateNormalEncounter(Room room) {
		UpgradeSettings upgradeSettings = state.upgradeSettings;

		int minMonsters = upgradeSettings.minMonstersPerRoom.getCurrentValue();
		// The maximum is raised to the minimum when it is lower, so the random spread is never
		// negative; with min 3 and max 2, max becomes 3 and the spread is 0.
		int maxMonsters = Math.max(upgradeSettings.maxMonstersPerRoom.getCurrentValue(), minMonsters);
		int numberOfMonsters = minMonsters + Rand.randomInt(maxMonsters - minMonsters);
		GameWorld gameWorld = state.getGameWorld();
		// The potion bonus is added after the random roll, so the maximum does not cap it.
		numberOfMonsters += gameWorld.potionSettings.additionalMonstersAmount.getCurrentValue();

		// If the total is 0 or less, no monsters are added and initializeEncounter is not called,
		// so the encounter stays finished and the room is left empty.
		if (numberOfMonsters > 0) {
			// All monsters of a normal encounter share this one type, and the encounter name uses
			// its plural name and level.
			MonsterType monsterType = gameWorld.monsterTypeManager.pickRandomMonsterType();
			int monsterLevel = monsterType.getMonsterLevel();
			String monsterName = monsterNameGenerator.getMonsterName(monsterType.getPluralMonsterName());
			String encounterName = encounterNameGenerator.generateEncounterName(monsterName, monsterLevel);

			for (int i = 0; i < numberOfMonsters; i++) {
				state.monsterManager.addMonster(state.characterLogic.createMonsterCharacter(room, monsterType));
			}

			state.encounter.initializeEncounter(encounterName, false);
		}
	}

	private void generateBossEncounter(Room room) {
		// The boss and the encounter name both use the highest character level in the party rather
		// than a monster type's level.
		int maxPartyLevel = state.party.getMaxCharacterLevel();

		GameWorld gameWorld = state.getGameWorld();
		String bossName;
		// The boss name comes from the current castle first, then the current dungeon, then a
		// fixed fallback name.
		if (gameWorld.currentCastle != null) {
			bossName = monsterNameGenerator.getBossName(gameWorld.currentCastle.getCastleName());
		} else if (gameWorld.currentDungeon != null) {
			bossName = monsterNameGenerator.getBossName(gameWorld.currentDungeon.getDungeonName());
		} else {
			bossName = monsterNameGenerator.getBossName("Unknown Castle");
		}
		BossInfoPair bossInfoPair = BossInfoPairs.PAIRS.get(Rand.randomInt(BossInfoPairs.PAIRS.size()));
		String encounterName = encounterNameGenerator.generateBossEncounterName(bossName, maxPartyLevel);

		// The boss is added before its guards and is always present, even when the guard count
		// below comes to zero.
		state.monsterManager.addMonster(state.characterLogic.createBoss(bossInfoPair, maxPartyLevel, room));

		// add guards
		UpgradeSettings upgradeSettings = state.upgradeSettings;
		// Guards start from the larger of the initial per-room maximum and the current minimum;
		// with an initial max of 4 and a current min of 2 the minimum is 4, and a current max of 6
		// leaves a spread of 2 before the potion bonus.
		int minMonsters = Math.max(upgradeSettings.maxMonstersPerRoom.getInitialValue(), upgradeSettings.minMonstersPerRoom.getCurrentValue());
		int maxMonsters = Math.max(upgradeSettings.maxMonstersPerRoom.getCurrentValue(), minMonsters);
		int numberOfMonsters = minMonsters + Rand.randomInt(maxMonsters - minMonsters);
		numberOfMonsters += gameWorld.potionSettings.additionalMonstersAmount.getCurrentValue();

		addGuardianMonsters(numberOfMonsters, room);

		// The true flag marks this as a boss encounter, which isBossEncounter reports back.
		state.encounter.initializeEncounter(encounterName, true);
	}

	private void generateGuardianEncounter(Room room) {
		UpgradeSettings upgradeSettings = state.upgradeSettings;
		int minMonsters = Math.max(upgradeSettings.maxMonstersPerRoom.getInitialValue(), upgradeSettings.minMonstersPerRoom.getCurrentValue());
		int maxMonsters = Math.max(upgradeSettings.maxMonstersPerRoom.getCurrentValue(), minMonsters);
		int numberOfMonsters = minMonsters + Rand.randomInt(maxMonsters - minMonsters);
		GameWorld gameWorld = state.getGameWorld();
		// This level only feeds the encounter name; addGuardianMonsters reads the same value again
		// for the monsters themselves.
		int guardianMonsterLevel = gameWorld.monsterTypeManager.getMaxUnlockedLevel();
		numberOfMonsters += gameWorld.potionSettings.additionalMonstersAmount.getCurrentValue();

		addGuardianMonsters(numberOfMonsters, room);
		String guardianName;
		// Unlike the boss name, the guardian name ignores the current dungeon and falls straight
		// back to the fixed name.
		if (gameWorld.currentCastle != null) {
			guardianName = monsterNameGenerator.getGuardianName(gameWorld.currentCastle.getCastleName());
		} else {
			guardianName = monsterNameGenerator.getGuardianName("Unknown Castle");
		}

		String encounterName = encounterNameGenerator.generateEncounterName(guardianName, guardianMonsterLevel);
		state.encounter.initializeEncounter(encounterName, false);
	}

	private void addGuardianMonsters(int numberOfMonsters, Room room) {
		// Every guardian gets the highest unlocked monster level, whatever the party's level.
		int guardianMonsterLevel = state.getGameWorld().monsterTypeManager.getMaxUnlockedLevel();

		// Half the time each guardian draws its own description; otherwise one draw is shared by
		// the whole group. With a count of 0 or less, neither loop adds anything.
		if (Math.random() < 0.5) {
			// random type for each guardian
			for (int i = 0; i < numberOfMonsters; i++) {
				CharacterClassDescription<GuardianMonsterCharacter> description =
						GuardianDescriptions.DESCRIPTIONS.get(Rand.randomInt(GuardianDescriptions.DESCRIPTIONS.size()));
				GuardianMonsterCharacter guard = state.characterLogic.createGuardian(description, guardianMonsterLevel, room);
				state.monsterManager.addMonster(guard);
			}
		} else {
			// same type for all guardians
			CharacterClassDescription<GuardianMonsterCharacter> description =
					GuardianDescriptions.DESCRIPTIONS.get(Rand.randomInt(GuardianDescriptions.DESCRIPTIONS.size()));
			for (int i = 0; i < numberOfMonsters; i++) {
				GuardianMonsterCharacter guard = state.characterLogic.createGuardian(description, guardianMonsterLevel, room);
				state.monsterManager.addMonster(guard);
			}
		}
	}

	@Override
	public void onLanguageChange() {
		// Only the monster name generator is refreshed, because encounter names are formatted
		// fresh each time an encounter is generated.
		monsterNameGenerator.onLanguageChange();
	}
}
