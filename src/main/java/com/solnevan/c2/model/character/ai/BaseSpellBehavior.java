/*
 * Base for AI behaviors that cast one stored spell at a target. evaluateBehavior runs a chain of
 * gates (spell, room, monsters, readiness, spirit cost, target, same room) and, as a side effect,
 * stores the target it found. applyBehavior acts only on that stored target, so it must follow a
 * scoring call. Subclasses supply the spell through newSpellLearned and the target through
 * findTargetCharacter, and may tighten isBehaviorPossible or lower the score.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;

public abstract class BaseSpellBehavior<C extends ItemSpellCharacter> implements CharacterBehavior<C> {
    private int maxPossibleScore = 10;

    private GameCharacter targetCharacter = null;

    private Spell spell = null;

    private int attackRadius = 100;
    /**
     * Kept squared so it can be compared directly with getSquaredDistance; the default radius 100
     * gives 10000.
     */
    private double attackRadius2 = attackRadius * attackRadius;

    /**
     * When true, applyBehavior casts without checking the character's attack readiness.
     */
    private boolean alwaysReadyForCasting = false;

    public void resetBehavior() {
        targetCharacter = null;
    }

    protected void setSpell(final Spell spell) {
        this.spell = spell;
    }

    public Spell getSpell() {
        return spell;
    }

    /**
     * Updates both radius fields together; applyBehavior reads only the squared one.
     */
    public void setAttackRadius(int attackRadius) {
        this.attackRadius = attackRadius;
        this.attackRadius2 = attackRadius * attackRadius;
    }

    public void setMaxPossibleScore(final int maxPossibleScore) {
        this.maxPossibleScore = maxPossibleScore;
    }

    public void setAlwaysReadyForCasting(boolean alwaysReadyForCasting) {
        this.alwaysReadyForCasting = alwaysReadyForCasting;
    }

    @Override
    public void applyBehavior(C character) {
        if ((targetCharacter == null) || (spell == null)) {
            return;
        }

        // Set on the character before the range check, so it is set even when the cast or move
        // does not happen this tick.
        character.setTargetCharacter(targetCharacter);

        PositionComponent characterPositionComponent = character.getPositionComponent();

        // A self-target counts as distance 0 and is always in range. Example: radius 100 gives
        // 10000; a target 80 away gives 6400 and casts, one 120 away gives 14400 and moves toward
        // it.
        double distance2 = (character == targetCharacter) ? 0 : characterPositionComponent.getLevelPosition().getSquaredDistance(targetCharacter.getPositionComponent().getLevelPosition());
        if (distance2 <= attackRadius2) {
            // When not ready, the method returns before clearLevelGoals, so the character's goals
            // stay as they were.
            if (alwaysReadyForCasting || character.isCharacterReadyForNextAttack()) {
                character.markStartOfAttack();
                spell.markSpellCastTurn();
                character.setTargetSpell(spell);
                character.setCharacterTurn(CharacterTurn.CAST_SPELL_TURN);
                onBehaviorApplied(character);
            } else {
                // Do nothing, character will be facing target until its ready to attack again.
                return;
            }
        } else {
            // Out of range: the goal is the target's exact position, not a point near it.
            characterPositionComponent.getLevelGoalPosition().setFromVector(targetCharacter.getPositionComponent().getLevelPosition());
            character.setCharacterTurn(moveTurn);
        }
        // Runs after both the cast branch and the move branch.
        characterPositionComponent.clearLevelGoals();
    }

    public void onBehaviorApplied(C character) {
    }

    @Override
    public int evaluateBehavior(C character) {
        if (spell == null) {
            return 0;
        }

        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return 0;
        }
        if (isMonsterRequiredForCasting()) {
            if (!character.getState().monsterManager.isRoomInfested(characterRoom)) {
                return 0;
            }
        }
        if (!isBehaviorPossible(character)) {
            return 0;
        }

        // Spirit must cover the adjusted spell cost unless the free spell casting effect is
        // active.
        if (!character.getState().getGameWorld().potionSettings.freeSpellCastingEffect.isCurrentValue()) {
            CharacteristicsComponent characterCharacteristicsComponent = character.getCharacteristicsComponent();
            if (characterCharacteristicsComponent.getCharacterSpirit() < characterCharacteristicsComponent.getSpellCostAdjusted()) {
                return 0;
            }
        }

        // Stored before the room check below, so a target in another room stays in targetCharacter
        // after a 0 score until resetBehavior clears it.
        targetCharacter = findTargetCharacter(character);
        if (targetCharacter == null) {
            return 0;
        }

        Room targetCharacterRoom = targetCharacter.getPositionComponent().getCurrentRoom();
        if (targetCharacterRoom != characterRoom) {
            return 0;
        }

        return calculateBehaviorScore(character);
    }

    public boolean isBehaviorPossible(C character) {
        return spell != null
                && spell.isSpellReadyForCasting();
    }

    public GameCharacter getTargetCharacter() {
        return targetCharacter;
    }

    /**
     * Default score is the fixed maximum; subclasses may return less.
     */
    public int calculateBehaviorScore(C character) {
        return maxPossibleScore;
    }

    @Override
    public int getMaxBehaviorScore() {
        return maxPossibleScore;
    }

    public abstract GameCharacter findTargetCharacter(C character);

    protected boolean isMonsterRequiredForCasting() {
        return false;
    }

    public abstract void newSpellLearned(Spell spell);

    /**
     * Turn given to the character when its target is out of range.
     */
    private final CharacterTurn moveTurn = CharacterTurn.MOVE_TURN;
}
