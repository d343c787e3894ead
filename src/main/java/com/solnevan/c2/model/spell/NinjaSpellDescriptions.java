/*
 * Declares the Ninja's single spell and exposes it through an immutable one-element LIST.
 */
package com.solnevan.c2.model.spell;

import java.util.Collections;
import java.util.List;

public class NinjaSpellDescriptions {


	/**
	 * Passing false selects the effectAppliedAtStart constructor with that flag off: value 100,
	 * cooldown 30.
	 */
	public static final SpellDescription swiftStrike
			= new SpellDescription("spell_name_ninja_swift_strike",
			"Swift Strike",
			"spell_description_ninja_swift_strike",
			"White Damage",
			"Grey Bullet",
			null,
			SpellType.TELEPORT_ATTACK,
			false,
			100,
			30);

	public static final List<SpellDescription> LIST = Collections.singletonList(swiftStrike);
}
