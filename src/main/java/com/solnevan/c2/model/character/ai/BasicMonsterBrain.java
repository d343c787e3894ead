/*
 * Drives a monster each tick: it first tries to choose and engage an enemy, and only when none is
 * chosen lets the monster wander inside its home room. Target choice runs in priority order: a
 * still-valid taunting current target, the closest taunting enemy, then the closest enemy in the
 * same room. setupAttack then starts a melee attack, waits for attack readiness, or sets a move
 * goal near the target. A turn effect on the monster flips which targets count as unsuitable, and
 * the spell and reset hooks do nothing.
 */
package com.solnevan.c2.model.character.ai;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MonsterCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Rand;

public class BasicMonsterBrain implements CharacterBrain<MonsterCharacter> {
    /**
     * Room the monster wanders in; fixed at construction and independent of the room the monster
     * is currently in.
     */
    private final Room room;
    private final double attackRadius2;
    private final MonsterCharacter monster;

    public BasicMonsterBrain(Room room, int attackRadius, MonsterCharacter monster) {
        this.room = room;
        // Squared so it compares with getSquaredDistance; an attackRadius of 30 becomes 900.
        this.attackRadius2 = attackRadius * attackRadius;
        this.monster = monster;
    }

    @Override
    public void chooseTurn() {
        // True means a target was set and setupAttack ran, even when setupAttack left the turn
        // unchanged.
        boolean turnChosen = findCharacterToAttack(monster);
        if (turnChosen) {
            return;
        }

        // Already pathfinding toward a target location.
        if (!monster.getPositionComponent().isGoalReached() && (monster.getCharacterTurn() != CharacterTurn.SKIP_TURN)) {
            // A move is still in progress, so the existing goal is kept; a SKIP_TURN does not
            // count as moving, so it gets a new goal.
            return;
        }

        // Pick a random spot inside the room, one tile away from its walls.
        int minGoalX = (room.getRoomCol() + 1) * 26;
        int minGoalY = (room.getRoomRow() + 1) * 26;
        int roomXExtt = (room.getRoomTileWidth() - 1) * 26;
        int roomYExtt = (room.getRoomTileHeight() - 1) * 26;
        // Example: column 2, row 3, width 5, height 4 give minGoalX 78, minGoalY 104 and extents
        // 104 and 78, so goalX is 78 plus Rand.randomInt(104) and goalY is 104 plus
        // Rand.randomInt(78).
        int goalX = minGoalX + Rand.randomInt(roomXExtt);
        int goalY = minGoalY + Rand.randomInt(roomYExtt);

        monster.getPositionComponent().getLevelGoalPosition().setVectorXY(goalX, goalY);
        monster.setCharacterTurn(CharacterTurn.MOVE_TURN);
        // Marks the new goal as pending so later ticks keep following it through the check above.
        monster.getPositionComponent().setGoalReached(false);
    }

    @Override
    public void resetBehaviors() {
    }

    /**
     * Returns true once a target is set and setupAttack has run; false hands the turn to
     * wandering. A valid current target that is not taunting is not kept for that reason alone:
     * the searches below run anyway and may replace it with a different enemy.
     */
    private boolean findCharacterToAttack(GameCharacter character) {

        // Docile monsters! OH NO!
        if (character.getState().getGameWorld().potionSettings.docileMonstersEffect.isCurrentValue()) {
            return false;
        }

        // Turn-effected monsters drop party targets and keep bad ones; unaffected monsters drop
        // bad targets instead.
        boolean turnEffected = character.getCharacterEffectComponent().isTurnEffected();

        // Already has an target to attack, but the target is not appropriate.
        GameCharacter currentTargetCharacter = character.getTargetCharacter();
        if (currentTargetCharacter != null) {
            if (currentTargetCharacter.isCharacterDead()) {
                character.setTargetCharacter(null);
            } else if (turnEffected && currentTargetCharacter.isPartyCharacter()) {
                character.setTargetCharacter(null);
            } else if (!turnEffected && currentTargetCharacter.isBadCharacter()) {
                character.setTargetCharacter(null);
            } else {
                CharacterEffectComponent targetCharacterEffectComponent = currentTargetCharacter.getCharacterEffectComponent();
                // Stunned or stealthed current targets are dropped.
                if (targetCharacterEffectComponent.isStunEffected() || targetCharacterEffectComponent.isStealthEffected()) {
                    character.setTargetCharacter(null);
                } else {
                    // A taunting target is attacked at once, before any search for other taunting
                    // or closer enemies.
                    if (targetCharacterEffectComponent.isTauntEffected()) {
                        setupAttack(character);
                        return true;
                    }
                }
            }
        }

        // No existing target, but a nearby taunting target.
        if (!turnEffected) {
            // Turn-effected monsters skip the taunt search and go straight to the closest in-room
            // enemy.
            GameCharacter tauntedCharacter = findClosestTauntingCharacter(character);
            if (tauntedCharacter != null) {
                character.setTargetCharacter(tauntedCharacter);
                setupAttack(character);
                return true;
            }
        }

        // No existing appropriate target, but a nearby target in the room.
        GameCharacter newEnemyCharacter = findClosestEnemyInRoom(character);
        if (newEnemyCharacter != null) {
            character.setTargetCharacter(newEnemyCharacter);
            setupAttack(character);
            return true;
        }

        return false;
    }

