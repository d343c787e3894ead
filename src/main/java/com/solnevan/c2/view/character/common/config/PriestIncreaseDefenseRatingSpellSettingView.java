/*
 * Maps the priest increase-defense-rating flag of an AdventurerCharacterConfig onto a boolean
 * spell setting, labelled by the increasedDefenseRating name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PriestIncreaseDefenseRatingSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public PriestIncreaseDefenseRatingSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, PriestSpellDescriptions.increasedDefenseRating.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Returns the flag as the config stores it now, not a value cached in this view.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPriestIncreaseDefenseRating();
    }

    /**
     * Stores the chosen value back into that same config.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPriestIncreaseDefenseRating(value);
    }
}
