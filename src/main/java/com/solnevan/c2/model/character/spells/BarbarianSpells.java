/*
 * Holds the barbarian's two spell entries, rage and sledge hammer, as shared constants. Each entry
 * is keyed by its field name and costs 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.BarbarianSpellDescriptions;

public class BarbarianSpells {
    public static final CharacterSpellDescription rageSpell = new CharacterSpellDescription("rageSpell", BarbarianSpellDescriptions.rage, 1);
    public static final CharacterSpellDescription sledgeHammerSpell = new CharacterSpellDescription("sledgeHammerSpell", BarbarianSpellDescriptions.sledgeHammer, 1);
}
