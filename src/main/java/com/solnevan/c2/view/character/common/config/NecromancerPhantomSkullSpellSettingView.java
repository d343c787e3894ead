/*
 * Maps the necromancer's phantom skull summon spell onto a lockable on/off setting, keeping the
 * flag on the supplied adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.NecromancerSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class NecromancerPhantomSkullSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public NecromancerPhantomSkullSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The phantom skull summon's name key is the title, and the label keys and lock rule come
        // from the base spell view.
        super(state, viewContext, NecromancerSpellDescriptions.summonPhantomSkull.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return this.characterConfig.isNecromancerPhantomSkullEnabled();
    }

    protected void setCurrentValue(boolean enabled) {
        // Writes through to the config instance the caller handed in.
        this.characterConfig.setNecromancerPhantomSkullEnabled(enabled);
    }
}
