/*
 * Tracks timed status effects for one party member: six single-slot effects (taunt target, rage,
 * focus, sprint, stealth and stun) and four lists of priest buffs, each entry tied to the priest
 * that cast it. Each turn, updateCharacterEffectsForTurn zeroes the spell bonus percent on armor,
 * damage, attack rating and defense rating. It then advances every held effect, drops any whose
 * update returns true, and adds the value percent of the surviving effects back onto the matching
 * component. Buffs from different priests stack, while a priest recasting replaces its own entry.
 * resetEffects drops everything and zeroes the same four bonuses.
 */
package com.solnevan.c2.model.character.effects;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.characteristics.DerivedCharacteristicsComponent;

public class PartyMemberCharacterEffectComponent extends CharacterEffectComponent {
	/**
	 * Holds the MONSTER_TARGET effect; isTauntEffected reports whether it is set.
	 */
	private CharacterEffect targetCharacterEffect;
	private CharacterEffect rageCharacterEffect;
	private CharacterEffect focusCharacterEffect;
	private CharacterEffect sprintCharacterEffect;
	private CharacterEffect stealthCharacterEffect;
	/**
	 * A non-null stun marks the character as disabled and is also returned as the disabling
	 * effect.
	 */
	private CharacterEffect stunCharacterEffect;

	/**
	 * These lists are created on the first priest buff of their type. Each pair links one priest
	 * character to its effect. When an effect expires, its pair stays in the list with a null
	 * effect, so a list can be non-empty with nothing active.
	 */
	private Array<CharacterEffectPair> armorEffectsByPriest = null;
	private Array<CharacterEffectPair> damageEffectsByPriest = null;
	private Array<CharacterEffectPair> attackRatingEffectsByPriest = null;
	private Array<CharacterEffectPair> defenseRatingEffectsByPriest = null;

	@Override
	public boolean isCharacterDisabled() {
		return stunCharacterEffect != null;
	}

	@Override
	public CharacterEffect getDisabledCharacterEffect() {
		return stunCharacterEffect;
	}

	@Override
	public void removeStunEffect() {
		// Clearing the stun here skips the full health and spirit restore that happens when a stun
		// expires during the turn update.
		stunCharacterEffect = null;
	}

	@Override
	public boolean isTauntEffected() {
		return targetCharacterEffect != null;
	}

	@Override
	public boolean isRageEffected() {
		return rageCharacterEffect != null;
	}

	@Override
	public boolean isFocusEffected() {
		return focusCharacterEffect != null;
	}

	@Override
	public boolean isSprintEffected() {
		return sprintCharacterEffect != null;
	}

	@Override
	public boolean isStealthEffected() {
		return stealthCharacterEffect != null;
	}

	@Override
	public boolean isStunEffected() {
		return stunCharacterEffect != null;
	}

	@Override
	public boolean isPriestArmorEffected() {
		// Checking for a non-empty list is not enough, because expired pairs remain with null
		// effects; isPriestEffectActive looks for at least one live effect.
		return armorEffectsByPriest != null && !armorEffectsByPriest.isEmpty() && isPriestEffectActive(armorEffectsByPriest);
	}

	@Override
	public boolean isPriestDamageEffected() {
		return damageEffectsByPriest != null && !damageEffectsByPriest.isEmpty() && isPriestEffectActive(damageEffectsByPriest);
	}

	@Override
	public boolean isPriestAttackRatingEffected() {
		return attackRatingEffectsByPriest != null && !attackRatingEffectsByPriest.isEmpty() && isPriestEffectActive(attackRatingEffectsByPriest);
	}

	@Override
	public boolean isPriestDefenseRatingEffected() {
		return defenseRatingEffectsByPriest != null && !defenseRatingEffectsByPriest.isEmpty() && isPriestEffectActive(defenseRatingEffectsByPriest);
	}

