/*
 * Connects the priest increase-damage flag of an AdventurerCharacterConfig to the inherited
 * boolean spell-setting view, labelled with the increasedDamage spell's name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PriestIncreaseDamageSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    /**
     * Java requires super to run first, so the label key is handed on before the config field is
     * assigned.
     */
    public PriestIncreaseDamageSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, PriestSpellDescriptions.increasedDamage.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPriestIncreaseDamage();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        // Goes straight into the shared config with no check.
        characterConfig.setPriestIncreaseDamage(value);
    }
}
