/*
 * Offers the ninja swift strike spell as a lockable on/off setting, stored on the passed-in
 * adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.NinjaSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class NinjaSwiftStrikeSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public NinjaSwiftStrikeSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The swift strike description provides the title key, and the inherited upgrade check
        // controls locking.
        super(state, viewContext, NinjaSpellDescriptions.swiftStrike.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isNinjaSwiftStrike();
    }

    protected void setCurrentValue(boolean enabled) {
        // Updates the shared config directly, separately from the return flag kept by the
        // companion setting.
        characterConfig.setNinjaSwiftStrike(enabled);
    }
}
