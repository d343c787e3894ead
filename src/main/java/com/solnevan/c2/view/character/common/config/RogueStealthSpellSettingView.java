/*
 * Backs a boolean spell setting with the rogue stealth flag of an AdventurerCharacterConfig,
 * labelled by the stealth spell's name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.RogueSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class RogueStealthSpellSettingView extends BaseSpellSettingView {

    /**
     * Held by reference, so every read and write goes to the caller's config.
     */
    private final AdventurerCharacterConfig characterConfig;

    public RogueStealthSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, RogueSpellDescriptions.stealth.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isRogueStealth();
    }

    /**
     * Sets the stealth flag to the value given.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setRogueStealth(value);
    }
}
