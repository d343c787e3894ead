/*
 * Holds the spider lord's one spell entry, summoning spiders, at cost 1 under its field name.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.SpiderLordSpellDescriptions;

public class SpiderLordSpells {
    public static final CharacterSpellDescription summonSpidersSpell = new CharacterSpellDescription("summonSpidersSpell", SpiderLordSpellDescriptions.summonSpiders, 1);
}
