/*
 * Turns the chicken king's guard-chicken summon spell into a lockable on/off setting whose choice
 * lives in the passed-in adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.ChickenKingSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class ChickenKingGuardianSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public ChickenKingGuardianSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // Passes the spell's name key rather than the description itself, which selects the base
        // view's String constructor.
        super(state, viewContext, ChickenKingSpellDescriptions.summonGuardChicken.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isChickenKingGuardianEnabled();
    }

    protected void setCurrentValue(boolean enabled) {
        // Stores the toggle result on the shared config, leaving lock handling to the base class.
        this.characterConfig.setChickenKingGuardianEnabled(enabled);
    }
}
