/*
 * Pairs a spell description with the string id used for it in settings and with a long cost. All
 * three values are final and are set once by the constructor.
 */
package com.solnevan.c2.model.character.spells;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.spell.SpellDescription;

public class CharacterSpellDescription {
    private final String settingsId;
    private final SpellDescription spellDescription;
    private final long cost;

    public CharacterSpellDescription(String settingsId, SpellDescription spellDescription, long cost) {
        this.settingsId = settingsId;
        this.spellDescription = spellDescription;
        this.cost = cost;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public SpellDescription getSpellDescription() {
        return spellDescription;
    }

    public long getCost() {
        return cost;
    }

    /**
     * Only forwards the bundle to the wrapped description; this wrapper keeps no translated text
     * of its own.
     */
    public void onLanguageChange(I18NBundle lang) {
        spellDescription.onLanguageChange(lang);
    }
}
