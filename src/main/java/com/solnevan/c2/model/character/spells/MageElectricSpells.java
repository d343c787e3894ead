/*
 * Declares the electric mage's four spell entries as static constants, from shock to chained
 * lightning. Each wraps the matching description from MageElectricSpellDescriptions under a
 * settings id equal to its field name, and each costs 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;

public class MageElectricSpells {
    public static final CharacterSpellDescription shockSpell = new CharacterSpellDescription("shockSpell", MageElectricSpellDescriptions.shock, 1);
    public static final CharacterSpellDescription spiderWebSpell = new CharacterSpellDescription("spiderWebSpell", MageElectricSpellDescriptions.spiderWeb, 1);
    public static final CharacterSpellDescription lightningRainSpell = new CharacterSpellDescription("lightningRainSpell", MageElectricSpellDescriptions.lightningRain, 1);
    public static final CharacterSpellDescription chainedLightningSpell = new CharacterSpellDescription("chainedLightningSpell", MageElectricSpellDescriptions.chainedLightning, 1);
}
