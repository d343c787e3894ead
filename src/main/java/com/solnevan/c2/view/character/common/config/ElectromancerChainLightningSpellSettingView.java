/*
 * Exposes the electromancer's chained lightning spell as a lockable toggle, reading and writing
 * its flag on the provided adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class ElectromancerChainLightningSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public ElectromancerChainLightningSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The chained lightning description supplies only the title key, while everything else
        // about the toggle is inherited.
        super(state, viewContext, MageElectricSpellDescriptions.chainedLightning.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isElectromancerChainLightning();
    }

    protected void setCurrentValue(boolean enabled) {
        // Mutates the caller-owned config in place.
        characterConfig.setElectromancerChainLightning(enabled);
    }
}
