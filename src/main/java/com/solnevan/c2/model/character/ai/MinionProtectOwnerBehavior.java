/*
 * Has a minion defend its owner by attacking the best enemy as seen from the owner. It acts only
 * while both share a room and the enemy is within ownerRadius of the owner. evaluateBehavior
 * caches both the enemy and the minion's squared distance to it. applyBehavior uses that cached
 * distance to choose between attacking with the configured turn and moving closer, so it relies on
 * evaluateBehavior having run first.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;

public class MinionProtectOwnerBehavior implements CharacterBehavior<MinionCharacter> {
    private GameCharacter closestMonster = null;
    /**
     * Squared distance from the minion to the enemy, taken at evaluation. It is not refreshed if
     * either of them moves before applyBehavior.
     */
    private double closestMonsterDistance2 = 0;
    private final int maxPossibleScore;
    private final double attackRadius2;
    private final double ownerRadius2;
    private final CharacterTurn attackTurn;

    public MinionProtectOwnerBehavior(int attackRadius, int ownerRadius, int maxPossibleScore, CharacterTurn attackTurn) {
        this.maxPossibleScore = maxPossibleScore;
        // Radii are squared once, e.g. an attackRadius of 50 becomes 2500, so every check compares
        // squared distances.
        attackRadius2 = attackRadius * attackRadius;
        ownerRadius2 = ownerRadius * ownerRadius;
        this.attackTurn = attackTurn;
    }

    @Override
    public void resetBehavior() {
        closestMonster = null;
        closestMonsterDistance2 = 0;
    }

    @Override
    public void applyBehavior(MinionCharacter character) {
        if (closestMonster == null) {
            return;
        } else if (closestMonster.isCharacterDead()) {
            return;
        }

        character.setTargetCharacter(closestMonster);

        // Inclusive check against the distance cached by evaluateBehavior, not a fresh
        // measurement.
        if (closestMonsterDistance2 <= attackRadius2) {
            if (character.isCharacterReadyForNextAttack()) {
                character.markStartOfAttack();
                character.setCharacterTurn(attackTurn);
            } else {
                // Not ready yet: returns before clearLevelGoals, leaving the turn and the goals
                // unchanged.
                return;
            }
        } else {
            BrainUtils.setGoalCloseToTarget(character.getPositionComponent().getLevelGoalPosition(), closestMonster.getPositionComponent().getLevelPosition(), character.getPositionComponent().getCurrentRoom());
            character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        }
        character.getPositionComponent().clearLevelGoals();
    }

    @Override
    public int evaluateBehavior(MinionCharacter character) {
        if (character.getState().getGameWorld().worldActive) {
            return 0;
        }

        GameCharacter characterOwner = character.getSummonedCharacterOwner();
        PositionComponent characterPositionComponent = character.getPositionComponent();
        PositionComponent characterOwnerPositionComponent = characterOwner.getPositionComponent();

        // If either the minion or the owner has no current room, or they are in different rooms,
        // protection scores 0.
        if (characterPositionComponent.getCurrentRoom() == null || characterOwnerPositionComponent.getCurrentRoom() == null) {
            return 0;
        } else if (characterPositionComponent.getCurrentRoom() != characterOwnerPositionComponent.getCurrentRoom()) {
            return 0;
        }

        // The enemy is chosen from the owner's point of view, so the minion engages what threatens
        // the owner.
        closestMonster = BrainUtils.findBestEnemy(characterOwner);
        if (closestMonster == null) {
            return 0;
        }

        Vector2D monsterLevelPosition = closestMonster.getPositionComponent().getLevelPosition();

        Vector2D characterOwnerPosition = characterOwnerPositionComponent.getLevelPosition();

        double characterOwnerDistance2 = characterOwnerPosition.getSquaredDistance(monsterLevelPosition);
        // Enemies beyond ownerRadius of the owner are ignored even when close to the minion. For
        // example, with an ownerRadius of 100, an enemy at a squared distance of 10001 from the
        // owner scores 0, though closestMonster stays set.
        if (characterOwnerDistance2 > ownerRadius2) {
            return 0;
        }

        Vector2D characterPosition = characterPositionComponent.getLevelPosition();

        closestMonsterDistance2 = characterPosition.getSquaredDistance(monsterLevelPosition);

        return maxPossibleScore;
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
