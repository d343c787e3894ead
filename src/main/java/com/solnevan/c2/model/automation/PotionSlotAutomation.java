/*
 * Counts turns for one inventory slot and drinks that slot's potion once the configured delay is
 * reached. A turn is skipped without counting when the upgrade value is 0, the slot is empty, or
 * the potion reports isPotionActive.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.IntPointUpgradeSettingState;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.settings.SettingsValues;

public class PotionSlotAutomation {
	private final State state;
	private final int slotIndex;
	private final IntPointUpgradeSettingState autoPotionSlot;

	private int turnCount;

	public PotionSlotAutomation(final State state, final int slotIndex, IntPointUpgradeSettingState autoPotionSlot) {
		this.state = state;
		this.slotIndex = slotIndex;
		this.autoPotionSlot = autoPotionSlot;
	}

	public int getTurnCount() {
		return turnCount;
	}

	public void setTurnCount(int turnCount) {
		this.turnCount = turnCount;
	}

	public void updateForTurn() {
		if (autoPotionSlot.getCurrentValue() == 0) {
			return;
		}

		Potion potion = state.getGameWorld().potionInventory.getPotion(slotIndex);
		if (potion == null || potion.isPotionActive()) {
			return;
		}

		// With a delay of 3, the third counted turn drinks if no effect is active and the count
		// restarts at 0. While an effect is active the count keeps rising past the delay, so the
		// potion is drunk on the first counted turn after the effect ends.
		turnCount++;
		if (!potion.isPotionEffectActive() && (turnCount >= SettingsValues.getAutoPotionDrinkTurnDelay())) {
			potion.drinkPotion();
			turnCount = 0;
		}
	}
}
