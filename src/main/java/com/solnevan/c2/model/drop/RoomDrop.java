/*
 * Abstract base for an item lying in a room at fixed level coordinates. Subclasses supply the
 * sprite and two pickup behaviours, a normal one and one for instant loot. The base class only
 * stores the position, the room and a picked-up flag.
 */
package com.solnevan.c2.model.drop;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.sprite.StaticSprite;

public abstract class RoomDrop {
    /**
     * Starts as false; only setPickedUp changes it.
     */
    private boolean pickedUp;
    private final int levelX;
    private final int levelY;
    private final Room room;

    public RoomDrop(int levelX, int levelY, Room room) {
        this.levelX = levelX;
        this.levelY = levelY;
        this.room = room;
    }

    public int getLevelX() {
        return levelX;
    }

    public int getLevelY() {
        return levelY;
    }

    public Room getRoom() {
        return room;
    }

    public boolean isPickedUp() {
        return pickedUp;
    }

    public void setPickedUp(boolean pickedUp) {
        this.pickedUp = pickedUp;
    }

    public abstract StaticSprite getSprite();

    public abstract void pickUpDrop(State state, GameCharacter gameCharacter);

    public abstract void pickUpDropInstantLoot(State gameState, GameCharacter character);
}
