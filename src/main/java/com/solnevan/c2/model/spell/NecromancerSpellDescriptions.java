/*
 * Declares the Necromancer's four spell descriptions (one single-target damage, one ricochet and
 * two summons) and collects them in LIST.
 */
package com.solnevan.c2.model.spell;

import java.util.Arrays;
import java.util.List;

public class NecromancerSpellDescriptions {

	/**
	 * The trailing true picks the availableAtStart constructor: value 0, cooldown 13, available at
	 * start.
	 */
	public static final SpellDescription hurt
			= new SpellDescription("spell_name_necro_hurt",
			"Hurt",
			"spell_description_necro_hurt",
			"Skull Cross",
			"Skull Cross",
			null,
			SpellType.WIZARD_SINGLE_DAMAGE,
			0,
			13, true);

	public static final SpellDescription greenDeath
			= new SpellDescription("spell_name_necro_green_death",
			"Green Death",
			"spell_description_necro_green_death",
			"Green Skull",
			"Green Skull",
			null,
			SpellType.SPELL_RICOCHET,
			0,
			20);

	/**
	 * Value 1 with cooldown 25, as for the other summon spells; a travel effect is set here, while
	 * the companion summon below leaves it null.
	 */
	public static final SpellDescription summonSkeletonArmy
			= new SpellDescription("spell_name_necro_skeleton_army",
			"Skeleton Army",
			"spell_description_necro_skeleton_army",
			"Red Damage",
			"Green Projectile",
			null,
			SpellType.SUMMON_SKELETON_ARMY,
			1,
			25);

	public static final SpellDescription summonPhantomSkull
			= new SpellDescription("spell_name_necro_phantom_skull",
			"Phantom Skull",
			"spell_description_necro_phantom_skull",
			"Red Damage",
			null,
			null,
			SpellType.SUMMON_COMPANION_MINION,
			1,
			25);

	/**
	 * LIST follows declaration order, and all four fields must be declared above it to be non-null
	 * when it is built.
	 */
	public static final List<SpellDescription> LIST = Arrays.asList(
			hurt,
			greenDeath,
			summonSkeletonArmy,
			summonPhantomSkull
	);
}
