/*
 * Creates the potion, item-equip and skill-unlock automations over one shared State and exposes
 * them to callers. Only potion drinking is driven per turn from here. Skill unlocking runs on
 * demand through applyAutoSkillUnlockIfApplicable, and item equipping is reached through its
 * getter.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;

public class AutomationManager {
	private final PotionDrinkAutomation potionDrinkAutomation;
	private final ItemEquipAutomation itemEquipAutomation;
	private final SkillUnlockAutomation skillUnlockAutomation;

	public AutomationManager(State state) {
		this.potionDrinkAutomation = new PotionDrinkAutomation(state);
		this.itemEquipAutomation = new ItemEquipAutomation(state);
		this.skillUnlockAutomation = new SkillUnlockAutomation(state);
	}

	public void updateForTurn() {
		this.potionDrinkAutomation.updateForTurn();
	}

	public PotionDrinkAutomation getPotionDrinkAutomation() {
		return potionDrinkAutomation;
	}

	public ItemEquipAutomation getItemEquipAutomation() {
		return itemEquipAutomation;
	}

	public SkillUnlockAutomation getSkillUnlockAutomation() {
		return skillUnlockAutomation;
	}

	public void applyAutoSkillUnlockIfApplicable() {
		// Runs only when the upgrade is unlocked and the enabled flag is set, because
		// autoUnlockSkills checks neither condition itself.
		if (!this.skillUnlockAutomation.isLocked() && this.skillUnlockAutomation.isAutomationEnabled()) {
			this.skillUnlockAutomation.autoUnlockSkills();
		}
	}
}
