/*
 * Binds one on/off spell setting to the priest heal flag of an AdventurerCharacterConfig. The
 * inherited view gets the heal spell's name key, reads the flag through getCurrentValue and writes
 * it through setCurrentValue.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PriestHealSpellSettingView extends BaseSpellSettingView {

    /**
     * This is the caller's own object, so any write here changes the config the caller holds.
     */
    private final AdventurerCharacterConfig characterConfig;

    public PriestHealSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, PriestSpellDescriptions.heal.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPriestHeal();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPriestHeal(value);
    }
}
