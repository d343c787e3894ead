/*
 * Declares the Spider Lord's single summon spell and exposes it through an immutable one-element
 * LIST.
 */
package com.solnevan.c2.model.spell;

import java.util.Collections;
import java.util.List;

public class SpiderLordSpellDescriptions {

	/**
	 * The trailing true picks the availableAtStart constructor: value 1, cooldown 13, available at
	 * start.
	 */
	public static final SpellDescription summonSpiders
			= new SpellDescription("spell_name_spider_lord_summon_spiders",
			"Summon Spiders",
			"spell_description_spider_lord_summon_spiders",
			"Red Damage",
			null,
			null,
			SpellType.SUMMON_SPIDER,
			1,
			13, true);

	public static final List<SpellDescription> LIST = Collections.singletonList(
			summonSpiders
	);
}
