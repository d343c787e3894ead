package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Fast;

import java.util.List;

/**
 * The behavior for avoiding monsters.
 */
public class AvoidMonstersBehavior implements CharacterBehavior {
    // The max score this behaviour can give.
    private final int maxPossibleScore;
    // The squared radius within which monsters are avoided.
    private final double minMonsterRadius2;
    // The distance the character tries to put between itself and the enemies.
    private final int attackRadius;
    // Monster location vector.
    private final Vector2D monsterVector;
    // Summation vector.
    private final Vector2D summedVector;
    // The closest monster.
    private GameCharacter closestMonster = null;
    // The last turn we avoided.
    private long prevAvoidTurn = 0;

    /**
     * Constructor.
     *
     * @param monsterRadius The radius around the character to consider for monster avoidance.
     * @param attackRadius The max radius that player will attempt to put between the monster and themselves.
     * @param maxPossibleScore The max score this behaviour will generate.
     */
    public AvoidMonstersBehavior(int monsterRadius, int attackRadius, int maxPossibleScore) {
        this.maxPossibleScore = maxPossibleScore;
        // The radius is squared so it can be compared directly with getSquaredDistance.
        this.minMonsterRadius2 = monsterRadius * monsterRadius;
        this.attackRadius = attackRadius;
        this.monsterVector = new Vector2D();
        this.summedVector = new Vector2D();
    }

    /**
     * Resets the behavior info.
     */
    @Override
    public void resetBehavior() {
        prevAvoidTurn = 0;
        closestMonster = null;
    }

    /**
     * Evaluates this behaviour.
     *
     * @param character The character this behaviour is for.
     * @return The score for this behaviour.
     */
    @Override
    public int evaluateBehavior(GameCharacter character) {
        // The closest enemy is cached here because applyBehavior reads it. The cached value is
        // only current if this ran in the same turn.
        closestMonster = BrainUtils.findClosestUnaffectedEnemy(character);
        if (closestMonster == null) {
            return 0;
        }

        // With prevAvoidTurn at 10, turns 11 to 13 return 0 and turn 14 may avoid. After a reset,
        // turns 0 to 3 are also blocked.
        if (prevAvoidTurn >= character.getState().turnNumber - 3) {
            // Avoid at most once every four turns.
            return 0;
        }

        PositionComponent positionComponent = character.getPositionComponent();
        Vector2D myPosition = positionComponent.getLevelPosition();
        PositionComponent monsterPositionComponent = closestMonster.getPositionComponent();
        Vector2D monsterPosition = monsterPositionComponent.getLevelPosition();
        // Only the closest enemy's distance is tested here. The room filter applies later, when
        // the destination is computed.
        if (myPosition.getSquaredDistance(monsterPosition) > minMonsterRadius2) {
            // Monster is far enough away, avoidance is not required.
            return 0;
        }

        return maxPossibleScore;
    }

    /**
     * Apply this behaviour.
     *
     * @param character The character this behaviour is for.
     */
    @Override
    public void applyBehavior(GameCharacter character) {
        // The turn is recorded before the checks, so a failed attempt also starts the four-turn
        // wait.
        prevAvoidTurn = character.getState().turnNumber;

        // If any check fails, the turn is left as the caller set it.
        if (closestMonster == null
                || closestMonster.isCharacterDead()
                || closestMonster.getCharacterEffectComponent().isCharacterDisabled()
                || closestMonster.getCharacterEffectComponent().isTurnEffected()
                || !setLevelGoalPositionToSafeLocation(character)) {
            return;
        }

        // Halt the party.
        Room room = character.getPositionComponent().getCurrentRoom();
        if (room != null && character.isPartyCharacter()) {
            character.getState().party.callPartyHalt(room);
        }

        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        character.getPositionComponent().setGoalReached(false);
    }

    /**
     * Gets the max score this behaviour can generate.
     *
     * @return The max possible value that score this behaviour can generate.
     */
    @Override
    public int getMaxBehaviorScore() {
        return maxPossibleScore;
    }

    /**
     * Finds a safe location to move to by evading all of the close by enemies.
     *
     * This call modifies this.monsterVector and this.summedVector.
     *
     * @param character The character this behaviour is for.
     * @return {@code true} if a safe location could be found, {@code false} otherwise.
     */
    private boolean setLevelGoalPositionToSafeLocation(GameCharacter character) {
        PositionComponent positionComponent = character.getPositionComponent();
        Vector2D myPosition = positionComponent.getLevelPosition();

        Room room = positionComponent.getCurrentRoom();
        if (room == null) {
            return false;
        }
        int minRoomX = room.getRoomMinLevelX();
        int minRoomY = room.getRoomMinLevelY();
        int maxRoomX = room.getRoomMaxLevelX();
        int maxRoomY = room.getRoomMaxLevelY();

        List<GameCharacter> enemies = character.getState().teams.getEnemies(character);
        // These are reused instance vectors, so they are zeroed on every call.
        this.monsterVector.setVectorXY(0, 0);
        this.summedVector.setVectorXY(0, 0);

        int minionCount = 0;

        for (GameCharacter possibleEnemy : enemies) {
            if (possibleEnemy.isCharacterDead()
                    || possibleEnemy.getCharacterEffectComponent().isCharacterDisabled()
                    || possibleEnemy.getCharacterEffectComponent().isTurnEffected()) {
                // Enemy can't influence us.
                continue;
            }

            PositionComponent monsterPositionComponent = possibleEnemy.getPositionComponent();
            // Filter based on room.
            if (monsterPositionComponent.getCurrentRoom() != room) {
                continue;
            }
            Vector2D monsterPosition = monsterPositionComponent.getLevelPosition();
            double squaredDistance = myPosition.getSquaredDistance(monsterPosition);
            // Filter based on distance.
            if (squaredDistance > minMonsterRadius2) {
                continue;
            }

            // Coincident positions give no direction, so a random vector with components in [0, 1)
            // is used instead. It is not normalized.
            if (squaredDistance == 0) {
                this.monsterVector.setVectorXY(Math.random(), Math.random());
            } else {
                this.monsterVector.setFromVector(myPosition);
                this.monsterVector.subtractVector(monsterPosition);
                // Each enemy adds a unit vector, so nearby and far enemies inside the radius weigh
                // the same.
                Fast.nor2D(this.monsterVector);
            }
            this.summedVector.addVector(this.monsterVector);
            minionCount += 1;
        }

        if (minionCount == 0) {
            return false;
        }

        // The goal lies attackRadius away along the averaged direction away from enemies. For
        // example, at (100,100) with one enemy at (100,130) and attackRadius 50, the goal is
        // (100,50).
        this.summedVector.normalizeVector();
        this.summedVector.scaleVector(this.attackRadius);
        this.summedVector.addVector(myPosition);

        double x = this.summedVector.getXCoord();
        double y = this.summedVector.getYCoord();

        // The goal is clamped to the room's level bounds so the character never targets a spot
        // outside its room.
        if (x < minRoomX) {
            x = minRoomX;
        } else if (x > maxRoomX) {
            x = maxRoomX;
        }

        if (y < minRoomY) {
            y = minRoomY;
        } else if (y > maxRoomY) {
            y = maxRoomY;
        }

        positionComponent.getLevelGoalPosition().setVectorXY(x, y);

        return true;
    }

    /**
     * Triggered when a new spell is learned.  Not used on avoidance behaviours.
     *
     * @param spell The spell that has been learned.
     */
    @Override
    public void newSpellLearned(Spell spell) {
    }
}
