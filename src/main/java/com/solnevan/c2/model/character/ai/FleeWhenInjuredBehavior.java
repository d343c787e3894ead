/*
 * Makes an adventurer run from a nearby attacking monster once its health falls to the configured
 * percentage. evaluateBehavior decides whether to flee and caches the monster it found.
 * applyBehavior checks that monster again and, if it is still a threat, sends the character toward
 * one of eight edge points of its current room. avoidMonsterRoom remembers the room where the last
 * flee point was picked, so a new point is drawn only after entering another room or arriving near
 * the current point. While a cached monster stays valid, evaluateBehavior keeps returning the full
 * score without rechecking health.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Rand;

public class FleeWhenInjuredBehavior<C extends AdventurerCharacter> implements CharacterBehavior<C> {
    /**
     * Squared arrival distance: once the character is within 26 units of its flee point, it counts
     * as arrived and a fresh point is drawn.
     */
    private static final int GOAL_DIST2 = 26 * 26;

    private final int maxPossibleScore;
    private final double minMonsterRadius2;
    private GameCharacter closestMonster = null;
    /**
     * Room in which the current flee point was chosen. It is cleared when no point can be chosen,
     * but resetBehavior leaves it alone.
     */
    private Room avoidMonsterRoom;

    public FleeWhenInjuredBehavior(int minMonsterRadius, int maxPossibleScore) {
        this.maxPossibleScore = maxPossibleScore;
        // Squared once here so every range check compares squared distances, e.g. a radius of 100
        // becomes 10000. The product is taken in int before widening, so it holds only for radii
        // up to 46340.
        this.minMonsterRadius2 = minMonsterRadius * minMonsterRadius;
    }

    @Override
    public void resetBehavior() {
        // Drops only the cached monster. avoidMonsterRoom survives, so a later flee in the same
        // room reuses the existing goal until the character nears it.
        closestMonster = null;
    }

    @Override
    public int evaluateBehavior(AdventurerCharacter character) {
        if (!character.getCharacterConfig().isAvoidMonstersEnabled()) {
            closestMonster = null;
            return 0;
        }

        if (!character.getState().monsterManager.monstersExist()) {
            closestMonster = null;
            return 0;
        }

        // A cached monster short-circuits the health test: while it stays valid, the full score is
        // returned again.
        if (closestMonster != null) {
            if (isMonsterValid(character, closestMonster)) {
                return maxPossibleScore;
            }
            closestMonster = null;
        }

        CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
        // Health as a truncated percentage, e.g. 30 of 120 gives 25. Fleeing needs a value at or
        // below the configured threshold, so with a threshold of 25 this case goes on to look for
        // a monster.
        int characterHealthPercent = (int)((double) characteristicsComponent.getCharacterHealth()
                / characteristicsComponent.getMaxHealthComponent().getTotalValue() * 100.0d);
        if (characterHealthPercent > character.getCharacterConfig().getAvoidMonstersHealthPercent()) {
            return 0;
        }

        // Only here is a new threat searched for within minMonsterRadius2, and the result is
        // cached for applyBehavior.
        closestMonster = BrainUtils.findClosestAttackingMonsterInRange(character, minMonsterRadius2);
        if (closestMonster == null) {
            return 0;
        }

        return maxPossibleScore;
    }

    @Override
    public void applyBehavior(AdventurerCharacter character) {
        // The monster is rechecked because it may have died, been disabled or left the radius
        // since evaluation.
        if (closestMonster == null) {
            return;
        } else if (!isMonsterValid(character, closestMonster)) {
            closestMonster = null;
            return;
        }

        PartyPositionComponent positionComponent = character.getPositionComponent();

        Room currentRoom = positionComponent.getCurrentRoom();

        // Still in the room where the last flee point was drawn: keep the current goal, and draw a
        // new point only once within 26 units of it, so the character moves on between edge
        // points.
        if (avoidMonsterRoom != null && avoidMonsterRoom == currentRoom) {
            Vector2D levelPosition = positionComponent.getLevelPosition();
            Vector2D levelGoalPosition = positionComponent.getLevelGoalPosition();
            if (levelPosition.getSquaredDistance(levelGoalPosition) < GOAL_DIST2) {
                if (!setLevelGoalRandomRoomLocation(character)) {
                    closestMonster = null;
                    avoidMonsterRoom = null;
                    return;
                }
                avoidMonsterRoom = currentRoom;
            }
        } else {
            // First flee, or a room other than the one last fled in: always draw a point in the
            // current room. Failing to draw one (no current room) ends the flee and clears both
            // cached fields.
            if (!setLevelGoalRandomRoomLocation(character)) {
                closestMonster = null;
                avoidMonsterRoom = null;
                return;
            }
            avoidMonsterRoom = currentRoom;
        }

        // Turn and goal-reached flag are set on every path that gets here, including the one that
        // keeps the old goal.
        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        positionComponent.clearLevelGoals();
        positionComponent.setGoalReached(false);
    }

    /**
     * A monster counts as a threat only while it is alive, not disabled, not turn-effected and
     * within the radius. A monster exactly at the radius still counts.
     */
    private boolean isMonsterValid(AdventurerCharacter character, GameCharacter monster) {
        if (monster == null) {
            return false;
        }

        if (monster.isCharacterDead()) {
            return false;
        }

        CharacterEffectComponent characterEffectComponent = monster.getCharacterEffectComponent();
        if (characterEffectComponent.isCharacterDisabled()) {
            return false;
        }
        if (characterEffectComponent.isTurnEffected()) {
            return false;
        }

        Vector2D characterLevelPosition = character.getPositionComponent().getLevelPosition();
        Vector2D monsterLevelPosition = monster.getPositionComponent().getLevelPosition();
        double monsterDist2 = characterLevelPosition.getSquaredDistance(monsterLevelPosition);
        if (monsterDist2 > minMonsterRadius2) {
            return false;
        }

        return true;
    }

    @Override
    public int getMaxBehaviorScore() {
        return maxPossibleScore;
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // do nothing
    }

    private boolean setLevelGoalRandomRoomLocation(AdventurerCharacter character) {
        // The index is drawn before the null-room check. Any value other than 0 to 6 falls into
        // the bottom-right branch.
        int randomRoomIndex = Rand.randomInt(8);

        PositionComponent positionComponent = character.getPositionComponent();

        Room currentRoom = positionComponent.getCurrentRoom();
        if (currentRoom == null) {
            return false;
        }
        int roomMinLevelX = currentRoom.getRoomMinLevelX();
        int roomMinLevelY = currentRoom.getRoomMinLevelY();
        int roomMaxLevelX = currentRoom.getRoomMaxLevelX();
        int roomMaxLevelY = currentRoom.getRoomMaxLevelY();
        // Integer midpoint, e.g. a minimum of 100 and a maximum of 301 give 100 + 201 / 2 = 200.
        // Corner and edge points are inset by one unit from the room bounds.
        int roomMiddleLevelX = roomMinLevelX + ((roomMaxLevelX - roomMinLevelX) / 2);
        int roomMiddleLevelY = roomMinLevelY + ((roomMaxLevelY - roomMinLevelY) / 2);

        if (randomRoomIndex == 0) {
            // top left region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMinLevelX + 1, roomMinLevelY + 1);
        } else if (randomRoomIndex == 1) {
            // top middle region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMiddleLevelX, roomMinLevelY + 1);
        } else if (randomRoomIndex == 2) {
            // top right region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMaxLevelX - 1, roomMinLevelY + 1);
        } else if (randomRoomIndex == 3) {
            // mid left region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMinLevelX + 1, roomMiddleLevelY);
        } else if (randomRoomIndex == 4) {
            // mid right region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMaxLevelX - 1, roomMiddleLevelY);
        } else if (randomRoomIndex == 5) {
            // bottom left region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMinLevelX + 1, roomMaxLevelY - 1);
        } else if (randomRoomIndex == 6) {
            // bottom middle region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMiddleLevelX, roomMaxLevelY - 1);
        } else {
            // bottom right region
            positionComponent.getLevelGoalPosition().setVectorXY(roomMaxLevelX - 1, roomMaxLevelY - 1);
        }
        return true;
    }
}
