/*
 * Links a boolean spell setting to the pyromancer fire-rain flag of an AdventurerCharacterConfig,
 * labelled with the name key of MageFireSpellDescriptions.fireRain.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageFireSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PyromancerFireRainSpellSettingView extends BaseSpellSettingView {

    /**
     * Shared with the caller: the view reads and writes this object rather than keeping a flag of
     * its own.
     */
    private final AdventurerCharacterConfig characterConfig;

    public PyromancerFireRainSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, MageFireSpellDescriptions.fireRain.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Reads the fire-rain flag on each call.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPyromancerFireRain();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPyromancerFireRain(value);
    }
}
