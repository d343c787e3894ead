/*
 * Exposes the electromancer's lightning rain spell as a lockable toggle, reading and writing its
 * flag on the provided adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class ElectromancerLightningRainSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public ElectromancerLightningRainSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The lightning rain description supplies only the title key, while labels and locking are
        // inherited.
        super(state, viewContext, MageElectricSpellDescriptions.lightningRain.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isElectromancerLightningRain();
    }

    protected void setCurrentValue(boolean enabled) {
        // Mutates the caller-owned config in place.
        characterConfig.setElectromancerLightningRain(enabled);
    }
}
