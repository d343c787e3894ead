/*
 * Exposes the priest increase-attack-rating flag of an AdventurerCharacterConfig as a boolean
 * spell setting, labelled by the increasedAttackRating name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PriestIncreaseAttackRatingSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public PriestIncreaseAttackRatingSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, PriestSpellDescriptions.increasedAttackRating.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Reads the config on each call, so changes made elsewhere to the same config object show up
     * here without any refresh step.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPriestIncreaseAttackRating();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPriestIncreaseAttackRating(value);
    }
}
