/*
 * Backs a boolean spell setting with the priest revive flag of an AdventurerCharacterConfig, using
 * the revive spell's name key as its label.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PriestReviveSpellSettingView extends BaseSpellSettingView {

    /**
     * Final, so this view stays tied to one config for its whole life.
     */
    private final AdventurerCharacterConfig characterConfig;

    public PriestReviveSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, PriestSpellDescriptions.revive.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPriestRevive();
    }

    /**
     * Sets the revive flag to exactly the value given.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPriestRevive(value);
    }
}
