/*
 * Declares three fighter spell entries as static constants. Their costs rise in declaration order
 * (taunt 1, focus 2, sprint 3), while every other spell class here uses a cost of 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.FighterSpellDescriptions;

public class FighterSpells {
    public static final CharacterSpellDescription tauntSpell = new CharacterSpellDescription("tauntSpell", FighterSpellDescriptions.taunt, 1);
    public static final CharacterSpellDescription focusSpell = new CharacterSpellDescription("focusSpell", FighterSpellDescriptions.focus, 2);
    public static final CharacterSpellDescription sprintSpell = new CharacterSpellDescription("sprintSpell", FighterSpellDescriptions.sprint, 3);
}
