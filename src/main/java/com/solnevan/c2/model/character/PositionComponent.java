/*
 * Tracks one character's position on the level and moves it each turn, either along a knockback
 * ("blast") vector or toward a goal position. createBlastVector sets the knockback, and
 * processBlastForceTurn then uses it up over later turns. processLevelMoveTurn walks toward
 * levelGoalPosition and bends the step away from nearby adventurers, minions and monsters using
 * calculateLevelAvoidanceVector. Both movement paths end by clamping the position against the
 * current room when one is set. The static scratch vectors are shared by every instance, so their
 * contents only hold within a single call.
 */
package com.solnevan.c2.model.character;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.util.Fast;

public class PositionComponent {
    // Shared scratch vectors, reused to avoid allocations.
    private static final Vector2D WORKING_AVOIDANCE_VECTOR = new Vector2D();
    /**
     * Shared by processBlastForceTurn and processLevelMoveTurn; each call overwrites it, so no
     * value carries over between calls or characters.
     */
    protected static final Vector2D MOVEMENT_VECTOR = new Vector2D();

    /**
     * Null means no knockback is pending; otherwise it holds the displacement still to be applied,
     * and it shrinks each blast turn.
     */
    private Vector2D blastVector = null;

    /**
     * Filled by calculateLevelAvoidanceVector and read right after by processLevelMoveTurn; it is
     * zero whenever that method returns false.
     */
    protected final Vector2D avoidanceVector = new Vector2D();

    protected final Vector2D levelPosition = new Vector2D();
    protected boolean goalReached = false;
    protected Room currentRoom = null;
    protected final Vector2D levelGoalPosition = new Vector2D();

    protected final State state;

    /**
     * Distance per unit of turn time; a move step is levelWalkSpeed * turnTime and a blast step is
     * three times that.
     */
    protected double levelWalkSpeed;

    public PositionComponent(State state, double levelWalkSpeed) {
        this.state = state;
        this.levelWalkSpeed = levelWalkSpeed;
    }

    public State getState() {
        return state;
    }

    public void clearLevelGoals() {
        // Only sets the flag; levelGoalPosition keeps its old coordinates.
        goalReached = true;
    }

    public double getLevelWalkSpeed() {
        return levelWalkSpeed;
    }

    public void setLevelWalkSpeed(double levelWalkSpeed) {
        this.levelWalkSpeed = levelWalkSpeed;
    }

    public boolean isBlasted() {
        return blastVector != null;
    }

    /**
     * The blast points from the source toward this character, and its length is min(52, baseDamage
     * / 2). For example, baseDamage 40 gives 20, and baseDamage 200 is capped at 52.
     */
    public void createBlastVector(Vector2D sourceVector, Vector2D sourceDamage, int baseDamage) {
        if (blastVector == null) {
            blastVector = new Vector2D();
        }

        blastVector.setFromVector(this.levelPosition);
        blastVector.subtractVector(sourceVector);
        double length = Fast.len2D(blastVector);
        // A source at exactly this position has no direction, so the method stops here to avoid
        // dividing by zero.
        if (length == 0) {
            return;
        }
        blastVector.scaleVector(1 / length);
        double blastVectorScale = Math.min(52.0, baseDamage / 2.0);
        blastVector.scaleVector(blastVectorScale);
    }

    public double getLevelX() {
        return levelPosition.getXCoord();
    }

    public double getLevelY() {
        return levelPosition.getYCoord();
    }

    /**
     * Returns the live field rather than a copy, so callers that mutate it move the character
     * directly.
     */
    public Vector2D getLevelPosition() {
        return levelPosition;
    }

    public void setLevelPosition(double x, double y) {
        this.levelPosition.setVectorXY(x, y);
    }

    public Vector2D getLevelGoalPosition() {
        return levelGoalPosition;
    }

    public Room getCurrentRoom() {
        return currentRoom;
    }

    public void setCurrentRoom(Room room) {
        this.currentRoom = room;
    }

    public boolean isGoalReached() {
        return goalReached;
    }

    public void setGoalReached(boolean goalReached) {
        this.goalReached = goalReached;
    }

    public void processBlastForceTurn(double turnTime) {
        if (blastVector == null) {
            return;
        }

        // Worked example: walk speed 10 and turnTime 0.5 give a 15-unit step. A 20-length blast
        // shrinks to 20 * (5 / 20) = 5, and on the next turn 15 >= 5 clears it.
        double moveBlastSpeed = levelWalkSpeed * turnTime * 3;
        MOVEMENT_VECTOR.setFromVector(blastVector);
        Fast.nor2D(MOVEMENT_VECTOR);
        MOVEMENT_VECTOR.scaleVector(moveBlastSpeed);

        double interval = Fast.len2D(blastVector);
        if (moveBlastSpeed >= interval) {
            blastVector = null;
        } else {
            blastVector.scaleVector((interval - moveBlastSpeed) / interval);
        }
        levelPosition.addVector(MOVEMENT_VECTOR);

        // The room clamp runs after the blast step, so a knockback cannot push the character past
        // the room bounds.
        simpleClampAgainstRoom();
    }

