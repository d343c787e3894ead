/*
 * Groups eight per-slot potion automations and runs them each turn while enabled. Slot automation
 * N is bound to potion inventory index N-1 and to the matching autoPotionDrinkSlotN setting, so
 * the getters count from one while inventory indices count from zero. The enabled flag gates only
 * updateForTurn; isLocked reports whether any of the eight upgrades is active and ignores that
 * flag.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;

public class PotionDrinkAutomation {
	private final PotionDrinkSlotAutomation slotAutomation1;
	private final PotionDrinkSlotAutomation slotAutomation2;
	private final PotionDrinkSlotAutomation slotAutomation3;
	private final PotionDrinkSlotAutomation slotAutomation4;
	private final PotionDrinkSlotAutomation slotAutomation5;
	private final PotionDrinkSlotAutomation slotAutomation6;
	private final PotionDrinkSlotAutomation slotAutomation7;
	private final PotionDrinkSlotAutomation slotAutomation8;

	/**
	 * Set to true in the constructor, so a new instance drinks potions as soon as the slot
	 * upgrades allow.
	 */
	private boolean automationEnabled;

	public PotionDrinkAutomation(State state) {
		// Each slot index and upgrade setting must stay paired as written. Swapping one would make
		// a slot read one potion while obeying another slot's setting.
		this.slotAutomation1 = new PotionDrinkSlotAutomation(state, 0, PointUpgradeSettingStates.autoPotionDrinkSlot1);
		this.slotAutomation2 = new PotionDrinkSlotAutomation(state, 1, PointUpgradeSettingStates.autoPotionDrinkSlot2);
		this.slotAutomation3 = new PotionDrinkSlotAutomation(state, 2, PointUpgradeSettingStates.autoPotionDrinkSlot3);
		this.slotAutomation4 = new PotionDrinkSlotAutomation(state, 3, PointUpgradeSettingStates.autoPotionDrinkSlot4);
		this.slotAutomation5 = new PotionDrinkSlotAutomation(state, 4, PointUpgradeSettingStates.autoPotionDrinkSlot5);
		this.slotAutomation6 = new PotionDrinkSlotAutomation(state, 5, PointUpgradeSettingStates.autoPotionDrinkSlot6);
		this.slotAutomation7 = new PotionDrinkSlotAutomation(state, 6, PointUpgradeSettingStates.autoPotionDrinkSlot7);
		this.slotAutomation8 = new PotionDrinkSlotAutomation(state, 7, PointUpgradeSettingStates.autoPotionDrinkSlot8);

		this.automationEnabled = true;
	}

	public boolean isAutomationEnabled() {
		return automationEnabled;
	}

	public void setAutomationEnabled(boolean enabled) {
		this.automationEnabled = enabled;
	}

	public PotionDrinkSlotAutomation getSlotAutomation1() {
		return slotAutomation1;
	}

	public PotionDrinkSlotAutomation getSlotAutomation2() {
		return slotAutomation2;
	}

	public PotionDrinkSlotAutomation getSlotAutomation3() {
		return slotAutomation3;
	}

	public PotionDrinkSlotAutomation getSlotAutomation4() {
		return slotAutomation4;
	}

	public PotionDrinkSlotAutomation getSlotAutomation5() {
		return slotAutomation5;
	}

	public PotionDrinkSlotAutomation getSlotAutomation6() {
		return slotAutomation6;
	}

	public PotionDrinkSlotAutomation getSlotAutomation7() {
		return slotAutomation7;
	}

	public PotionDrinkSlotAutomation getSlotAutomation8() {
		return slotAutomation8;
	}

	/**
	 * Slots update in fixed order from 1 to 8 within a turn, and each keeps its own turn counter.
	 * While this flag is off, every counter is frozen rather than reset.
	 */
	public void updateForTurn() {
		if (!this.automationEnabled) {
			return;
		}

		slotAutomation1.updateForTurn();
		slotAutomation2.updateForTurn();
		slotAutomation3.updateForTurn();
		slotAutomation4.updateForTurn();
		slotAutomation5.updateForTurn();
		slotAutomation6.updateForTurn();
		slotAutomation7.updateForTurn();
		slotAutomation8.updateForTurn();
	}

	/**
	 * Locked only when none of the eight slot upgrades is active, so unlocking any single slot
	 * unlocks the whole automation.
	 */
	public boolean isLocked() {
		return !isAnyUpgradeUnlocked();
	}

	private boolean isAnyUpgradeUnlocked() {
		return PointUpgradeSettingStates.autoPotionDrinkSlot1.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot2.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot3.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot4.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot5.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot6.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot7.isActive()
				|| PointUpgradeSettingStates.autoPotionDrinkSlot8.isActive();
	}
}
