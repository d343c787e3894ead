/*
 * Holds a door between an owning room and the room it leads to, with its tile position, the pixel
 * position derived from it, its orientation, its open state and a hallway set after construction.
 */
package com.solnevan.c2.model.level;

public class Door {
    private final Room ownerRoom;
    private final Room connectingRoom;

    private boolean eastWestDoor;
    private boolean doorOpen;

    private int doorCol;
    private int doorRow;

    private int doorX;
    private int doorY;

    private Hallway hallway;

    public Door(Room ownerRoom, Room connectingRoom) {
        this.ownerRoom = ownerRoom;
        this.connectingRoom = connectingRoom;
    }

    public Hallway getHallway() {
        return hallway;
    }

    public void setHallway(Hallway hallway) {
        this.hallway = hallway;
    }

    public boolean isEastWestDoor() {
        return eastWestDoor;
    }

    public void setEastWestDoor(boolean eastWestDoor) {
        this.eastWestDoor = eastWestDoor;
    }

    public boolean isDoorOpen() {
        return doorOpen;
    }

    public void setDoorOpen(boolean doorOpen) {
        this.doorOpen = doorOpen;
    }

    public int getDoorCol() {
        return doorCol;
    }

    public int getDoorRow() {
        return doorRow;
    }

    public int getDoorX() {
        return doorX;
    }

    public int getDoorY() {
        return doorY;
    }

    public Room getOwnerRoom() {
        return ownerRoom;
    }

    public Room getConnectingRoom() {
        return connectingRoom;
    }

    public void setDoorColRow(int doorCol, int doorRow) {
        this.doorCol = doorCol;
        this.doorRow = doorRow;

        // Tiles are 26 pixels square here, so a door at column 3, row 5 sits at pixel x 78, y 130;
        // setDoorColRow is the only setter for these, keeping tile and pixel positions in step.
        doorX = doorCol * 26;
        doorY = doorRow * 26;
    }
}
