/*
 * Exposes the electromancer's shock spell as a lockable toggle whose flag lives on the provided
 * adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class ElectromancerShockSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public ElectromancerShockSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The shock description supplies the title key, while labels and the upgrade-based lock
        // are inherited.
        super(state, viewContext, MageElectricSpellDescriptions.shock.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isElectromancerShock();
    }

    protected void setCurrentValue(boolean enabled) {
        // Mutates the caller-owned config in place.
        characterConfig.setElectromancerShock(enabled);
    }
}
