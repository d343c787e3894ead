/*
 * Links a boolean spell setting to the pyromancer fire-ring flag of an AdventurerCharacterConfig.
 * Its label comes from the fireBlast entry of MageFireSpellDescriptions.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageFireSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PyromancerFireRingSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public PyromancerFireRingSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, MageFireSpellDescriptions.fireBlast.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Reads the fire-ring flag fresh on every call, so it always matches the config.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPyromancerFireRing();
    }

    /**
     * Writes the fire-ring flag of the shared config.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPyromancerFireRing(value);
    }
}
