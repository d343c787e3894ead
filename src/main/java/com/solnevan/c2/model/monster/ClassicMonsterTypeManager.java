/*
 * MonsterTypeManager variant that keeps a window of unlocked levels from minUnlockedLevel to
 * maxUnlockedLevel. Unlocking only raises the top of the window, and retiring only moves the
 * bottom up by one. A random pick first chooses a level inside the window, then a type within that
 * level. Lookups outside the window are logged and clamped.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class ClassicMonsterTypeManager extends MonsterTypeManager {
	private int minUnlockedLevel = 1;
	private int maxUnlockedLevel = 1;

	public ClassicMonsterTypeManager(State state, MonsterRaces monsterRaces) {
		super(state, monsterRaces);
	}

	@Override
	public void resetMonsterTypeManager() {
		super.resetMonsterTypeManager();
		minUnlockedLevel = 1;
		maxUnlockedLevel = 1;
	}

	@Override
	public MonsterType pickRandomMonsterType() {
		int maxLevel = maxUnlockedLevel;
		int minLevel = minUnlockedLevel;
		// Inclusive window size: with min 3 and max 5 it is 3, so the chosen level is 3 plus
		// Rand.randomInt(3).
		int unlockedLevelCount = maxLevel + 1 - minLevel;
		int monsterLevel = minLevel + Rand.randomInt(unlockedLevelCount);

		List<MonsterType> monsterTypesForLevel = getMonsterTypesForLevel(monsterLevel);
		int randomIndex = Rand.randomInt(monsterTypesForLevel.size());
		return monsterTypesForLevel.get(randomIndex);
	}

	@Override
	public List<MonsterType> getMonsterTypesForLevel(int monsterLevel) {
		// Requests outside the window are logged and clamped, not rejected.
		if (monsterLevel < minUnlockedLevel) {
			Log.error("getMonsterTypesForLevel. monsterLevel (" + monsterLevel + ") less than min unlocked level: " + minUnlockedLevel);
			monsterLevel = minUnlockedLevel;
		}

		// The bound here is max + 1, so a request exactly one above max passes through unchanged;
		// anything higher is clamped to max itself.
		if (monsterLevel > maxUnlockedLevel + 1) {
			Log.error("getMonsterTypesForLevel. monsterLevel (" + monsterLevel + ") greater than max unlocked level: " + maxUnlockedLevel);
			monsterLevel = maxUnlockedLevel;
		}

		return super.getMonsterTypesForLevel(monsterLevel);
	}

	@Override
	public boolean isMonsterLevelUnlocked(int monsterLevel) {
		return minUnlockedLevel <= monsterLevel && monsterLevel <= maxUnlockedLevel;
	}

	@Override
	public void setMonsterLevelUnlocked(int monsterLevel) {
		// Never lowers max, so unlocking an older level again changes nothing.
		maxUnlockedLevel = Math.max(maxUnlockedLevel, monsterLevel);
	}

	@Override
	public void setMonsterLevelRetired(int monsterLevel) {
		// Only the current min can be retired, and only while it is below max, so retiring never
		// empties the window. With min 2 and max 4, retiring 2 moves min to 3, while retiring 1, 3
		// or 4 is logged and ignored.
		if (monsterLevel >= maxUnlockedLevel) {
			Log.error("setMonsterLevelRetired attempt to retire max level");
			return;
		}
		if (monsterLevel < minUnlockedLevel) {
			Log.error("setMonsterLevelRetired attempt to retire previously retired level");
			return;
		}
		if (monsterLevel > minUnlockedLevel) {
			Log.error("setMonsterLevelRetired attempt to retire non-min level");
			return;
		}

		minUnlockedLevel++;
		super.setMonsterLevelRetired(monsterLevel);
	}

	@Override
	public int getUnlockedMonsterLevelCount() {
		// Inclusive count: min 3 and max 5 give 3.
		return maxUnlockedLevel + 1 - minUnlockedLevel;
	}

	@Override
	public int getMinUnlockedLevel() {
		return minUnlockedLevel;
	}

	@Override
	public void setMinUnlockedLevel(int minUnlockedLevel) {
		this.minUnlockedLevel = minUnlockedLevel;
	}

	@Override
	public int getMaxUnlockedLevel() {
		return maxUnlockedLevel;
	}

	@Override
	public void setMaxUnlockedLevel(int maxUnlockedLevel) {
		this.maxUnlockedLevel = maxUnlockedLevel;
	}

	@Override
	public int calculateCostLevel(int monsterLevel) {
		return monsterLevel;
	}
}
