/*
 * Presents the chicken king's ninja-chicken skill as a lockable on/off setting backed by a flag on
 * the supplied adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.skill.ChickenKingSkills;
import com.solnevan.c2.view.ViewContext;

public class ChickenKingNinjaSkillSettingView extends BaseSkillSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public ChickenKingNinjaSkillSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The title key comes from this skill's description, and the lock rule is inherited from
        // the base skill view.
        super(state, viewContext, ChickenKingSkills.ninjaChickenChance);
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return this.characterConfig.isChickenKingNinjaEnabled();
    }

    protected void setCurrentValue(boolean enabled) {
        // Updates the caller's config object directly; nothing is cached in this view.
        this.characterConfig.setChickenKingNinjaEnabled(enabled);
    }
}
