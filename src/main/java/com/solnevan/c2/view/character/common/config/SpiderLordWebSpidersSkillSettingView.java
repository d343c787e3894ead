/*
 * Ties the spider lord web-spiders flag of an AdventurerCharacterConfig to a boolean skill
 * setting, passing the webSpiderChance skill object to the inherited view.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.skill.SpiderLordSkills;
import com.solnevan.c2.view.ViewContext;

public class SpiderLordWebSpidersSkillSettingView extends BaseSkillSettingView {

    /**
     * Shared reference, so the view changes the caller's config rather than a copy.
     */
    private final AdventurerCharacterConfig characterConfig;

    public SpiderLordWebSpidersSkillSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, SpiderLordSkills.webSpiderChance);
        this.characterConfig = characterConfig;
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isSpiderLordWebSpiders();
    }

    /**
     * Stores the value directly, with no check.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setSpiderLordWebSpiders(value);
    }
}
