/*
 * Binds the barbarian sledge hammer spell to a lockable enabled/disabled setting, titled by that
 * spell's name key and backed by a flag on the passed-in config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.BarbarianSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class BarbarianSledgeHammerSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public BarbarianSledgeHammerSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, BarbarianSpellDescriptions.sledgeHammer.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Returns the stored flag unconditionally; whether the user may change it is decided by the
     * inherited lock check, not here.
     */
    protected boolean getCurrentValue() {
        return characterConfig.isBarbarianSledgeHammer();
    }

    protected void setCurrentValue(boolean enabled) {
        characterConfig.setBarbarianSledgeHammer(enabled);
    }
}
