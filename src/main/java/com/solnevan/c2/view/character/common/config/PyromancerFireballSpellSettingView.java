/*
 * Exposes the pyromancer fireball flag of an AdventurerCharacterConfig as a boolean spell setting,
 * labelled by the fireBall name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageFireSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PyromancerFireballSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    /**
     * super must come first, so the name key is handed on before the config field is set.
     */
    public PyromancerFireballSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, MageFireSpellDescriptions.fireBall.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPyromancerFireball();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        // Writes into the caller's config.
        characterConfig.setPyromancerFireball(value);
    }
}
