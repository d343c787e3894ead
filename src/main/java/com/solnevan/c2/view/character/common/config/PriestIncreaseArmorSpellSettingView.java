/*
 * Ties a boolean spell setting to the priest increase-armor flag of an AdventurerCharacterConfig.
 * The inherited view is labelled with the increasedArmor spell's name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PriestIncreaseArmorSpellSettingView extends BaseSpellSettingView {

    /**
     * Only the reference is stored, so the config the caller passed is the one that is read and
     * changed.
     */
    private final AdventurerCharacterConfig characterConfig;

    public PriestIncreaseArmorSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, PriestSpellDescriptions.increasedArmor.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPriestIncreaseArmor();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPriestIncreaseArmor(value);
    }
}
