/*
 * Offers one spell to an adventurer. The Spell object is built lazily from the description,
 * cached, and dropped on reset. There are three ways to mark it bought: purchaseUpgrade checks and
 * spends skill points, purchaseUpgradeFree skips any cost, and setUpgradePurchased(true) only sets
 * the flag and grants the spell. Each of them checks isSpellAdded first, so the spell is not added
 * to the adventurer twice. Availability is recomputed per frame under the same rule as skill
 * upgrades.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.spells.CharacterSpellDescription;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Log;

public class SpellUpgrade extends Upgrade {

	private boolean upgradeAvailable = false;
	private boolean upgradePurchased = false;
	/**
	 * Null until getUpgradeSpell first runs; after resetUpgrade the next call builds a new
	 * instance.
	 */
	private Spell spell;

	private final CharacterSpellDescription spellSettingsObject;
	private final AdventurerCharacter adventurer;

	public SpellUpgrade(State state,
	                    CharacterSpellDescription spellSettingsObject,
	                    AdventurerCharacter adventurer) {
		super(state);
		this.spellSettingsObject = spellSettingsObject;
		this.adventurer = adventurer;
	}

	public CharacterSpellDescription getSettingsObject() {
		return spellSettingsObject;
	}

	@Override
	public boolean isUpgradePurchased() {
		return upgradePurchased;
	}

	@Override
	public void setUpgradePurchased(boolean upgradePurchased) {
		this.upgradePurchased = upgradePurchased;
		// Setting true also makes sure the adventurer has the spell; setting false clears only the
		// flag and leaves any added spell in place.
		if (upgradePurchased) {
			Spell upgradeSpell = getUpgradeSpell();
			if (!adventurer.isSpellAdded(upgradeSpell)) {
				adventurer.addSpell(upgradeSpell);
			}
		}
	}

	@Override
	public void resetUpgrade() {
		upgradePurchased = false;
		spell = null;
		resetAvailabilityTurn();
	}

	@Override
	public Spell getUpgradeSpell() {
		if (spell == null) {
			spell = new Spell(getState(), spellSettingsObject.getSpellDescription());
		}
		return spell;
	}

	@Override
	public PartyCharacter getUpgradeCharacter() {
		return adventurer;
	}

	@Override
	public String getUpgradeTitle() {
		return spellSettingsObject.getSpellDescription().getSpellName();
	}

	@Override
	public long getUpgradeCost() {
		return spellSettingsObject.getCost();
	}

	@Override
	public String getUpgradeDisplayName() {
		return spellSettingsObject.getSpellDescription().getDescription();
	}

	@Override
	public UpgradeType getUpgradeType() {
		return UpgradeType.SPELL_UPGRADE;
	}

	@Override
	public int getUpgradeRating() {
		if (!isUpgradeVisible()) {
			return Integer.MAX_VALUE;
		}
		return 1;
	}

	@Override
	public boolean isUpgradeAvailable() {
		return upgradeAvailable;
	}

	@Override
	public void purchaseUpgradeFree() {
		// A free purchase does no point check and spends nothing; a missing adventurer is logged
		// and the call returns before the flag is set.
		if (upgradePurchased) {
			return;
		}

		if (adventurer == null) {
			Log.error("adventurer not assigned to spell upgrade");
			return;
		}

		upgradePurchased = true;
		Spell upgradeSpell = getUpgradeSpell();
		if (!adventurer.isSpellAdded(upgradeSpell)) {
			adventurer.addSpell(upgradeSpell);
		}

		markPurchaseFrame();
	}

	@Override
	public void purchaseUpgrade() {
		if (upgradePurchased) {
			return;
		}

		int skillPointsAvailable = adventurer.getSkillPoints();
		// The long cost is narrowed to int for the comparison, for example 4 points against a cost
		// of 6 returns with nothing changed.
		int skillPointsNeeded = (int) spellSettingsObject.getCost();
		if (skillPointsAvailable < skillPointsNeeded) {
			return;
		}

		upgradePurchased = true;
		// Unlike SkillUpgrade, the cost goes to setSkillPointSpentOnSpell rather than
		// decrementSkillPoints.
		adventurer.setSkillPointSpentOnSpell(skillPointsNeeded);
		Spell upgradeSpell = getUpgradeSpell();
		// The duplicate check only changes which message is logged; the purchase flag and frame
		// stamp are set either way.
		if (!adventurer.isSpellAdded(upgradeSpell)) {
			Log.info("SpellUpgrade.purchaseUpgrade() Adding spell: " + upgradeSpell.getSpellName());
			adventurer.addSpell(upgradeSpell);
		} else {
			Log.info("SpellUpgrade.purchaseUpgrade() Spell is already added: " + upgradeSpell.getSpellName());
		}

		markPurchaseFrame();
	}

	@Override
	public boolean updateForFrameInternal() {
		// With no adventurer this returns false, which reports no change and leaves
		// upgradeAvailable at its previous value; getUpgradeTitle does not touch the adventurer,
		// so logging it is fine.
		if (adventurer == null) {
			Log.error("adventurer not assigned to spell upgrade: " + getUpgradeTitle());
			return false;
		}
		boolean prevUpgradeAvailable = upgradeAvailable;

		int skillPointsAvailable = adventurer.getSkillPoints();
		// The rule matches SkillUpgrade: not bought, prerequisite bought, and points at least the
		// cost.
		upgradeAvailable = !upgradePurchased
				&& isRequiredUpgradePurchased()
				&& skillPointsAvailable >= spellSettingsObject.getCost();

		return prevUpgradeAvailable != upgradeAvailable;
	}
}
