/*
 * Pulls a minion back toward its owner when the two share a room but have drifted at least
 * ownerRadius apart. evaluateBehavior returns the full score only in that case, and applyBehavior
 * sets the move goal near the owner's current position.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.spell.Spell;

public class MinionStayNearOwnerBehavior implements CharacterBehavior<MinionCharacter> {
    private final double ownerRadius2;
    private final int maxPossibleScore;

    public MinionStayNearOwnerBehavior(int ownerRadius, int maxPossibleScore) {
        this.ownerRadius2 = ownerRadius * ownerRadius;
        this.maxPossibleScore = maxPossibleScore;
    }

    @Override
    public void applyBehavior(MinionCharacter character) {
        GameCharacter characterOwner = character.getSummonedCharacterOwner();

        // The goal is computed from the owner's position at apply time, with the minion's current
        // room passed along.
        BrainUtils.setGoalCloseToTarget(character.getPositionComponent().getLevelGoalPosition(), characterOwner.getPositionComponent().getLevelPosition(), character.getPositionComponent().getCurrentRoom());
        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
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

        // Different rooms, or a missing room for either character, score 0, so this behavior never
        // brings the minion across rooms.
        if (characterPositionComponent.getCurrentRoom() == null || characterOwnerPositionComponent.getCurrentRoom() == null) {
            return 0;
        } else if (characterPositionComponent.getCurrentRoom() != characterOwnerPositionComponent.getCurrentRoom()) {
            return 0;
        }

        double squaredDistance = characterPositionComponent.getLevelPosition().getSquaredDistance(characterOwnerPositionComponent.getLevelPosition());
        // The strict < means a minion exactly at the radius counts as too far. For example, an
        // ownerRadius of 40 gives 1600, and a minion 40 units away scores.
        if (squaredDistance < ownerRadius2) {
            return 0;
        }

        return maxPossibleScore;
    }

    @Override
    public void resetBehavior() {
        // do nothing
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
