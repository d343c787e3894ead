/*
 * Keeps a character walking between random points inside its current room. evaluateBehavior
 * returns the fixed score while the character is in a room and 0 otherwise. applyBehavior picks a
 * new goal whenever the last one is reached or the character has entered a different room, then
 * claims a move turn. The room field remembers where the current goal was chosen; resetBehavior
 * clears it so the next application picks a fresh goal.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Rand;

/**
 * Behavioral code that helps control the movement of a character
 * that is wandering randomly within a room.
 */
public class WanderInRoomBehavior<C extends GameCharacter> implements CharacterBehavior<C> {
    private final int score;

    private Room room = null;

    public WanderInRoomBehavior(int score) {
        this.score = score;
    }

    @Override
    public void newSpellLearned(Spell spell) {
    }

    @Override
    public void resetBehavior() {
        room = null;
    }

    @Override
    public void applyBehavior(C character) {
        PositionComponent positionComponent = character.getPositionComponent();
        Room currentRoom = positionComponent.getCurrentRoom();
        // Outside a room no goal is chosen and no move turn is claimed.
        if (currentRoom == null) {
            return;
        }
        // Comparing by identity with the remembered room makes a room change force a new goal,
        // even if the old goal was never reached.
        if (positionComponent.isGoalReached() || room != currentRoom) {
            // Pick a new random goal position within the room.
            room = currentRoom;
            int width = currentRoom.getRoomTileWidth();
            int height = currentRoom.getRoomTileHeight();
            int minX = currentRoom.getRoomMinLevelX() + 26;
            int minY = currentRoom.getRoomMinLevelY() + 26;
            // The goal lies at least 26 past the room's minimum corner, plus a random offset; for
            // example, a room with minimum X 100 and tile width 5 gets X = 126 +
            // Rand.randomInt(104).
            minX += Rand.randomInt((width - 1) * 26);
            minY += Rand.randomInt((height - 1) * 26);
            positionComponent.getLevelGoalPosition().setVectorXY(minX, minY);
            positionComponent.setGoalReached(false);
        }

        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
    }

    @Override
    public int evaluateBehavior(C character) {
        PositionComponent positionComponent = character.getPositionComponent();
        Room currentRoom = positionComponent.getCurrentRoom();
        if (currentRoom == null) {
            return 0;
        }
        return score;
    }

    @Override
    public int getMaxBehaviorScore() {
        return score;
    }
}
