/*
 * Ties the fighter's focus spell to a lockable enabled/disabled setting stored on the given
 * adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.FighterSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class FighterFocusSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public FighterFocusSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // Titled by the focus spell's name key, and locked by the inherited character-config
        // upgrade check.
        super(state, viewContext, FighterSpellDescriptions.focus.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isFighterFocus();
    }

    protected void setCurrentValue(boolean enabled) {
        // Writes the choice into the shared config object.
        characterConfig.setFighterFocus(enabled);
    }
}
