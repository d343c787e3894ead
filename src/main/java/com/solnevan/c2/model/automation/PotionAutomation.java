package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;

/**
 * Drives automatic potion drinking for eight slots, pairing slot index 0–7 with the matching
 * autoPotionSlot1–8 upgrade.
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

	private boolean automationEnabled;

	public PotionAutomation(State state) {
		slotAutomation1 = new PotionSlotAutomation(state, 0, PointUpgradeSettingStates.autoPotionSlot1);
		slotAutomation2 = new PotionSlotAutomation(state, 1, PointUpgradeSettingStates.autoPotionSlot2);
		slotAutomation3 = new PotionSlotAutomation(state, 2, PointUpgradeSettingStates.autoPotionSlot3);
		slotAutomation4 = new PotionSlotAutomation(state, 3, PointUpgradeSettingStates.autoPotionSlot4);
		slotAutomation5 = new PotionSlotAutomation(state, 4, PointUpgradeSettingStates.autoPotionSlot5);
		slotAutomation6 = new PotionSlotAutomation(state, 5, PointUpgradeSettingStates.autoPotionSlot6);
		slotAutomation7 = new PotionSlotAutomation(state, 6, PointUpgradeSettingStates.autoPotionSlot7);
		slotAutomation8 = new PotionSlotAutomation(state, 7, PointUpgradeSettingStates.autoPotionSlot8);

		// Starts on; this flag is the master switch in front of every slot.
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
	 * While disabled, no slot runs, so turn counts stay where they are instead of resetting.
	 */
	public void updateForTurn() {
		if (!automationEnabled) {
			return;
		}

		// Slots are processed in index order, 0 through 7, once each per turn.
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
	 * Locked until at least one of the eight slot upgrades is active.
	 */
	public boolean isLocked() {
		return !isAnyUpgradeUnlocked();
	}

	private boolean isAnyUpgradeUnlocked() {
		// This list must match the upgrades given to the slots in the constructor; adding a slot
		// means updating both.
		return PointUpgradeSettingStates.autoPotionSlot1.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot2.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot3.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot4.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot5.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot6.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot7.isActive()
				|| PointUpgradeSettingStates.autoPotionSlot8.isActive();
	}
}
