/*
 * Maps the necromancer's hurt spell onto a lockable on/off setting, keeping the flag on the
 * supplied adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.NecromancerSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class NecromancerHurtSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public NecromancerHurtSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The hurt spell's name key is the title, and the label keys and lock rule come from the
        // base spell view.
        super(state, viewContext, NecromancerSpellDescriptions.hurt.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return this.characterConfig.isNecromancerHurtEnabled();
    }

    protected void setCurrentValue(boolean enabled) {
        // Writes through to the config instance the caller handed in.
        this.characterConfig.setNecromancerHurtEnabled(enabled);
    }
}
