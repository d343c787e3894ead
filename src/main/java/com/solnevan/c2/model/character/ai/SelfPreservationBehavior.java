/*
 * Scores and steers flight for a party character that is hurt and targeted by an enemy.
 * evaluateBehavior gives a score only when three things hold: health is at or below 80% of
 * maximum, some enemy has this character as its target, and that enemy is within the
 * squared-distance limit. It caches that enemy in attackingMonster. applyBehavior relies on that
 * cache being set first: with no cached enemy it does nothing, otherwise it sends the character
 * toward a randomly chosen inset corner of its current room and marks the turn as a move.
 * resetBehavior clears the cache.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Rand;

/**
 * Behavioral code that helps control the movement of a character that is seeking to save itself.
 */
@Deprecated
public class SelfPreservationBehavior<C extends PartyCharacter> implements CharacterBehavior<C> {
    /**
     * Fixed at 100; serves both as the reported maximum and as the scale for the health-based
     * score.
     */
    private final int maxPossibleScore;

    /**
     * Health ratios strictly above this value score 0, so a character at exactly 0.8 of its
     * maximum can still flee.
     */
    private static final double healthyHealthRatio = 0.8;

    /**
     * Set by evaluateBehavior and read by applyBehavior, so evaluation must run before application
     * for any flight to happen.
     */
    private GameCharacter attackingMonster = null;

    public SelfPreservationBehavior() {
        maxPossibleScore = 100;

        attackingMonster = null;
    }

    @Override
    public void newSpellLearned(Spell spell) {
    }

    @Override
    public void resetBehavior() {
        attackingMonster = null;
    }

    @Override
    public void applyBehavior(PartyCharacter character) {
        if (attackingMonster == null) {
            return;
        }
        Room currentRoom = character.getPositionComponent().getCurrentRoom();
        // A new corner is picked only once the previous goal is reached; if that happens outside
        // any room, the method returns without claiming a move turn.
        if (character.getPositionComponent().isGoalReached()) {
            if (currentRoom != null) {
                setLevelGoalPositionToSafeLocation(character);
            } else {
                return;
            }
        }
        State state = character.getState();
        GameWorld gameWorld = state.getGameWorld();

        character.setCharacterTurn(CharacterTurn.MOVE_TURN);

        // Cleared so movement continues toward the goal, including a corner chosen just above.
        character.getPositionComponent().setGoalReached(false);
        // Posts the flee message only on even turn numbers, so it shows at most every other turn.
        if ((gameWorld.turnNumber % 2) == 0 && state.infoTextProcessor.isInfoTextSupported()) {
            state.infoTextProcessor.addGeneralText(character, state.lang.get("info_text_run_away"));
        }
    }

    private void setLevelGoalPositionToSafeLocation(PartyCharacter character) {
        // Choose a corner of the current room at random and head for it.
        int corner = Rand.randomInt(3);
        PositionComponent positionComponent = character.getPositionComponent();
        Room currentRoom = positionComponent.getCurrentRoom();

        int minX = currentRoom.getRoomMinLevelX();
        int minY = currentRoom.getRoomMinLevelY();
        int maxX = currentRoom.getRoomMaxLevelX();
        int maxY = currentRoom.getRoomMaxLevelY();
        // Corner values 0, 1 and 2 select min/min, max/min and min/max; any other value falls
        // through to max/max. Each coordinate is inset by 1 from the room bounds.
        if (corner == 0) {
            positionComponent.getLevelGoalPosition().setVectorXY(minX + 1, minY + 1);
        } else if (corner == 1) {
            positionComponent.getLevelGoalPosition().setVectorXY(maxX - 1, minY + 1);
        } else if (corner == 2) {
            positionComponent.getLevelGoalPosition().setVectorXY(minX + 1, maxY - 1);
        } else {
            positionComponent.getLevelGoalPosition().setVectorXY(maxX - 1, maxY - 1);
        }
    }

    @Override
    public int evaluateBehavior(PartyCharacter character) {
        double healthRatio = ((double) character.getCharacteristicsComponent().getCharacterHealth())
                / character.getCharacteristicsComponent().getMaxHealthComponent().getTotalValue();
        if (healthRatio > healthyHealthRatio) {
            return 0;
        }

        attackingMonster = findAttackingMonster(character);
        if (attackingMonster == null) {
            return 0;
        }

        // An attacker farther away than a squared distance of 6084 produces no flight score.
        if (character.getPositionComponent().getLevelPosition()
                .getSquaredDistance(attackingMonster.getPositionComponent().getLevelPosition()) > 6084) {
            return 0;
        }
        // Lower health gives a higher score; for example 50 of 100 health gives ratio 0.5 and
        // score (int) (100 * 0.5) = 50.
        return (int) (maxPossibleScore * (1.0 - healthRatio));
    }

    /**
     * Returns the first enemy, in the order teams.getEnemies yields them, whose current target is
     * this character, or null if there is none; the identity check skips the character itself.
     */
    private GameCharacter findAttackingMonster(PartyCharacter character) {
        State state = character.getState();
        for (GameCharacter enemyCharacter : state.teams.getEnemies(character)) {
            if (character != enemyCharacter && enemyCharacter.getTargetCharacter() == character) {
                return enemyCharacter;
            }
        }
        return null;
    }

    @Override
    public int getMaxBehaviorScore() {
        return maxPossibleScore;
    }
}
