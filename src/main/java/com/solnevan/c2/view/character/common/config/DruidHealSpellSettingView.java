/*
 * Binds the druid's minor heal spell to a lockable on/off setting kept on the passed-in adventurer
 * config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.DruidSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class DruidHealSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public DruidHealSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // Uses the minor heal name key as the title; label keys and locking come from the base
        // spell view.
        super(state, viewContext, DruidSpellDescriptions.minorHeal.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isDruidHeal();
    }

    protected void setCurrentValue(boolean enabled) {
        // Stores the choice directly on the shared config.
        characterConfig.setDruidHeal(enabled);
    }
}
