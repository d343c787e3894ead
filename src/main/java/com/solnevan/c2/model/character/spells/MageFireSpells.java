/*
 * Declares the fire mage's four spell entries as static constants: fire blast, fire ball, fire
 * rain and turn monster. Each settings id repeats its field name, the descriptions come from
 * MageFireSpellDescriptions, and each entry costs 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.MageFireSpellDescriptions;

public class MageFireSpells {
    public static final CharacterSpellDescription fireBlastSpell = new CharacterSpellDescription("fireBlastSpell", MageFireSpellDescriptions.fireBlast, 1);
    public static final CharacterSpellDescription fireBallSpell = new CharacterSpellDescription("fireBallSpell", MageFireSpellDescriptions.fireBall, 1);
    public static final CharacterSpellDescription fireRainSpell = new CharacterSpellDescription("fireRainSpell", MageFireSpellDescriptions.fireRain, 1);
    public static final CharacterSpellDescription turnMonsterSpell = new CharacterSpellDescription("turnMonsterSpell", MageFireSpellDescriptions.turnMonster, 1);
}
