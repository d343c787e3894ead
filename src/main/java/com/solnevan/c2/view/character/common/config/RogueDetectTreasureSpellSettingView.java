/*
 * Connects the rogue detect-treasure-chest flag of an AdventurerCharacterConfig to a boolean spell
 * setting, labelled with the detectTreasureChest spell's name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.RogueSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class RogueDetectTreasureSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public RogueDetectTreasureSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, RogueSpellDescriptions.detectTreasureChest.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Reads the live flag from the shared config rather than a value kept in this view.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isRogueDetectTreasureChest();
    }

    /**
     * Writes the choice straight into that config, with no check.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setRogueDetectTreasureChest(value);
    }
}
