/*
 * Binds the druid's dog-summon spell to a lockable enabled/disabled setting, storing the choice on
 * the given adventurer config.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.DruidSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class DruidGuardDogSpellSettingView extends BaseSpellSettingView {
    private final AdventurerCharacterConfig characterConfig;

    public DruidGuardDogSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        // The spell's name key becomes the title, and lock state follows the inherited upgrade
        // check.
        super(state, viewContext, DruidSpellDescriptions.summonDog.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    protected boolean getCurrentValue() {
        return characterConfig.isDruidGuardDog();
    }

    protected void setCurrentValue(boolean enabled) {
        // Writes through to the shared config instance.
        characterConfig.setDruidGuardDog(enabled);
    }
}
