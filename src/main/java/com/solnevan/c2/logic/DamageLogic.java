/*
 * Computes how much damage one character deals to another for normal attacks, surprise attacks,
 * area effects and the pity-button spell. calculateActionAttackDamage chooses the path from the
 * action's spell and surprise flag. Normal attacks roll to hit against the target's defense, and
 * surprise attacks skip that roll. Both then roll for a critical hit and otherwise reduce damage
 * by armor and resistance. Party characters' raw damage is first scaled by the reward damage
 * multiplier when it is active.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.action.Action;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.util.Rand;

public class DamageLogic {

	/**
	 * Used only by getCriticalDamage, for the critical-hit info text and its localized string.
	 */
	private final State state;

	public DamageLogic(State state) {
		this.state = state;
	}

	/**
	 * Area effects take the same hit-roll, critical and defense path as a normal attack, including
	 * the null guard that yields zero.
	 */
	public long calculateAreaEffectDamage(GameCharacter sourceCharacter, GameCharacter targetCharacter) {
		return calculateAttackDamage(sourceCharacter, targetCharacter);
	}

	/**
	 * Returns 0 for a null action or one whose damage was already applied. The spell checks run
	 * before the surprise check, so a surprise action carrying a non-damage spell still deals 0,
	 * and a pity-button spell ignores the surprise flag.
	 */
	public long calculateActionAttackDamage(Action action) {
		long damage = 0L;
		if (action != null && !action.isDamageApplied()) {
			GameCharacter sourceCharacter = action.getSourceCharacter();
			GameCharacter targetCharacter = action.getTargetCharacter();
			Spell actionSpell = action.getActionSpell();
			if (actionSpell != null) {
				SpellType spellType = actionSpell.getSpellType();
				if (!spellType.isDamageSpell()) {
					return 0L;
				}

				if (spellType == SpellType.PITY_BUTTON) {
					return calculatePityButtonDamage(sourceCharacter);
				}
			}

			if (action.isSurpriseAttack()) {
				return calculateSurpriseAttackDamage(sourceCharacter, targetCharacter);
			}

			damage = calculateAttackDamage(sourceCharacter, targetCharacter);
		}

		return damage;
	}

	/**
	 * Reward scaling is applied to raw damage before the hit roll, so the scaled amount is what
	 * armor and resistance later reduce.
	 */
	private long calculateAttackDamage(GameCharacter sourceCharacter, GameCharacter targetCharacter) {
		if (sourceCharacter == null || targetCharacter == null) {
			return 0L;
		}

		CharacteristicsComponent sourceCharacterCharacteristics = sourceCharacter.getCharacteristicsComponent();
		CharacteristicsComponent targetCharacterCharacteristics = targetCharacter.getCharacteristicsComponent();

		long baseDamage = getRewardsDamage(sourceCharacter, sourceCharacterCharacteristics.getDamageComponent().getTotalValue());

		if (!targetCharacter.getCharacterEffectComponent().isCharacterDisabled()) {
			// If the target is disabled, then we assume that the attack will hit.
			double attackRating = sourceCharacterCharacteristics.getAttackRatingComponent().getTotalValueDouble();
			double defenseRating = targetCharacterCharacteristics.getDefenseRatingComponent().getTotalValueDouble();
			// Hit chance is attack / (attack + defense): attack 30 against defense 10 gives 0.75,
			// so a Math.random() roll above 0.75 misses and returns 0.
			double totalRating = attackRating + defenseRating;
			double probabilityOfHit = attackRating / totalRating;
			if (Math.random() > probabilityOfHit) {
				return 0L;
			}
		}

		if (isCriticalHit(sourceCharacterCharacteristics)) {
			return getCriticalDamage(targetCharacter, sourceCharacterCharacteristics, baseDamage);
		} else {
			return applyTargetDefenses(targetCharacter, baseDamage);
		}
	}

	/**
	 * Same as calculateAttackDamage without the hit roll or the null guard, so a surprise attack
	 * always lands before the critical and defense steps.
	 */
	private long calculateSurpriseAttackDamage(GameCharacter sourceCharacter, GameCharacter targetCharacter) {
		CharacteristicsComponent sourceCharacterCharacteristics = sourceCharacter.getCharacteristicsComponent();

		long baseDamage = getRewardsDamage(sourceCharacter, sourceCharacterCharacteristics.getDamageComponent().getTotalValue());

		if (isCriticalHit(sourceCharacterCharacteristics)) {
			return getCriticalDamage(targetCharacter, sourceCharacterCharacteristics, baseDamage);
		} else {
			return applyTargetDefenses(targetCharacter, baseDamage);
		}
	}

	/**
	 * A chance of zero or less never crits; otherwise a Rand.randomInt(100) roll below the percent
	 * crits, e.g. below 25 for a 25 percent chance.
	 */
	private boolean isCriticalHit(CharacteristicsComponent characteristics) {
		int criticalHitPercent = characteristics.getCriticalHitChancePercent();
		return criticalHitPercent > 0 && Rand.randomInt(100) < criticalHitPercent;
	}

	/**
	 * The bonus uses integer math: 40 damage with a 50 percent bonus gives 40 + 2000 / 100 = 60.
	 * Callers return this value directly, so a critical hit is not reduced by the target's armor
	 * or resistance.
	 */
	private long getCriticalDamage(GameCharacter targetCharacter, CharacteristicsComponent sourceCharacterCharacteristics, long damage) {
		if (state.infoTextProcessor.isInfoTextSupported()) {
			state.infoTextProcessor.addGeneralText(targetCharacter, state.lang.get("info_text_critical_hit"));
		}
		int criticalHitBonusPercent = sourceCharacterCharacteristics.getCriticalHitBonusPercent();
		if (criticalHitBonusPercent > 0) {
			return damage + damage * criticalHitBonusPercent / 100;
		} else {
			return damage;
		}
	}

	/**
	 * Armor comes first, then skill resistance, each truncating: 100 damage against 100 armor
	 * leaves 50, and 10 percent resistance removes 50 * 10 / 100 = 5, leaving 45.
	 */
	private static long applyTargetDefenses(GameCharacter targetCharacter, long damage) {
		CharacteristicsComponent targetCharacterCharacteristics = targetCharacter.getCharacteristicsComponent();

		// Apply the target's armor. This can reduce the amount of damage all the way to zero.
		long totalArmor = targetCharacterCharacteristics.getArmorComponent().getTotalValue();
		long resultDamage = calculateDamageAfterArmor(damage, totalArmor);
		if (resultDamage <= 0) {
			return 0L;
		}

		// Apply any damage resistance from a skill. This can reduce the 
		// damage all the way to zero.
		int resistancePercent = targetCharacterCharacteristics.getDamageResistancePercentSkillBonus();
		if (resistancePercent > 0) {
			long resistanceReduction = resultDamage * resistancePercent / 100;
			return Math.max(0, resultDamage - resistanceReduction);
		} else {
			return resultDamage;
		}
	}

	/**
	 * Pity-button damage is only the reward-adjusted raw damage, with no hit roll, critical or
	 * target defenses.
	 */
	private long calculatePityButtonDamage(GameCharacter sourceCharacter) {
		CharacteristicsComponent sourceCharacterCharacteristics = sourceCharacter.getCharacteristicsComponent();
		long baseDamage = sourceCharacterCharacteristics.getDamageComponent().getTotalValue();
		return getRewardsDamage(sourceCharacter, baseDamage);
	}

	/**
	 * Only party characters get the multiplier, and only while RewardSettings.DAMAGE_MULTIPLIER is
	 * active; all others keep the input damage.
	 */
	private long getRewardsDamage(GameCharacter character, long damage) {
		if (!character.isPartyCharacter() || !RewardSettings.DAMAGE_MULTIPLIER.isActive()) {
			return damage;
		}

		return RewardSettings.getAdjustedDamage(damage);
	}

	/**
	 * Equivalent to damage squared over (damage + armor), so armor matters less as damage grows:
	 * 100 against 300 armor gives 25, while 300 against 100 gives 225. With both at 0 the ratio is
	 * NaN, which the cast turns into 0.
	 */
	private static long calculateDamageAfterArmor(double damage, double armor) {
		double resistancePercent = damage / (damage + armor);
		return (long)(damage * resistancePercent);
	}

}
