/*
 * Holds eight per-slot drinking automations and one global on/off switch, and passes each turn
 * update on to them in slot order. The switch starts true, and when it is false updateForTurn
 * returns before any slot runs, so slot turn counters pause rather than reset. Lock status does
 * not depend on the switch: the feature counts as locked only while none of the eight slot
 * upgrades reports active.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;

/**
 * Drives automatic potion drinking for eight slots, pairing slot index 0–7 with the matching
 * autoPotionDrinkSlot1–8 upgrade.
 */
public class PotionAutomation {
	private final PotionSlotAutomation slotAutomation1;
	private final PotionSlotAutomation slotAutomation2;
	private final PotionSlotAutomation slotAutomation3;
	private final PotionSlotAutomation slotAutomation4;
	private final PotionSlotAutomation slotAutomation5;
	private final PotionSlotAutomation slotAutomation6;
	private final PotionSlotAutomation slotAutomation7;
	private final PotionSlotAutomation slotAutomation8;

	/**
	 * Global switch read and written by the settings view; it gates updateForTurn only and plays
	 * no part in isLocked.
	 */
	private boolean automationEnabled;

	public PotionAutomation(State state) {
		slotAutomation1 = new PotionSlotAutomation(state, 0, PointUpgradeSettingStates.autoPotionDrinkSlot1);
		slotAutomation2 = new PotionSlotAutomation(state, 1, PointUpgradeSettingStates.autoPotionDrinkSlot2);
		slotAutomation3 = new PotionSlotAutomation(state, 2, PointUpgradeSettingStates.autoPotionDrinkSlot3);
		slotAutomation4 = new PotionSlotAutomation(state, 3, PointUpgradeSettingStates.autoPotionDrinkSlot4);
		slotAutomation5 = new PotionSlotAutomation(state, 4, PointUpgradeSettingStates.autoPotionDrinkSlot5);
		slotAutomation6 = new PotionSlotAutomation(state, 5, PointUpgradeSettingStates.autoPotionDrinkSlot6);
		slotAutomation7 = new PotionSlotAutomation(state, 6, PointUpgradeSettingStates.autoPotionDrinkSlot7);
		slotAutomation8 = new PotionSlotAutomation(state, 7, PointUpgradeSettingStates.autoPotionDrinkSlot8);

		// Starts enabled, so a slot whose upgrade value is nonzero can drink on its first eligible
		// turn without the player turning anything on.
		this.automationEnabled = true;
	}

	public boolean isAutomationEnabled() {
		return automationEnabled;
	}

	public void setAutomationEnabled(boolean automationEnabled) {
		this.automationEnabled = automationEnabled;
	}

	public PotionSlotAutomation getSlotAutomation1() {
		return slotAutomation1;
	}

	public PotionSlotAutomation getSlotAutomation2() {
		return slotAutomation2;
	}

	public PotionSlotAutomation getSlotAutomation3() {
		return slotAutomation3;
	}

	public PotionSlotAutomation getSlotAutomation4() {
		return slotAutomation4;
	}

	public PotionSlotAutomation getSlotAutomation5() {
		return slotAutomation5;
	}

	public PotionSlotAutomation getSlotAutomation6() {
		return slotAutomation6;
	}

	public PotionSlotAutomation getSlotAutomation7() {
		return slotAutomation7;
	}

	public PotionSlotAutomation getSlotAutomation8() {
		return slotAutomation8;
	}

	/**
	 * Slots run in index order 0 to 7, and each does its own upgrade-value and inventory checks. A
	 * slot whose upgrade value is 0 returns at once, so all eight can be called every turn.
	 */
	public void updateForTurn() {
		if (!automationEnabled) {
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
	 * Locked is the negation of any upgrade being active; for example, if only
	 * autoPotionDrinkSlot3 is active, isAnyUpgradeUnlocked returns true and this returns false.
	 */
	public boolean isLocked() {
		return !isAnyUpgradeUnlocked();
	}

	/**
	 * Stops at the first active upgrade. This tests isActive, while each slot gates drinking on
	 * getCurrentValue, so being unlocked here and drinking in a slot are separate conditions.
	 */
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
