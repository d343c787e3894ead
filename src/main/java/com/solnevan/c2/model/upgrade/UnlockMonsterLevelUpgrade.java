/*
 * Lets the party spend kills to unlock the next monster level of the classic world. The target is
 * the manager's highest unlocked level plus one. Its base cost comes from
 * Calc.calculateLongValueForLevel over the manager's cost level and the monster-level balance
 * setting, and it is recomputed in loadUpgrade (once until reset), in resetUpgrade and in each
 * frame update where the target moved. The charged cost is scaled by the discount multiplier each
 * time it is queried. purchaseUpgrade relies on the availability cached by the last frame update.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Calc;

public class UnlockMonsterLevelUpgrade extends Upgrade {


	private boolean upgradeAvailable = false;

	/**
	 * Both fields keep these defaults until loadUpgrade, resetUpgrade or a frame update fills them
	 * from the manager.
	 */
	private int monsterLevelToUnlock = 1;
	private long monsterLevelUnlockCost = 1;
	/**
	 * Makes loadUpgrade compute only once; resetUpgrade clears it so the next load computes again.
	 */
	private boolean upgradeLoaded = false;

	public UnlockMonsterLevelUpgrade(State state) {
		super(state);
	}

	@Override
	public void loadUpgrade() {
		if (upgradeLoaded) {
			return;
		}
		upgradeLoaded = true;
		MonsterTypeManager monsterTypeManager = getState().worldManager.getClassicWorld().monsterTypeManager;
		monsterLevelToUnlock = monsterTypeManager.getMaxUnlockedLevel() + 1;
		monsterLevelUnlockCost = Calc.calculateLongValueForLevel(
				monsterTypeManager.calculateCostLevel(monsterLevelToUnlock),
				BalanceSettings.monsterLevel, 1.0);
	}

	@Override
	public int getUpgradeMonsterLevel() {
		return monsterLevelToUnlock;
	}

	@Override
	public void resetUpgrade() {
		// Recomputes target and cost right away and also clears the loaded flag, so a later
		// loadUpgrade repeats the same calculation.
		upgradeLoaded = false;
		MonsterTypeManager monsterTypeManager = getState().worldManager.getClassicWorld().monsterTypeManager;
		monsterLevelToUnlock = monsterTypeManager.getMaxUnlockedLevel() + 1;
		monsterLevelUnlockCost = Calc.calculateLongValueForLevel(
				monsterTypeManager.calculateCostLevel(monsterLevelToUnlock),
				BalanceSettings.monsterLevel, 1.0);
		resetAvailabilityTurn();
	}

	@Override
	public String getUpgradeTitle() {
		return "upgrade_monster_level_unlock_title";
	}

	@Override
	public UpgradeType getUpgradeType() {
		return UpgradeType.MONSTER_LEVEL_UPGRADE;
	}

	@Override
	public int getUpgradeRating() {
		if (!isUpgradeVisible()) {
			return Integer.MAX_VALUE;
		}
		// This class's isUpgradeVisible always returns true, so its rating here is 10, against 1
		// for visible skill and spell upgrades.
		return 10;
	}

	@Override
	public boolean isUpgradeVisible() {
		return true;
	}

	@Override
	public String getUpgradeDisplayName() {
		return "";
	}

	@Override
	public void purchaseUpgrade() {
		// The check uses the flag cached by the last frame update, so a call before any update
		// does nothing.
		if (!upgradeAvailable) {
			return;
		}

		State state = getState();
		// The discounted cost from getUpgradeCost is charged, the same value the availability
		// check compared against kills.
		state.party.subtractKills(getUpgradeCost());

		state.worldManager.getClassicWorld().monsterTypeManager.setMonsterLevelUnlocked(monsterLevelToUnlock);

		// Cleared at once so a second call in the same frame does nothing; the next frame update
		// reads the manager's level again and recomputes target and cost.
		upgradeAvailable = false;
		markPurchaseFrame();
	}

	@Override
	public long getUpgradeCost() {
		// Example: a base cost of 999 with a multiplier of 0.5 gives 499.5, which the cast
		// truncates to 499.
		return (long) (monsterLevelUnlockCost * SettingsValues.getMonsterLevelDiscountMultiplier());
	}

	@Override
	public boolean isUpgradeAvailable() {
		return upgradeAvailable;
	}

	@Override
	public boolean updateForFrameInternal() {
		boolean prevUpgradeAvailable = upgradeAvailable;
		int prevMonsterLevelToUnlock = monsterLevelToUnlock;

		State state = getState();
		MonsterTypeManager monsterTypeManager = state.worldManager.getClassicWorld().monsterTypeManager;
		int levelToUnlock = monsterTypeManager.getMaxUnlockedLevel() + 1;
		// The cost is recomputed only when the target level moved, not on every frame.
		if (monsterLevelToUnlock != levelToUnlock) {
			monsterLevelToUnlock = levelToUnlock;
			monsterLevelUnlockCost = Calc.calculateLongValueForLevel(
					monsterTypeManager.calculateCostLevel(levelToUnlock),
					BalanceSettings.monsterLevel, 1.0);
		}

		// Example: with 3 as the highest unlocked level the target is 4; it is available only if
		// kills cover the cost, the lowest character level is at least 4 and fewer than 5 levels
		// are unlocked.
		upgradeAvailable = state.party.getKills() >= getUpgradeCost()
				&& state.party.getMinCharacterLevel() >= monsterLevelToUnlock
				&& monsterTypeManager.getUnlockedMonsterLevelCount() < 5;

		// A moved target counts as a change even when availability stayed the same, so the
		// collection still bumps its change count.
		boolean changed = prevUpgradeAvailable != upgradeAvailable
				|| prevMonsterLevelToUnlock != monsterLevelToUnlock;
		return changed;
	}
}
