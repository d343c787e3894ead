/*
 * Connects the spider lord fire-spiders flag of an AdventurerCharacterConfig to a boolean skill
 * setting. The inherited view receives the fireSpiderChance skill object rather than a name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.skill.SpiderLordSkills;
import com.solnevan.c2.view.ViewContext;

public class SpiderLordFireSpidersSkillSettingView extends BaseSkillSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public SpiderLordFireSpidersSkillSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, SpiderLordSkills.fireSpiderChance);
        this.characterConfig = characterConfig;
    }

    /**
     * Reads the flag on each call.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isSpiderLordFireSpiders();
    }

    /**
     * Changes the caller's config in place.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setSpiderLordFireSpiders(value);
    }
}
