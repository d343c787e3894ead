/*
 * MonsterTypeManager variant that works on exactly one monster level at a time.
 * setMonsterLevelUnlocked switches to a level and rebuilds the cached type list for that level
 * only. Random picks, unlock checks, min, max and the level count all report that single level.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class ChallengeMonsterTypeManager extends MonsterTypeManager {
	/**
	 * The only level in play; the min and max setters both overwrite it.
	 */
	private int monsterLevel = 1;

	public ChallengeMonsterTypeManager(State state, MonsterRaces monsterRaces) {
		super(state, monsterRaces);
	}

	@Override
	public void resetMonsterTypeManager() {
		super.resetMonsterTypeManager();
		monsterLevel = 1;
	}

	@Override
	public MonsterType pickRandomMonsterType() {
		List<MonsterType> monsterTypesForLevel = getMonsterTypesForLevel(monsterLevel);
		int randomIndex = Rand.randomInt(monsterTypesForLevel.size());
		return monsterTypesForLevel.get(randomIndex);
	}

	@Override
	public boolean isMonsterLevelUnlocked(int monsterLevel) {
		return this.monsterLevel == monsterLevel;
	}

	@Override
	public void setMonsterLevelUnlocked(int monsterLevel) {
		this.monsterLevel = monsterLevel;

		// Clearing the map first drops the cached types of the previous level, so the map holds
		// one entry.
		monsterTypesByLevelMap.clear();
		List<MonsterType> monsterTypes = createMonsterTypesForLevel(monsterLevel);
		monsterTypesByLevelMap.put(monsterLevel, monsterTypes);
	}

	@Override
	public int getMinUnlockedLevel() {
		return monsterLevel;
	}

	/**
	 * This setter and setMaxUnlockedLevel change the level without touching
	 * monsterTypesByLevelMap, unlike setMonsterLevelUnlocked.
	 */
	@Override
	public void setMinUnlockedLevel(int minUnlockedLevel) {
		this.monsterLevel = minUnlockedLevel;
	}

	@Override
	public int getMaxUnlockedLevel() {
		return monsterLevel;
	}

	@Override
	public void setMaxUnlockedLevel(int maxUnlockedLevel) {
		this.monsterLevel = maxUnlockedLevel;
	}

	@Override
	public int getUnlockedMonsterLevelCount() {
		return 1;
	}

	@Override
	public int calculateCostLevel(int monsterLevel) {
		return monsterLevel;
	}
}
