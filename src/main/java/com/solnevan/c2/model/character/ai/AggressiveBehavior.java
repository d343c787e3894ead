/*
 * Melee-style behavior that chases and attacks the best enemy in the character's room.
 * evaluateBehavior picks the enemy and caches its squared distance, and applyBehavior uses that
 * cache later. The call order must therefore be evaluate, then apply, within the same turn. In
 * range, the character attacks once its cooldown allows; out of range, it moves toward the target.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.spell.Spell;

public class AggressiveBehavior<C extends GameCharacter> implements CharacterBehavior<C> {

    private GameCharacter closestEnemy = null;
    /**
     * Squared distance to closestEnemy as measured in evaluateBehavior. It is not updated if
     * either character moves before applyBehavior.
     */
    private double closestMonsterDistance2 = 0;
    private final int maxPossibleScore;
    private final double attackRadius2;
    private final CharacterTurn attackTurn;

    public AggressiveBehavior(int attackRadius, int maxPossibleScore, CharacterTurn attackTurn) {
        this.maxPossibleScore = maxPossibleScore;
        // The double cast applies before the multiplication, so squaring a large radius cannot
        // overflow int.
        this.attackRadius2 = (double) attackRadius * attackRadius;
        this.attackTurn = attackTurn;
    }

    @Override
    public void resetBehavior() {
        this.closestEnemy = null;
        this.closestMonsterDistance2 = 0;
    }

    @Override
    public void applyBehavior(C toon) {
        GameCharacter closestEnemy = this.closestEnemy;
        // The cached enemy may have died between evaluation and application; in that case the turn
        // is left as whatever it was.
        if (closestEnemy == null || closestEnemy.isCharacterDead()) {
            return;
        }

        toon.setTargetCharacter(this.closestEnemy);
        // Both sides are squared, so a radius of 30 matches squared distances up to 900.
        if (this.closestMonsterDistance2 <= attackRadius2) {
            if (!toon.isCharacterReadyForNextAttack()) {
                // Still on cooldown: stay in place so we are ready to attack once it ends.
                return;
            }

            toon.markStartOfAttack();
            toon.setCharacterTurn(attackTurn);

        } else {
            // Out of range: the goal is placed near the target within the character's current
            // room, and the move turn from getMoveTurn is used.
            BrainUtils.setGoalCloseToTarget(
                    toon.getPositionComponent().getLevelGoalPosition(),
                    this.closestEnemy.getPositionComponent().getLevelPosition(),
                    toon.getPositionComponent().getCurrentRoom());
            toon.setCharacterTurn(getMoveTurn());
        }
        toon.getPositionComponent().clearLevelGoals();
    }

    /**
     * Subclasses can override this to use a different movement turn while chasing.
     */
    protected CharacterTurn getMoveTurn() {
        return CharacterTurn.MOVE_TURN;
    }

    @Override
    public int evaluateBehavior(C toon) {
        if (toon.getPositionComponent().getCurrentRoom() == null) {
            // Not in a room.
            return 0;
        }

        this.closestEnemy = BrainUtils.findBestEnemy(toon);
        if (this.closestEnemy == null) {
            return 0;
        }

        this.closestMonsterDistance2 = toon.getPositionComponent().getLevelPosition().getSquaredDistance(
                this.closestEnemy.getPositionComponent().getLevelPosition());

        // Any found enemy gives the full max score, so this behavior either scores 0 or wins over
        // every lower-maximum behavior.
        return maxPossibleScore;
    }

    @Override
    public int getMaxBehaviorScore() {
        return maxPossibleScore;
    }

    @Override
    public void newSpellLearned(Spell spell) {

    }
}
