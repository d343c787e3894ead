/*
 * A deprecated pairing of a settings identifier with a spell description; both are fixed at
 * construction and only read back.
 */
package com.solnevan.c2.model.spell;

@Deprecated
public class SpellSetting {

	private final String settingsId;

	private final SpellDescription spellDescription;

	public SpellSetting(String settingsId, SpellDescription spellDescription) {
		this.settingsId = settingsId;
		this.spellDescription = spellDescription;
	}

	public String getSettingsId() {
		return settingsId;
	}

	public SpellDescription getSpellDescription() {
		return spellDescription;
	}
}
