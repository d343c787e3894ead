/*
 * Ties a boolean spell setting to the rogue instant-loot flag of an AdventurerCharacterConfig,
 * labelled with the instantLoot spell's name key.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.spell.RogueSpellDescriptions;
import com.solnevan.c2.view.ViewContext;

public class RogueInstantLootSpellSettingView extends BaseSpellSettingView {

    private final AdventurerCharacterConfig characterConfig;

    public RogueInstantLootSpellSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, RogueSpellDescriptions.instantLoot.getSpellNameKey());
        this.characterConfig = characterConfig;
    }

    /**
     * The config calls this flag loot-instantly, and the getter and setter here both use that
     * pair.
     */
    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isRogueLootInstantly();
    }

    /**
     * Changes the caller's config in place.
     */
    @Override
    protected void setCurrentValue(boolean value) {
        characterConfig.setRogueLootInstantly(value);
    }
}
