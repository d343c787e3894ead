/*
 * Immutable set of six double multipliers, one each for damage, armor, attack rating, defense
 * rating, max health and max spirit. All fields are final, so one instance, such as those in
 * CommonCharacterWeights, can be shared by many class descriptions.
 */
package com.solnevan.c2.model.character.descriptions;

public class CharacterWeights {
	private final double damageWeight;
	private final double armorWeight;
	private final double attackRatingWeight;
	private final double defenseRatingWeight;
	private final double maxHealthWeight;
	private final double maxSpiritWeight;

	/**
	 * No range check is made, so any double, zero or negative included, is stored as given.
	 */
	public CharacterWeights(double damageWeight,
							double armorWeight,
							double attackRatingWeight,
							double defenseRatingWeight,
							double maxHealthWeight,
							double maxSpiritWeight) {
		this.damageWeight = damageWeight;
		this.armorWeight = armorWeight;
		this.attackRatingWeight = attackRatingWeight;
		this.defenseRatingWeight = defenseRatingWeight;
		this.maxHealthWeight = maxHealthWeight;
		this.maxSpiritWeight = maxSpiritWeight;
	}

	public double getDamageWeight() {
		return this.damageWeight;
	}

	public double getArmorWeight() {
		return this.armorWeight;
	}

	public double getAttackRatingWeight() {
		return this.attackRatingWeight;
	}

	public double getDefenseRatingWeight() {
		return this.defenseRatingWeight;
	}

	public double getMaxHealthWeight() {
		return this.maxHealthWeight;
	}

	public double getMaxSpiritWeight() {
		return this.maxSpiritWeight;
	}
}
