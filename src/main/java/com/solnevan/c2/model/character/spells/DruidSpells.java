/*
 * Declares the druid's four spell entries as static constants: two summons, a minor heal and
 * sleep. Each uses its field name as its settings id, takes its description from
 * DruidSpellDescriptions and costs 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.DruidSpellDescriptions;

public class DruidSpells {

    public static final CharacterSpellDescription summonDogSpell = new CharacterSpellDescription("summonDogSpell", DruidSpellDescriptions.summonDog, 1);
    public static final CharacterSpellDescription summonWolfPackSpell = new CharacterSpellDescription("summonWolfPackSpell", DruidSpellDescriptions.summonWolfPack, 1);
    public static final CharacterSpellDescription minorHealSpell = new CharacterSpellDescription("minorHealSpell", DruidSpellDescriptions.minorHeal, 1);
    public static final CharacterSpellDescription sleepSpell = new CharacterSpellDescription("sleepSpell", DruidSpellDescriptions.sleep, 1);
}
