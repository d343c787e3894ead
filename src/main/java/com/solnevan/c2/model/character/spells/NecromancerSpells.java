/*
 * Declares the necromancer's four spell entries as static constants: hurt, green death and two
 * summons. Every entry reuses its field name as its settings id, wraps the description with the
 * same stem from NecromancerSpellDescriptions and costs 1.
 */
package com.solnevan.c2.model.character.spells;

import com.solnevan.c2.model.spell.NecromancerSpellDescriptions;

public class NecromancerSpells {

    public static final CharacterSpellDescription hurtSpell = new CharacterSpellDescription("hurtSpell", NecromancerSpellDescriptions.hurt, 1);
    public static final CharacterSpellDescription greenDeathSpell = new CharacterSpellDescription("greenDeathSpell", NecromancerSpellDescriptions.greenDeath, 1);
    public static final CharacterSpellDescription summonSkeletonArmySpell = new CharacterSpellDescription("summonSkeletonArmySpell", NecromancerSpellDescriptions.summonSkeletonArmy, 1);
    public static final CharacterSpellDescription summonPhantomSkullSpell = new CharacterSpellDescription("summonPhantomSkullSpell", NecromancerSpellDescriptions.summonPhantomSkull, 1);
}
