/*
 * Buys skills for every adventurer that still has skills to purchase, and reports whether the
 * autoSkillUnlock upgrade is active.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;

import java.util.Iterator;

public class SkillUnlockAutomation {
	private final State state;
	private boolean automationEnabled;

	public SkillUnlockAutomation(State state) {
		this.state = state;
		this.automationEnabled = true;
	}

	public boolean isAutomationEnabled() {
		return automationEnabled;
	}

	public void setAutomationEnabled(boolean automationEnabled) {
		this.automationEnabled = automationEnabled;
	}

	/**
	 * Checks neither isLocked nor the enabled flag;
	 * AutomationManager.applyAutoSkillUnlockIfApplicable performs both checks before calling this.
	 */
	public void autoUnlockSkills() {
		for (Iterator<AdventurerCharacter> iterator = state.adventurers.iterator(); iterator.hasNext(); ) {
			AdventurerCharacter adventurer = iterator.next();
			if (!adventurer.hasSkillsToPurchase()) {
				continue;
			}
			adventurer.autoPurchaseSkills();
		}
	}

	public boolean isLocked() {
		return !PointUpgradeSettingStates.autoSkillUnlock.isActive();
	}
}
