/*
 * Declares the rogue's three spell entries as static constants: stealth, instant loot and treasure
 * chest detection. Each uses its field name as its settings id, its matching
 * RogueSpellDescriptions entry and a cost of 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.RogueSpellDescriptions;

public class RogueSpells {
    public static final CharacterSpellDescription stealthSpell = new CharacterSpellDescription("stealthSpell", RogueSpellDescriptions.stealth, 1);
    public static final CharacterSpellDescription instantLootSpell = new CharacterSpellDescription("instantLootSpell", RogueSpellDescriptions.instantLoot, 1);
    public static final CharacterSpellDescription detectTreasureChestSpell = new CharacterSpellDescription("detectTreasureChestSpell", RogueSpellDescriptions.detectTreasureChest, 1);
}
