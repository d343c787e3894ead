/*
 * Attacks the best enemy found by BrainUtils, using melee range while the rogue is in stealth and
 * ranged otherwise, and walks closer when the enemy is out of range. evaluateBehavior records the
 * target, range and squared distance that applyBehavior then uses, so the two must run in that
 * order within a turn.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;

public class RogueAggressiveBehavior<C extends ItemSpellCharacter>
		implements CharacterBehavior<C> {

	private GameCharacter closestMonster = null;
	private double closestMonsterDistance2 = 0;
	/**
	 * This is a squared attack radius, compared with squared distances; 20449 corresponds to a
	 * distance of 143, and the stealth value 2704 to 52.
	 */
	private double attackRadius2 = 20449;
	private CharacterTurn attackTurn = CharacterTurn.RANGED_ATTACK_TURN;

	private final int maxPossibleScore;

	public RogueAggressiveBehavior(int maxPossibleScore) {
		this.maxPossibleScore = maxPossibleScore;
	}

	@Override
	public void resetBehavior() {
		closestMonster = null;
		closestMonsterDistance2 = 0;
	}

	@Override
	public void applyBehavior(ItemSpellCharacter character) {
		if ((closestMonster == null) || closestMonster.isCharacterDead()) {
			return;
		}

		character.setTargetCharacter(closestMonster);

		if (closestMonsterDistance2 <= attackRadius2) {
			// When the enemy is in range but the rogue is not yet ready to attack again, the
			// target stays set, the turn is left unchanged and level goals are not cleared.
			if (!character.isCharacterReadyForNextAttack()) {
				return;
			}
			character.markStartOfAttack();
			character.setCharacterTurn(attackTurn);
		}
		else {
			BrainUtils.setGoalCloseToTarget(character.getPositionComponent().getLevelGoalPosition(),
				closestMonster.getPositionComponent().getLevelPosition(),
				character.getPositionComponent().getCurrentRoom());
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		}
		character.getPositionComponent().clearLevelGoals();
	}

	/**
	 * Scores maxPossibleScore whenever any enemy exists, however far away, and 0 otherwise;
	 * distance only affects what applyBehavior does.
	 */
	@Override
	public int evaluateBehavior(ItemSpellCharacter character) {
		closestMonster = BrainUtils.findBestEnemy(character);

		if (closestMonster == null) {
			return 0;
		}

		if (character.getCharacterEffectComponent().isStealthEffected()) {
			// if this character is in stealth mode, limit the range to melee attacks
			attackRadius2 = 2704;
			attackTurn = CharacterTurn.MELEE_ATTACK_TURN;
		}
		else {
			// if this character is not in stealth mode, then use its full range
			attackRadius2 = 20449;
			attackTurn = CharacterTurn.RANGED_ATTACK_TURN;
		}

		closestMonsterDistance2 =
			character.getPositionComponent().getLevelPosition().getSquaredDistance(
				closestMonster.getPositionComponent().getLevelPosition());

		return maxPossibleScore;
	}

	@Override
	public int getMaxBehaviorScore() {
		return maxPossibleScore;
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// need not do anything here as we don't care about learned spells.
	}
}
