package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Rand;

/**
 * The brain for an aggressive monster.  This monster will always try to fight the player characters.
 */
public class AggressiveMonsterBrain implements CharacterBrain {
    // The room the monster is waiting in.
    private final Room room;
    // The squared max radius the monster will attack at.
    private final double attackRadius2;

    /**
     * Constructor.
     *
     * @param room The room the monster is waiting in.
     * @param attackRadius The max radius the monster will attack at.
     */
    public AggressiveMonsterBrain(Room room, int attackRadius) {
        this.room = room;
        // The radius is squared so it can be compared against getSquaredDistance without a square
        // root; for example, 30 becomes 900. The product is computed in int before widening.
        this.attackRadius2 = attackRadius * attackRadius;
    }

    /**
     * Choose this monsters turn.
     *
     * @param character The character this brain is for.
     */
    @Override
    public void chooseTurn(GameCharacter character) {
        // Any chosen target suppresses wandering, even when setupAttack changes nothing because
        // the target is in another room.
        if (findCharacterToAttack(character)) {
            return;
        }
        PositionComponent positionComponent = character.getPositionComponent();
        // A new wander spot is picked only after the previous one is reached or the last turn was
        // a skip.
        if (!positionComponent.isGoalReached() && character.getCharacterTurn() != CharacterTurn.SKIP_TURN) {
            return;
        }

        // Pick a random spot inside the room, 26 being the tile size.
        int minRoomX = (room.getRoomCol() + 1) * 26;
        // The spot starts one tile in from the room origin and spans one tile less than the room
        // size. For example, a room at column 4 with width 6 gives x = 130 plus
        // Rand.randomInt(130).
        int minRoomY = (room.getRoomRow() + 1) * 26;
        int width = (room.getRoomTileWidth() - 1) * 26;
        int height = (room.getRoomTileHeight() - 1) * 26;

        positionComponent.getLevelGoalPosition().setVectorXY(
                minRoomX + Rand.randomInt(width),
                minRoomY + Rand.randomInt(height));

        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        // Clearing the reached flag keeps the monster heading to this spot on later turns.
        positionComponent.setGoalReached(false);
    }

    /**
     * Finds a character for this monster to attack.
     *
     * @param character The character this brain is for.
     * @return {@code true} if this monster has picked a target to attack, {@code false} otherwise.
     */
    private boolean findCharacterToAttack(GameCharacter character) {
        // While the docile potion effect is active, monsters never pick targets and only wander.
        if (character.getState().potionSettings.docileMonstersEffect.isCurrentValue()) {
            // Docile monsters can't attack players.
            return false;
        }
        // Dead, stunned or stealthed targets are dropped first. After that the priority is the
        // current taunting target, then the closest taunter, then the closest enemy in sight.
        GameCharacter targetCharacter = character.getTargetCharacter();

        // Remove the target if they are dead.
        if (targetCharacter != null && targetCharacter.isCharacterDead()) {
            character.setTargetCharacter(null);
            targetCharacter = null;
        }

        // Remove the target if they are stunned.
        if (targetCharacter != null && targetCharacter.getCharacterEffectComponent().isStunEffected()) {
            character.setTargetCharacter(null);
            targetCharacter = null;
        }

        // Remove the target if they are stealthy.
        if (targetCharacter != null) {
            if (targetCharacter.getCharacterEffectComponent().isStealthEffected()) {
                character.setTargetCharacter(null);
                targetCharacter = null;
            }
        }

        if (targetCharacter != null && targetCharacter.getCharacterEffectComponent().isTauntEffected()) {
            // Current target is taunting so stick with them.
            setupAttack(character);
            return true;
        }

        // Find a taunting character and attack them.
        GameCharacter tauntingCharacter = BrainUtils.findClosestTauntingCharacter(character);
        if (tauntingCharacter != null) {
            character.setTargetCharacter(tauntingCharacter);
            setupAttack(character);
            return true;
        }

        // Default to finding the closest enemy in line of sight.
        GameCharacter enemyInSight = BrainUtils.findClosestEnemyInSight(character);
        if (enemyInSight != null) {
            character.setTargetCharacter(enemyInSight);
            setupAttack(character);
            return true;
        }

        return false;
    }

    /**
     * Sets up the attack for this monster.
     *
     * @param character The character this brain is for.
     */
    private void setupAttack(GameCharacter character) {
        GameCharacter enemy = character.getTargetCharacter();
        PositionComponent targetPositionComponent = enemy.getPositionComponent();
        PositionComponent positionComponent = character.getPositionComponent();

        // When the target is in another room nothing is changed, so the previous turn stays in
        // place.
        if (targetPositionComponent.getCurrentRoom() == positionComponent.getCurrentRoom()) {
            if (positionComponent.getLevelPosition().getSquaredDistance(targetPositionComponent.getLevelPosition()) <= attackRadius2) {
                // If the monster is not ready to attack, it returns before clearLevelGoals,
                // leaving the turn as it was.
                if (!character.isCharacterReadyForNextAttack()) {
                    return;
                }
                character.markStartOfAttack();
                character.setCharacterTurn(CharacterTurn.MELEE_ATTACK_TURN);
            } else {
                BrainUtils.setGoalCloseToTarget(positionComponent.getLevelGoalPosition(),
                        targetPositionComponent.getLevelPosition(),
                        character.getPositionComponent().getCurrentRoom());

                character.setCharacterTurn(CharacterTurn.MOVE_TURN);
            }

            // This runs after both the melee and the approach outcomes.
            positionComponent.clearLevelGoals();
        }
    }

    /**
     * Triggered when a new spell is learned.  Not used on monster brains.
     *
     * @param spell The spell that has been learned.
     */
    @Override
    public void newSpellLearned(Spell spell) {
    }
}
