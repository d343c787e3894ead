/*
 * Has a character attack the best enemy chosen by BrainUtils, closing in first when the enemy is
 * out of reach. evaluateBehavior picks and caches the enemy whenever the world is not active.
 * applyBehavior measures the current distance and either starts an attack with the configured turn
 * or moves toward the enemy.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.spell.Spell;

public class MeleeAggressiveBehavior<C extends GameCharacter> implements CharacterBehavior<C> {
    private GameCharacter closestMonster = null;
    private final int maxPossibleScore;
    private final CharacterTurn attackTurn;

    public MeleeAggressiveBehavior(int maxPossibleScore, CharacterTurn attackTurn) {
        this.maxPossibleScore = maxPossibleScore;
        this.attackTurn = attackTurn;
    }

    @Override
    public void resetBehavior() {
        closestMonster = null;
    }

    @Override
    public void applyBehavior(C character) {
        if (closestMonster == null) {
            return;
        } else if (closestMonster.isCharacterDead()) {
            return;
        }

        CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
        character.setTargetCharacter(closestMonster);
        // Reach is 52 units plus the melee range bonus, squared for comparison. For example, a
        // bonus of 8 gives 60, so attacks start at a squared distance of 3600 or less.
        final double attackDistance = 52 + characteristicsComponent.getMeleeAttackRangeBonus();
        final double attackDistance2 = attackDistance * attackDistance;

        double standOnDistance2 = character.getPositionComponent().getLevelPosition().getSquaredDistance(closestMonster.getPositionComponent().getLevelPosition());
        if (standOnDistance2 <= attackDistance2) {
            // In reach but not ready: returns before clearLevelGoals, leaving the turn and the
            // goals unchanged.
            if (character.isCharacterReadyForNextAttack()) {
                character.markStartOfAttack();
                character.setCharacterTurn(attackTurn);
            } else {
                return;
            }
        } else {
            BrainUtils.setGoalCloseToTarget(character.getPositionComponent().getLevelGoalPosition(), closestMonster.getPositionComponent().getLevelPosition(), character.getPositionComponent().getCurrentRoom());
            character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        }
        character.getPositionComponent().clearLevelGoals();
    }

    @Override
    public int evaluateBehavior(C character) {
        if (character.getState().getGameWorld().worldActive) {
            return 0;
        }

        // The full score is returned whenever any enemy is found; this method applies no distance
        // limit of its own.
        closestMonster = BrainUtils.findBestEnemy(character);
        if (closestMonster == null) {
            return 0;
        } else {
            return maxPossibleScore;
        }
    }

    @Override
    public int getMaxBehaviorScore() {
        return maxPossibleScore;
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // do nothing
    }
}
