/*
 * Declares the chicken king's two summoning spells as static constants. Each uses its field name
 * as its settings id and costs 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.ChickenKingSpellDescriptions;

public class ChickenKingSpells {
    public static final CharacterSpellDescription summonChickensSpell = new CharacterSpellDescription("summonChickensSpell", ChickenKingSpellDescriptions.summonChickens, 1);
    public static final CharacterSpellDescription summonGuardChickenSpell = new CharacterSpellDescription("summonGuardChickenSpell", ChickenKingSpellDescriptions.summonGuardChicken, 1);
}
