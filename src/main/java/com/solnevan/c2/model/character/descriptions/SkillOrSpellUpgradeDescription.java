/*
 * Wraps either a skill or a spell description, one per constructor, and turns it into the matching
 * Upgrade for a given character and state.
 */
package com.solnevan.c2.model.character.descriptions;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.spells.CharacterSpellDescription;
import com.solnevan.c2.model.skill.SkillDescription;
import com.solnevan.c2.model.upgrade.SkillUpgrade;
import com.solnevan.c2.model.upgrade.SpellUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;

public class SkillOrSpellUpgradeDescription {
	private CharacterSpellDescription spellDescription;
	private SkillDescription skillDescription;

	public SkillOrSpellUpgradeDescription(SkillDescription skillDescription) {
		this.skillDescription = skillDescription;
	}

	public SkillOrSpellUpgradeDescription(CharacterSpellDescription spellDescription) {
		this.spellDescription = spellDescription;
	}

	public Upgrade createUpgrade(State state, AdventurerCharacter character) {
		// The skill is checked first; a null skill given to the first constructor leaves both
		// fields null, so the spell branch runs with a null spell.
		if (skillDescription != null) {
			return new SkillUpgrade(state, skillDescription, character);
		} else {
			return new SpellUpgrade(state, spellDescription, character);
		}
	}

	public void onLanguageChange(I18NBundle lang) {
		// Two independent null checks, so whichever description was never set is skipped.
		if (skillDescription != null) {
			this.skillDescription.onLanguageChange(lang);
		}
		if (spellDescription != null) {
			this.spellDescription.onLanguageChange(lang);
		}
	}
}
