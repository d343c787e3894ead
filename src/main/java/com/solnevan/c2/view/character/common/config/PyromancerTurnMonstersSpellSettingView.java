/*
 * Binds the pyromancer turn-monsters flag of an AdventurerCharacterConfig to a boolean spell
 * setting labelled with the turnMonster name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.MageFireSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PyromancerTurnMonstersSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public PyromancerTurnMonstersSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, MageFireSpellDescriptions.turnMonster.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * Answers from the config each time, so the view keeps no separate copy that could drift.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isPyromancerTurnMonsters();
    }

    /**
     * Updates the turn-monsters flag in place.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setPyromancerTurnMonsters(value);
    }
}
