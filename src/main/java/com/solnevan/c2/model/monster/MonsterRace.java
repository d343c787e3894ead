/*
 * Describes a monster race by language keys rather than text, so its singular and plural names are
 * looked up each time they are requested and follow the current language.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;

public class MonsterRace {
    private final State state;
    private final String nameKey;
    private final String pluralNameKey;
    private final String adjectiveKey;
    private final String spriteName;

    public MonsterRace(State state, String nameKey, String pluralNameKey, String adjectiveKey, String spriteName) {
        this.state = state;
        this.nameKey = nameKey;
        this.pluralNameKey = pluralNameKey;
        this.adjectiveKey = adjectiveKey;
        this.spriteName = spriteName;
    }

    public String getRaceName() {
        // With an adjective key, the adjective and base name are joined through the shared
        // type-name format; without one, the base name text is returned unchanged.
        if (adjectiveKey != null) {
            return state.lang.format("monster_type_name_format", state.lang.get(adjectiveKey), state.lang.get(nameKey));
        } else {
            return state.lang.get(nameKey);
        }
    }

    public String getPluralName() {
        if (adjectiveKey != null) {
            return state.lang.format("monster_type_name_format", state.lang.get(adjectiveKey), state.lang.get(pluralNameKey));
        } else {
            return state.lang.get(pluralNameKey);
        }
    }

    public String getSpriteName() {
        return spriteName;
    }
}
