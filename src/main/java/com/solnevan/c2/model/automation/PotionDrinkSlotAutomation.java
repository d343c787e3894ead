/*
 * Drinks the potion in one inventory slot after a per-slot turn delay, but only while that slot's
 * upgrade setting is nonzero and a potion is present.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.IntPointUpgradeSettingState;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.settings.SettingsValues;

public class PotionDrinkSlotAutomation {
	private final State state;
	private final int slotIndex;
	private final IntPointUpgradeSettingState autoPotionDrinkSlot;

	private int turnCount;

	public PotionDrinkSlotAutomation(State state, int slotIndex, IntPointUpgradeSettingState autoPotionDrinkSlot) {
		this.state = state;
		this.slotIndex = slotIndex;
		this.autoPotionDrinkSlot = autoPotionDrinkSlot;
	}

	public int getTurnCount() {
		return turnCount;
	}

	public void setTurnCount(int turnCount) {
		this.turnCount = turnCount;
	}

	public void updateForTurn() {
		if (this.autoPotionDrinkSlot.getCurrentValue() == 0) {
			return;
		}

		Potion potion = state.getGameWorld().potionInventory.getPotion(this.slotIndex);
		if (potion == null) {
			return;
		}

		if (potion.isPotionActive()) {
			return;
		}

		// Counting stops while isPotionActive is true but continues while only the effect is
		// active, so the delay can elapse during the effect. With a delay of 5 and an effect
		// lasting 7 counted turns, the counter reaches 8 on the first turn after the effect ends,
		// and the potion is drunk then.
		this.turnCount += 1;

		if (potion.isPotionEffectActive()) {
			return;
		}
		if (this.turnCount < SettingsValues.getAutoPotionDrinkTurnDelay()) {
			return;
		}
		potion.drinkPotion();
		this.turnCount = 0;
	}
}