    void processLevelMoveTurn(GameCharacter character, double turnTime) {
        // v is this turn's step length. Distances are compared squared, so no square root is
        // needed to test arrival.
        double v = levelWalkSpeed * turnTime;
        MOVEMENT_VECTOR.setFromVector(levelGoalPosition);
        MOVEMENT_VECTOR.subtractVector(levelPosition);
        double vSquared = MOVEMENT_VECTOR.getSquaredVectorLength();
        // If the goal is within one step (for example v = 5 and 4 units left), the position snaps
        // exactly onto the goal and goals are marked reached instead of overshooting.
        if (vSquared <= v * v) {
            levelPosition.setFromVector(levelGoalPosition);
            clearLevelGoals();
        } else {
            // With avoidance, the unit direction plus the 0.5-length avoidance vector is
            // normalized again before scaling. The push bends the heading, but the step length
            // stays v.
            boolean hasAvoidance = calculateLevelAvoidanceVector();
            if (hasAvoidance) {
                Fast.nor2D(MOVEMENT_VECTOR);
                MOVEMENT_VECTOR.addVector(avoidanceVector);
                Fast.nor2D(MOVEMENT_VECTOR);
                MOVEMENT_VECTOR.scaleVector(v);
                levelPosition.addVector(MOVEMENT_VECTOR);
            } else {
                Fast.nor2D(MOVEMENT_VECTOR);
                MOVEMENT_VECTOR.scaleVector(v);
                levelPosition.addVector(MOVEMENT_VECTOR);
            }
        }
        if (currentRoom != null) {
            simpleClampAgainstRoom();
        }
    }

    protected void simpleClampAgainstRoom() {
        if (this.currentRoom != null) {
            currentRoom.clampAgainstRoom(levelPosition, 13);
        }
    }

    protected void clampAgainstRoomButNotExit() {
        if (this.currentRoom != null) {
            currentRoom.clampAgainstRoomNotExit(levelPosition, 13);
        }
    }

    /**
     * Adds up a unit push away from each nearby character: within 40 units for adventurers and 50
     * for minions and monsters. The sum is then normalized and scaled. The return value tells
     * whether any neighbour was in range.
     */
    protected boolean calculateLevelAvoidanceVector() {
        avoidanceVector.setVectorXY(0, 0);
        boolean foundAvoidance = false;

        Array<GameCharacter> monsters = state.monsterManager.getMonsters();
        Array<MinionCharacter> minions = state.minionManager.getMinions();
        double avoidenceMagnitudeBoost = 1.0d;

        for (AdventurerCharacter character : state.adventurers) {
            PositionComponent positionComponent = character.getPositionComponent();
            if (positionComponent == this) {
                break;
            }

            double squaredDistance = levelPosition.getSquaredDistance(positionComponent.getLevelPosition());
            double avoidenceRadius = 40;
            if (squaredDistance < avoidenceRadius * avoidenceRadius) {
                if (squaredDistance == 0) {
                    // We got two characters in the same position. This might happen at level start when characters have not been spread out.
                    // Get diff from a random vector instead to avoid NaN.
                    double randomX = Math.random();
                    double randomY = Math.random();
                    WORKING_AVOIDANCE_VECTOR.setVectorXY(randomX, randomY);
                }
                else {
                    WORKING_AVOIDANCE_VECTOR.copyVector(levelPosition);
                    WORKING_AVOIDANCE_VECTOR.subtractVector(positionComponent.getLevelPosition());
                }
                Fast.nor2D(WORKING_AVOIDANCE_VECTOR);
                avoidanceVector.addVector(WORKING_AVOIDANCE_VECTOR);
                foundAvoidance = true;
            }
        }

        // Minions and monsters skip this component and keep scanning the rest of their list.
        for (MinionCharacter character : minions) {
            PositionComponent positionComponent = character.getPositionComponent();
            if (positionComponent == this) {
                continue;
            }

            double squaredDistance = levelPosition.getSquaredDistance(positionComponent.getLevelPosition());
            double avoidenceRadius = 50;
            if (squaredDistance < avoidenceRadius * avoidenceRadius) {
                if (squaredDistance == 0) {
                    // We got two characters in the same position. This might happen at level start when characters have not been spread out.
                    // Get diff from a random vector instead to avoid NaN.
                    double randomX = Math.random();
                    double randomY = Math.random();
                    WORKING_AVOIDANCE_VECTOR.setVectorXY(randomX, randomY);
                }
                else {
                    WORKING_AVOIDANCE_VECTOR.copyVector(levelPosition);
                    WORKING_AVOIDANCE_VECTOR.subtractVector(positionComponent.getLevelPosition());
                }
                Fast.nor2D(WORKING_AVOIDANCE_VECTOR);
                avoidanceVector.addVector(WORKING_AVOIDANCE_VECTOR);
                foundAvoidance = true;
            }
        }

        for (GameCharacter character : monsters) {
            PositionComponent positionComponent = character.getPositionComponent();
            if (positionComponent == this) {
                continue;
            }

            double squaredDistance = levelPosition.getSquaredDistance(positionComponent.getLevelPosition());
            double avoidenceRadius = 50;
            if (squaredDistance < avoidenceRadius * avoidenceRadius) {
                if (squaredDistance == 0) {
                    // We got two characters in the same position. This might happen at level start when characters have not been spread out.
                    // Get diff from a random vector instead to avoid NaN.
                    double randomX = Math.random();
                    double randomY = Math.random();
                    WORKING_AVOIDANCE_VECTOR.setVectorXY(randomX, randomY);
                }
                else {
                    WORKING_AVOIDANCE_VECTOR.copyVector(levelPosition);
                    WORKING_AVOIDANCE_VECTOR.subtractVector(positionComponent.getLevelPosition());
                }
                Fast.nor2D(WORKING_AVOIDANCE_VECTOR);
                avoidanceVector.addVector(WORKING_AVOIDANCE_VECTOR);
                foundAvoidance = true;
            }
        }

        if (foundAvoidance) {
            // However many neighbours contribute, the result has length 0.5, half the unit move
            // direction it is later added to, because the boost is fixed at 1.
            Fast.nor2D(avoidanceVector);
            avoidanceVector.scaleVector(0.5d * avoidenceMagnitudeBoost);
        }

        return foundAvoidance;
    }

}
