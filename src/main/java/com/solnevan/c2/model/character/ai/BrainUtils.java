/*
 * Static targeting helpers shared by the brains and spell behaviors. Each finder scans a candidate
 * array once, skips unsuitable characters, and keeps the closest by squared distance, with -1 as
 * the nothing-found-yet marker and strict less-than so the earliest candidate wins ties. Range
 * arguments are compared with squared distances, so callers pass squared values. The remaining
 * helpers make random choices: an extra target near a main one, and a move goal near a position.
 */
package com.solnevan.c2.model.character.ai;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.action.ActionUtil;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.monster.MonsterManager;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class BrainUtils {
    /**
     * False for a null room, so callers need not check the room first.
     */
    public static boolean isRoomInfestedWithMonsters(State state, Room room) {
        return (room != null)
                && state.monsterManager.isRoomInfested(room);
    }

    /**
     * Closest living, non-disabled, non-turn-effected monster within range. range is compared with
     * squared distance: 2500 admits monsters up to 50 units away. The character's room must be
     * infested, but each monster's own room is not checked.
     */
    static GameCharacter findClosestMonsterInRange(GameCharacter character, double range) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return null;
        }

        MonsterManager monsterManager = character.getState().monsterManager;
        if (!monsterManager.isRoomInfested(characterRoom)) {
            return null;
        }

        Array<GameCharacter> monsters = monsterManager.getMonsters();
        if (monsters.isEmpty()) {
            return null;
        }

        Vector2D characterPos = character.getPositionComponent().getLevelPosition();

        GameCharacter closestTarget = null;
        double closestDistance2 = -1;
        for (int i = 0; i < monsters.size; i++) {
            GameCharacter monster = monsters.get(i);
            if (monster.isCharacterDead()) {
                continue;
            }
            CharacterEffectComponent effectComponent = monster.getCharacterEffectComponent();
            if (effectComponent.isCharacterDisabled()) {
                continue;
            }
            if (effectComponent.isTurnEffected()) {
                continue;
            }

            Vector2D targetPos = monster.getPositionComponent().getLevelPosition();
            double distance2 = characterPos.getSquaredDistance(targetPos);
            if (distance2 > range) {
                continue;
            }
            if ((closestDistance2 < 0) || (distance2 < closestDistance2)) {
                closestTarget = monster;
                closestDistance2 = distance2;
            }
        }

        return closestTarget;
    }

    /**
     * Same as findClosestMonsterInRange, but only monsters whose current target is this character
     * count.
     */
    static GameCharacter findClosestAttackingMonsterInRange(GameCharacter character, double range) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return null;
        }

        MonsterManager monsterManager = character.getState().monsterManager;
        if (!monsterManager.isRoomInfested(characterRoom)) {
            return null;
        }

        Array<GameCharacter> monsters = monsterManager.getMonsters();
        if (monsters.isEmpty()) {
            return null;
        }

        Vector2D characterPos = character.getPositionComponent().getLevelPosition();

        GameCharacter closestTarget = null;
        double closestDistance2 = -1;
        for (int i = 0; i < monsters.size; i++) {
            GameCharacter monster = monsters.get(i);
            if (monster.isCharacterDead()) {
                continue;
            }
            if (monster.getTargetCharacter() != character) {
                continue;
            }
            CharacterEffectComponent effectComponent = monster.getCharacterEffectComponent();
            if (effectComponent.isCharacterDisabled()) {
                continue;
            }
            if (effectComponent.isTurnEffected()) {
                continue;
            }

            Vector2D targetPos = monster.getPositionComponent().getLevelPosition();
            double distance2 = characterPos.getSquaredDistance(targetPos);
            if (distance2 > range) {
                continue;
            }
            if ((closestDistance2 < 0) || (distance2 < closestDistance2)) {
                closestTarget = monster;
                closestDistance2 = distance2;
            }
        }

        return closestTarget;
    }

    /**
     * Closest suitable enemy in the character's room. Active enemies win over disabled or
     * turn-effected ones; a party character falls back to the closest disabled one when no active
     * enemy is present, while other characters never get a disabled enemy.
     */
    public static GameCharacter findBestEnemy(GameCharacter character) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return null;
        }

        State state = character.getState();
        // No target is picked at all while the game world's worldActive flag is set.
        if (state.getGameWorld().worldActive) {
            return null;
        }

        Array<? extends GameCharacter> enemies = state.teams.getEnemies(character);
        if (enemies.isEmpty()) {
            return null;
        }

        Vector2D characterPos = character.getPositionComponent().getLevelPosition();

        boolean characterIsAdventurer = character.isPartyCharacter();

        GameCharacter bestEnemy = null;
        double bestDistance2 = -1;

        GameCharacter bestDisabledenemy = null;
        double bestDisabledDistance2 = -1;

        for (int i = 0; i < enemies.size; i++) {
            GameCharacter enemy = enemies.get(i);
            if (character == enemy) {
                continue;
            }
            if (enemy.isCharacterDead()) {
                continue;
            }
            if (enemy.getPositionComponent().getCurrentRoom() != characterRoom) {
                continue;
            }
            CharacterEffectComponent effectComponent = enemy.getCharacterEffectComponent();
            if (effectComponent.isStealthEffected()) {
                continue;
            }

            Vector2D enemyPos = enemy.getPositionComponent().getLevelPosition();
            double distance2 = characterPos.getSquaredDistance(enemyPos);

            // A turn-effected enemy counts as disabled here, as it is skipped in
            // findClosestNewEnemy.
            boolean enemyIsDisabled = effectComponent.isCharacterDisabled() || effectComponent.isTurnEffected();

            if (enemyIsDisabled) {
                if (characterIsAdventurer) {
                    if (bestDisabledDistance2 < 0 || (distance2 < bestDisabledDistance2)) {
                        bestDisabledenemy = enemy;
                        bestDisabledDistance2 = distance2;
                    }
                }
            } else {
                if ((bestDistance2 < 0) || (distance2 < bestDistance2)) {
                    bestEnemy = enemy;
                    bestDistance2 = distance2;
                }
            }
        }

        // Example: an active enemy at squared distance 10000 and a disabled one at 100: the active
        // one wins. With only the disabled one, a party character gets it and any other character
        // gets null.
        if (bestEnemy == null && characterIsAdventurer) {
            bestEnemy = bestDisabledenemy;
        }

        return bestEnemy;
    }

    /**
     * Like findBestEnemy without the disabled fallback or the worldActive check, and never
     * returning an enemy in ignoreList.
     */
    public static GameCharacter findClosestNewEnemy(GameCharacter character, List<GameCharacter> ignoreList) {
        Array<? extends GameCharacter> enemies = character.getState().teams.getEnemies(character);
        if (enemies.isEmpty()) {
            return null;
        }

        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return null;
        }

        Vector2D characterPos = character.getPositionComponent().getLevelPosition();

        GameCharacter closestEnemy = null;
        double closestDistance2 = -1;
        for (int i = 0; i < enemies.size; i++) {
            GameCharacter enemy = enemies.get(i);
            if (character == enemy) {
                continue;
            }
            if (enemy.isCharacterDead()) {
                continue;
            }
            if (enemy.getPositionComponent().getCurrentRoom() != characterRoom) {
                continue;
            }
            CharacterEffectComponent effectComponent = enemy.getCharacterEffectComponent();
            if (effectComponent.isStealthEffected()) {
                continue;
            }
            if (effectComponent.isCharacterDisabled() || effectComponent.isTurnEffected()) {
                continue;
            }
            Vector2D enemyPos = enemy.getPositionComponent().getLevelPosition();
            double distance2 = characterPos.getSquaredDistance(enemyPos);
            if ((closestDistance2 < 0) || (distance2 < closestDistance2)) {
                // The ignore check follows the distance test, so an ignored enemy never updates
                // the best distance. Example: ignored A at 100 and B at 400 gives B.
                if (!ignoreList.contains(enemy)) {
                    closestEnemy = enemy;
                    closestDistance2 = distance2;
                }
            }
        }

        return closestEnemy;
    }

    /**
     * Random enemy near mainTarget other than mainTarget itself, or null. enemies is a
     * caller-owned scratch array that is cleared and refilled here, so its previous contents are
     * lost.
     */
    public static GameCharacter findRandomTargetInRange(GameCharacter character, GameCharacter mainTarget, int range, Array<GameCharacter> enemies) {
        if ((character == null) || (mainTarget == null)) {
            return null;
        }

        enemies.clear();
        ActionUtil.pickNearbyEnemies(character,
                mainTarget,
                8,
                range,
                enemies);

        if (enemies.isEmpty()) {
            return null;
        }

        // With one candidate no draw is needed; it is rejected only if it is mainTarget.
        if (enemies.size == 1) {
            GameCharacter onlyEnemy = enemies.get(0);
            if (onlyEnemy == mainTarget) {
                return null;
            }
            return onlyEnemy;
        }

        // At most five random draws; if each one lands on mainTarget the method returns null even
        // when other enemies are in the array.
        for (int i = 0; i < 5; i++) {
            GameCharacter randomEnemy = enemies.get(Rand.randomInt(enemies.size));
            if (randomEnemy != mainTarget) {
                return randomEnemy;
            }
        }

        return null;
    }

    /**
     * Sets goalPosition to targetPos offset on each axis by Rand.randomInt(13) with a sign picked
     * by Math.random(). Example: target (200, 300), draws 7 and 4 with signs + and - give (207,
     * 296). The result then goes through room.clampAgainstRoom with 0; a null room leaves it
     * unclamped.
     */
    static void setGoalCloseToTarget(Vector2D goalPosition, Vector2D targetPos, Room room) {
        int range = 13;
        int goalXCoordMod = Rand.randomInt(range);
        if (Math.random() < 0.5) {
            goalXCoordMod = -goalXCoordMod;
        }
        int goalYCoordMod = Rand.randomInt(range);
        if (Math.random() < 0.5) {
            goalYCoordMod = -goalYCoordMod;
        }
        double goalXCoord = targetPos.getXCoord() + goalXCoordMod;
        double goalYCoord = targetPos.getYCoord() + goalYCoordMod;
        goalPosition.setVectorXY(goalXCoord, goalYCoord);
        if (room != null) {
            room.clampAgainstRoom(goalPosition, 0);
        }
    }

}
