/*
 * Holds the ninja's single spell entry, swift strike, with a cost of 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.NinjaSpellDescriptions;

public class NinjaSpells {
    public static final CharacterSpellDescription swiftStrikeSpell = new CharacterSpellDescription("swiftStrikeSpell", NinjaSpellDescriptions.swiftStrike, 1);
}