	/**
	 * Returns true at the first pair whose effect is non-null; returns false for an empty list or
	 * one holding only expired pairs.
	 */
	private boolean isPriestEffectActive(Array<CharacterEffectPair> pairs) {
		for (int i = 0; i < pairs.size; i++) {
			CharacterEffectPair pair = pairs.get(i);
			CharacterEffect effect = pair.getCharacterEffect();
			if (effect != null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void updateCharacterEffectsForTurn(GameCharacter gameCharacter) {
		// Each effect's updateEffectForTurn gets this turn number; a true result means the effect
		// has ended and its slot is cleared.
		long turnNumber = gameCharacter.getState().getGameWorld().turnNumber;
		CharacteristicsComponent characteristicsComponent = gameCharacter.getCharacteristicsComponent();
		DerivedCharacteristicsComponent damageComponent = characteristicsComponent.getDamageComponent();
		DerivedCharacteristicsComponent armorComponent = characteristicsComponent.getArmorComponent();
		DerivedCharacteristicsComponent attackRatingComponent = characteristicsComponent.getAttackRatingComponent();
		DerivedCharacteristicsComponent defenseRatingComponent = characteristicsComponent.getDefenseRatingComponent();

		// Bonuses are built up with increment calls, so they must start from zero. Without this, a
		// 10% focus would add another 10% every turn: 20% on the second turn, 30% on the third.
		armorComponent.setSpellBonusPercent(0);
		damageComponent.setSpellBonusPercent(0);
		attackRatingComponent.setSpellBonusPercent(0);
		defenseRatingComponent.setSpellBonusPercent(0);

		// Only focus (attack rating), rage (damage) and the priest buffs add bonuses; sprint,
		// target and stealth are only advanced until they expire.
		if (focusCharacterEffect != null) {
			// An effect that expires on this turn adds nothing for this turn.
			if (focusCharacterEffect.updateEffectForTurn(turnNumber)) {
				focusCharacterEffect = null;
			} else {
				attackRatingComponent.incrementSpellBonusPercent(focusCharacterEffect.getEffectValuePercent());
			}
		}

		if (sprintCharacterEffect != null) {
			if (sprintCharacterEffect.updateEffectForTurn(turnNumber)) {
				sprintCharacterEffect = null;
			}
		}

		if (targetCharacterEffect != null) {
			if (targetCharacterEffect.updateEffectForTurn(turnNumber)) {
				targetCharacterEffect = null;
			}
		}

		if (rageCharacterEffect != null) {
			if (rageCharacterEffect.updateEffectForTurn(turnNumber)) {
				rageCharacterEffect = null;
			} else {
				damageComponent.incrementSpellBonusPercent(rageCharacterEffect.getEffectValuePercent());
			}
		}

		if (stealthCharacterEffect != null) {
			if (stealthCharacterEffect.updateEffectForTurn(turnNumber)) {
				stealthCharacterEffect = null;
			}
		}

		// The health and spirit restore uses the total values of the max health and max spirit
		// components, and happens only when the stun expires here.
		if (stunCharacterEffect != null) {
			if (stunCharacterEffect.updateEffectForTurn(turnNumber)) {
				// Coming out of a stun restores full health and spirit.
				stunCharacterEffect = null;
				characteristicsComponent.setCharacterHealth(characteristicsComponent.getMaxHealthComponent().getTotalValue());
				characteristicsComponent.setCharacterSpirit(characteristicsComponent.getMaxSpiritComponent().getTotalValue());
			}
		}

		// Priest buffs run after focus and rage, so their percents add to what is already there.
		// For example, focus at 10 plus two priests' attack rating buffs at 5 each gives an attack
		// rating spell bonus of 20.
		if (armorEffectsByPriest != null && !armorEffectsByPriest.isEmpty()) {
			applyPriestEffectForTurn(turnNumber, armorComponent, armorEffectsByPriest);
		}

		if (damageEffectsByPriest != null && !damageEffectsByPriest.isEmpty()) {
			applyPriestEffectForTurn(turnNumber, damageComponent, damageEffectsByPriest);
		}

		if (attackRatingEffectsByPriest != null && !attackRatingEffectsByPriest.isEmpty()) {
			applyPriestEffectForTurn(turnNumber, attackRatingComponent, attackRatingEffectsByPriest);
		}

		if (defenseRatingEffectsByPriest != null && !defenseRatingEffectsByPriest.isEmpty()) {
			applyPriestEffectForTurn(turnNumber, defenseRatingComponent, defenseRatingEffectsByPriest);
		}
	}

	/**
	 * Pairs whose effect is null are skipped. An expiring effect is set to null inside its pair
	 * rather than removed from the list, so the same priest's next cast reuses that pair.
	 */
	private void applyPriestEffectForTurn(long turnNumber, DerivedCharacteristicsComponent derivedCharacteristicsComponent, Array<CharacterEffectPair> characterEffectPairs) {
		for (int i = 0; i < characterEffectPairs.size; i++) {
			CharacterEffectPair pair = characterEffectPairs.get(i);
			CharacterEffect characterEffect = pair.getCharacterEffect();
			if (characterEffect != null) {
				if (characterEffect.updateEffectForTurn(turnNumber)) {
					pair.setCharacterEffect(null);
				} else {
					derivedCharacteristicsComponent.incrementSpellBonusPercent(characterEffect.getEffectValuePercent());
				}
			}
		}
	}

	@Override
	public void addCharacterEffect(CharacterEffect characterEffect) {
		if (characterEffect != null) {
			CharacterEffectType type = characterEffect.getCharacterEffectType();
			if (type == CharacterEffectType.MONSTER_TARGET) {
				this.targetCharacterEffect = characterEffect;
			} else if (type == CharacterEffectType.RAGE) {
				this.rageCharacterEffect = characterEffect;
			} else if (type == CharacterEffectType.FOCUS) {
				this.focusCharacterEffect = characterEffect;
			} else if (type == CharacterEffectType.SPRINT) {
				this.sprintCharacterEffect = characterEffect;
			} else if (type == CharacterEffectType.STEALTH) {
				this.stealthCharacterEffect = characterEffect;
			} else if (type == CharacterEffectType.STUN) {
				this.stunCharacterEffect = characterEffect;
			}
		}
	}

	@Override
	public void addPriestCharacterEffect(GameCharacter character, CharacterEffect characterEffect) {
		if (character != null && characterEffect != null) {
			CharacterEffectType type = characterEffect.getCharacterEffectType();
			if (type == CharacterEffectType.PRIEST_ARMOR_INCREASED) {
				if (armorEffectsByPriest == null) {
					armorEffectsByPriest = new Array<>();
				}
				addPriestEffectInternal(character, characterEffect, armorEffectsByPriest);
			} else if (type == CharacterEffectType.PRIEST_DAMAGE_INCREASED) {
				if (damageEffectsByPriest == null) {
					damageEffectsByPriest = new Array<>();
				}
				addPriestEffectInternal(character, characterEffect, damageEffectsByPriest);
			} else if (type == CharacterEffectType.PRIEST_ATTACK_RATING_INCREASED) {
				if (attackRatingEffectsByPriest == null) {
					attackRatingEffectsByPriest = new Array<>();
				}
				addPriestEffectInternal(character, characterEffect, attackRatingEffectsByPriest);
			} else if (type == CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED) {
				if (defenseRatingEffectsByPriest == null) {
					defenseRatingEffectsByPriest = new Array<>();
				}
				addPriestEffectInternal(character, characterEffect, defenseRatingEffectsByPriest);
			}
		}
	}

	/**
	 * Keeps one pair per priest: an existing pair gets the new effect even if its old effect had
	 * already expired to null, and otherwise a new pair is appended.
	 */
	private void addPriestEffectInternal(GameCharacter character, CharacterEffect characterEffect, Array<CharacterEffectPair> characterEffectPairs) {
		CharacterEffectPair currentPair = findPairForPriest(character, characterEffectPairs);
		if (currentPair == null) {
			characterEffectPairs.add(new CharacterEffectPair(character, characterEffect));
		} else {
			currentPair.setCharacterEffect(characterEffect);
		}
	}

	@Override
	public boolean isEffectedByPriestEffect(GameCharacter priest, CharacterEffectType characterEffectType) {
		if (characterEffectType == CharacterEffectType.PRIEST_ARMOR_INCREASED) {
			return isEffectedByPriest(priest, armorEffectsByPriest);
		} else if (characterEffectType == CharacterEffectType.PRIEST_DAMAGE_INCREASED) {
			return isEffectedByPriest(priest, damageEffectsByPriest);
		} else if (characterEffectType == CharacterEffectType.PRIEST_ATTACK_RATING_INCREASED) {
			return isEffectedByPriest(priest, attackRatingEffectsByPriest);
		} else if (characterEffectType == CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED) {
			return isEffectedByPriest(priest, defenseRatingEffectsByPriest);
		}
		return false;
	}

	private boolean isEffectedByPriest(GameCharacter priest, Array<CharacterEffectPair> characterEffectPairs) {
		CharacterEffectPair currentPair = findPairForPriest(priest, characterEffectPairs);
		return currentPair != null && currentPair.getCharacterEffect() != null;
	}

	/**
	 * Priests are matched by reference (==), not equals, and the first match wins. Returns null
	 * for a null or empty list, or when no pair belongs to this priest.
	 */
	private CharacterEffectPair findPairForPriest(GameCharacter priest, Array<CharacterEffectPair> characterEffectPairs) {
		CharacterEffectPair currentPair = null;
		if (characterEffectPairs != null && !characterEffectPairs.isEmpty()) {
			if (characterEffectPairs.size == 1) {
				currentPair = characterEffectPairs.get(0);
				if (currentPair.getCharacter() != priest) {
					currentPair = null;
				}
			} else {
				for (int i = 0; i < characterEffectPairs.size; i++) {
					currentPair = characterEffectPairs.get(i);
					if (currentPair.getCharacter() == priest) {
						break;
					}
					// Reset after each miss so that a loop ending without a match returns null
					// rather than the last pair it checked.
					currentPair = null;
				}
			}
		}
		return currentPair;
	}

	@Override
	public void resetEffects(GameCharacter gameCharacter) {
		targetCharacterEffect = null;
		rageCharacterEffect = null;
		focusCharacterEffect = null;
		sprintCharacterEffect = null;
		stealthCharacterEffect = null;
		stunCharacterEffect = null;

		if (armorEffectsByPriest != null) {
			armorEffectsByPriest.clear();
		}

		if (damageEffectsByPriest != null) {
			damageEffectsByPriest.clear();
		}

		if (attackRatingEffectsByPriest != null) {
			attackRatingEffectsByPriest.clear();
		}

		if (defenseRatingEffectsByPriest != null) {
			defenseRatingEffectsByPriest.clear();
		}

		CharacteristicsComponent characteristicsComponent = gameCharacter.getCharacteristicsComponent();
		DerivedCharacteristicsComponent damageComponent = characteristicsComponent.getDamageComponent();
		DerivedCharacteristicsComponent armorComponent = characteristicsComponent.getArmorComponent();
		DerivedCharacteristicsComponent attackRatingComponent = characteristicsComponent.getAttackRatingComponent();
		DerivedCharacteristicsComponent defenseRatingComponent = characteristicsComponent.getDefenseRatingComponent();

		armorComponent.setSpellBonusPercent(0);
		damageComponent.setSpellBonusPercent(0);
		attackRatingComponent.setSpellBonusPercent(0);
		defenseRatingComponent.setSpellBonusPercent(0);
	}
}
