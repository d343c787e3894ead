/*
 * Binds the druid's sleep spell to a lockable on/off setting kept on the passed-in adventurer
 * config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.DruidSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class DruidSleepSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public DruidSleepSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // Uses the sleep spell's name key as the title; label keys and locking come from the base
        // spell view.
        super(state, viewContext, DruidSpellDescriptions.sleep.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isDruidSleep();
    }

    protected void setCurrentValue(boolean enabled) {
        // Stores the choice directly on the shared config.
        characterConfig.setDruidSleep(enabled);
    }
}
