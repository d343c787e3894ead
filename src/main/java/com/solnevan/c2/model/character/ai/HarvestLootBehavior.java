/*
 * Sends a party character to the nearest loot lying in its current room and has it pick that loot
 * up once close enough. evaluateBehavior returns 0 when the character has no current room or the
 * room is infested. Otherwise it caches the closest drop not yet picked up. applyBehavior either
 * starts a pickup or moves toward that cached drop.
 */
package com.solnevan.c2.model.character.ai;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.settings.SettingsValues;

public class HarvestLootBehavior<C extends PartyCharacter> implements CharacterBehavior<C> {

    private final int maxPossibleScore;
    private RoomDrop closestDrop = null;

    public HarvestLootBehavior(int maxPossibleScore) {
        this.maxPossibleScore = maxPossibleScore;
    }

    @Override
    public void resetBehavior() {
        closestDrop = null;
    }

    @Override
    public void applyBehavior(C character) {
        // The cached drop may have been picked up since evaluation, so it is rechecked and
        // forgotten if gone.
        if (closestDrop == null) {
            return;
        }

        if (closestDrop.isPickedUp()) {
            closestDrop = null;
            return;
        }

        // The target drop is set whether the character picks it up now or moves toward it first.
        character.setTargetRoomDrop(closestDrop);

        double distanceSquared = character.getPositionComponent().getLevelPosition().getSquaredDistanceXY(closestDrop.getLevelX(), closestDrop.getLevelY());
        // Inside the loot radius (squared, strictly less) the pickup starts. Otherwise the goal
        // becomes the drop's exact position.
        if (distanceSquared < SettingsValues.getLootRadius2()) {
            character.setCharacterTurn(CharacterTurn.PICK_UP_LOOT);
        } else {
            character.getPositionComponent().getLevelGoalPosition().setVectorXY(closestDrop.getLevelX(), closestDrop.getLevelY());
            character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        }
        character.getPositionComponent().clearLevelGoals();
    }

    @Override
    public int evaluateBehavior(C character) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return 0;
        }

        // An infested room scores 0 even when drops lie in it.
        if (character.getState().monsterManager.isRoomInfested(characterRoom)) {
            return 0;
        }

        findClosestDrop(character);

        if (closestDrop == null) {
            return 0;
        }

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

    private void findClosestDrop(C character) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            closestDrop = null;
            return;
        }

        Array<RoomDrop> allDrops = characterRoom.getDrops();
        if (allDrops == null || allDrops.isEmpty()) {
            closestDrop = null;
            return;
        }

        Vector2D characterPosition = character.getPositionComponent().getLevelPosition();
        RoomDrop bestDrop = null;
        // The -1 start value is never compared, because the first candidate is accepted through
        // bestDrop == null. The strict < keeps the earliest of equally near drops, e.g. squared
        // distances 400, 100 and 100 pick the second.
        double bestDistanceSquared = -1.0;
        for (int i = 0; i < allDrops.size; i++) {
            RoomDrop drop = allDrops.get(i);
            if (drop.isPickedUp()) {
                continue;
            }

            double distanceSquared = characterPosition.getSquaredDistanceXY(drop.getLevelX(), drop.getLevelY());
            if (bestDrop == null || distanceSquared < bestDistanceSquared) {
                bestDistanceSquared = distanceSquared;
                bestDrop = drop;
            }
        }
        // Null when every drop in the room has already been picked up.
        closestDrop = bestDrop;
    }
}
