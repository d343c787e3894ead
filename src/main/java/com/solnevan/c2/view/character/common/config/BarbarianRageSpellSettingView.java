/*
 * Binds the barbarian rage spell to a lockable on/off setting, titled by the spell's name key and
 * stored on the given adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.BarbarianSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class BarbarianRageSpellSettingView extends BaseSpellSettingView {
    /**
     * Kept by reference; setCurrentValue writes straight into this caller-owned object.
     */
    private final AdventurerCharacterConfig characterConfig;

    public BarbarianRageSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, BarbarianSpellDescriptions.rage.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Returns the stored flag whatever the lock state, since the inherited isLocked decides
     * separately whether it may change.
     */
    protected boolean getCurrentValue() {
        return characterConfig.isBarbarianRage();
    }

    protected void setCurrentValue(boolean enabled) {
        characterConfig.setBarbarianRage(enabled);
    }
}
