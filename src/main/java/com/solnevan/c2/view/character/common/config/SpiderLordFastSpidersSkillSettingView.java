/*
 * Binds a boolean skill setting to the spider lord fast-spiders flag of an
 * AdventurerCharacterConfig. The skill object fastSpiderChance itself, not a name key, is passed
 * to the inherited view.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.skill.SpiderLordSkills;
import com.solnevan.c2.view.ViewContext;

public class SpiderLordFastSpidersSkillSettingView extends BaseSkillSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public SpiderLordFastSpidersSkillSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, SpiderLordSkills.fastSpiderChance);
        this.characterConfig = characterConfig;
    }

    /**
     * Reads the flag from the shared config on each call.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isSpiderLordFastSpiders();
    }

    /**
     * Writes the flag into that same config.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setSpiderLordFastSpiders(value);
    }
}
