/*
 * Offers a lockable on/off setting for the ninja swift-strike return behaviour, stored on the
 * passed-in adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.view.ViewContext;

public class NinjaSwiftStrikeReturnSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public NinjaSwiftStrikeReturnSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // Uses a fixed resource key as the title because this option has no spell description of
        // its own.
        super(state, viewContext, "adventurer_config_ninja_swift_strike_return");
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isNinjaSwiftStrikeReturn();
    }

    protected void setCurrentValue(boolean enabled) {
        // Updates the caller's config directly, and the inherited lock check still applies.
        characterConfig.setNinjaSwiftStrikeReturn(enabled);
    }
}
