/*
 * Declares the priest's six spell entries as static constants. Each costs 1 and wraps a
 * description from PriestSpellDescriptions.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.PriestSpellDescriptions;

public class PriestSpells {
    public static final CharacterSpellDescription healSpell = new CharacterSpellDescription("healSpell", PriestSpellDescriptions.heal, 1);
    /**
     * For these four entries the settings id leaves out the "increased" prefix of the description
     * field. A search by description name will therefore not find the id.
     */
    public static final CharacterSpellDescription armorSpell = new CharacterSpellDescription("armorSpell", PriestSpellDescriptions.increasedArmor, 1);
    public static final CharacterSpellDescription damageSpell = new CharacterSpellDescription("damageSpell", PriestSpellDescriptions.increasedDamage, 1);
    public static final CharacterSpellDescription attackRatingSpell = new CharacterSpellDescription("attackRatingSpell", PriestSpellDescriptions.increasedAttackRating, 1);
    public static final CharacterSpellDescription defenseRatingSpell = new CharacterSpellDescription("defenseRatingSpell", PriestSpellDescriptions.increasedDefenseRating, 1);
    public static final CharacterSpellDescription reviveSpell = new CharacterSpellDescription("reviveSpell", PriestSpellDescriptions.revive, 1);
}