    /**
     * Acts only when attacker and target share a room; otherwise it changes nothing, leaving the
     * previous turn and goals in place.
     */
    private void setupAttack(GameCharacter character) {
        PositionComponent targetPositionComponent = character.getTargetCharacter().getPositionComponent();
        PositionComponent characterPositionComponent = character.getPositionComponent();
        if (targetPositionComponent.getCurrentRoom() == characterPositionComponent.getCurrentRoom()) {
            double distance2 = characterPositionComponent.getLevelPosition().getSquaredDistance(targetPositionComponent.getLevelPosition());
            // In range and ready starts a melee attack; in range but not ready returns early and
            // skips clearLevelGoals.
            if (distance2 <= this.attackRadius2) {
                if (character.isCharacterReadyForNextAttack()) {
                    character.markStartOfAttack();
                    character.setCharacterTurn(CharacterTurn.MELEE_ATTACK_TURN);
                } else {
                    // Do nothing, character will be facing target until its ready to attack again.
                    return;
                }
            } else {
                // Out of range: the goal is a random point near the target, clamped to the
                // attacker's current room.
                BrainUtils.setGoalCloseToTarget(characterPositionComponent.getLevelGoalPosition(), targetPositionComponent.getLevelPosition(), character.getPositionComponent().getCurrentRoom());
                character.setCharacterTurn(CharacterTurn.MOVE_TURN);
            }

            // Runs after both the melee branch and the move branch.
            characterPositionComponent.clearLevelGoals();
        }
    }

    /**
     * Closest taunting, non-disabled enemy by squared distance. The enemy's room is not checked
     * here, so one in another room can be returned; setupAttack then does nothing for it.
     */
    private GameCharacter findClosestTauntingCharacter(GameCharacter character) {
        Array<? extends GameCharacter> enemies = character.getState().teams.getEnemies(character);
        Vector2D characterPos = character.getPositionComponent().getLevelPosition();

        GameCharacter closestTauntingCharacter = null;
        // -1 marks that no candidate has been seen yet, since squared distances are never
        // negative.
        double closestDistance2 = -1;
        for (int i = 0; i < enemies.size; i++) {
            GameCharacter enemyCharacter = enemies.get(i);
            if (character == enemyCharacter) {
                continue;
            }
            CharacterEffectComponent enemyCharacterEffectComponent = enemyCharacter.getCharacterEffectComponent();
            // Characters that will be skipping their turn are not a viable target.
            if (!enemyCharacterEffectComponent.isTauntEffected() || enemyCharacterEffectComponent.isCharacterDisabled()) {
                continue;
            }
            Vector2D enemyPos = enemyCharacter.getPositionComponent().getLevelPosition();
            double distnace2 = characterPos.getSquaredDistance(enemyPos);
            if ((closestDistance2 < 0) || (distnace2 < closestDistance2)) {
                closestTauntingCharacter = enemyCharacter;
                closestDistance2 = distnace2;
            }
        }

        return closestTauntingCharacter;
    }

    /**
     * Returns null on an empty enemy list or when the monster has no current room.
     */
    public GameCharacter findClosestEnemyInRoom(GameCharacter character) {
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
            GameCharacter enemyCharacter = enemies.get(i);
            if (character == enemyCharacter) {
                continue;
            }
            if (enemyCharacter.isCharacterDead()) {
                continue;
            }
            // Characters not in the charater's room are not a viable target right now.
            if (enemyCharacter.getPositionComponent().getCurrentRoom() != characterRoom) {
                continue;
            }
            CharacterEffectComponent enemyCharacterEffectComponent = enemyCharacter.getCharacterEffectComponent();
            // Stealthed characters will not be targeted.
            if (enemyCharacterEffectComponent.isStealthEffected()) {
                continue;
            }
            // Adventurers that will be skipping their turn are not a viable target.
            if (enemyCharacter.isAdventurerCharacter() && enemyCharacterEffectComponent.isCharacterDisabled()) {
                continue;
            }
            // Only disabled adventurers were excluded above; disabled enemies of other kinds reach
            // here and can be chosen.
            Vector2D enemyPos = enemyCharacter.getPositionComponent().getLevelPosition();
            double distnace2 = characterPos.getSquaredDistance(enemyPos);
            // Strict less-than keeps the earliest enemy in the array when distances are equal.
            if ((closestDistance2 < 0) || (distnace2 < closestDistance2)) {
                closestEnemy = enemyCharacter;
                closestDistance2 = distnace2;
            }
        }

        return closestEnemy;
    }

    @Override
    public void newSpellLearned(Spell spell) {
    }
}
