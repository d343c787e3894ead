/*
 * Builds a fixed castle layout: seven rooms at hard-coded tile positions, chained by hallways in
 * insertion order, with stairs in the first and last rooms. generateLevel resets every list,
 * counter and stairs reference first, so each call rebuilds from scratch and the getters reflect
 * the last call. The random generator only decides where stairs sit along a room edge. Each room
 * and hallway is handed the grid's shared tile array through updateLevelTiles.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CastleLevelGenerator implements LevelGenerator {
    private final State state;
    private final Random rng;

    private final int mapCols;
    private final int mapRows;
    private final LevelTileGrid levelTileGrid;

    private final RoomDecorator roomDecorator;

    private final List<Room> rooms = new ArrayList<>();
    private final List<Hallway> hallways = new ArrayList<>();

    private int roomSequence;
    private int hallwaySequence;

    private Stairs entranceStairs;
    private Stairs exitStairs;

    public CastleLevelGenerator(State state, int mapCols, int mapRows, LevelTileGrid levelTileGrid, Random rng) {
        this.state = state;
        this.rng = rng;
        this.mapCols = mapCols;
        this.mapRows = mapRows;
        this.levelTileGrid = levelTileGrid;

        roomDecorator = new RoomDecorator(state);
    }

    @Override
    public List<Room> getRooms() {
        return rooms;
    }

    @Override
    public List<Hallway> getHallways() {
        return hallways;
    }

    @Override
    public Stairs getEntranceStairs() {
        return entranceStairs;
    }

    @Override
    public Stairs getExitStairs() {
        return exitStairs;
    }

    @Override
    public boolean generateLevel() {
        roomSequence = 0;
        hallwaySequence = 0;
        rooms.clear();
        hallways.clear();
        entranceStairs = null;
        exitStairs = null;

        // 01 is an octal literal whose value is 1, so this 15 by 15 guardian room starts at column
        // 1, row 1.
        addRoom(01 + 0, 01 + 0, 15, 15, RoomType.GUARDIAN);
        addRoom(01 + 50, 01 + 0, 15, 15, RoomType.GUARDIAN);

        addRoom(51 + 5, 31 + 0, 5, 5, RoomType.TREASURE);

        addRoom(01 + 50, 01 + 45, 15, 15, RoomType.GUARDIAN);
        addRoom(01 + 0, 01 + 45, 15, 15, RoomType.GUARDIAN);

        addRoom(01 + 0, 01 + 68, 15, 15, RoomType.BOSS);

        addRoom(27, 74, 5, 5, RoomType.TREASURE);

        // Links rooms only after all seven exist, since it pairs them by list position; stairs
        // follow so they can avoid the doors each room lists by then.
        connectRooms();

        createStairs();

        return true;
    }

    private void addRoom(int roomTileCol, int roomTileRow, int roomTileWidth, int roomTileHeight, RoomType roomType) {
        Room room = new Room(state, roomTileCol, roomTileRow, roomTileWidth, roomTileHeight, roomType, roomDecorator);
        room.setRoomId(roomSequence++);
        rooms.add(room);
        room.updateLevelTiles(levelTileGrid.getLevelTileArray());
    }

    private void connectRooms() {
        LevelTile[][] levelTileArray = levelTileGrid.getLevelTileArray();
        HallwayGenerator hallwayGenerator = new HallwayGenerator(state, mapCols, mapRows, levelTileArray);
        int numRooms = rooms.size();
        // Starting at 1 pairs each room with the one before it, giving six attempts for seven
        // rooms: 0-1, 1-2, up to 5-6.
        for (int roomIndex = 1; roomIndex < numRooms; roomIndex++) {
            Room roomA = rooms.get(roomIndex - 1);
            Room roomB = rooms.get(roomIndex);
            Hallway hallway = hallwayGenerator.generateHallway(roomA, roomB);
            // A null hallway leaves the pair unconnected, and the id counter advances only on
            // success, so hallway ids stay consecutive even when a pair fails.
            if (hallway != null) {
                hallway.setHallwayId(hallwaySequence++);
                hallways.add(hallway);
                hallway.updateLevelTiles(levelTileArray);
                roomB.addConnectedRoom(roomA);
                roomA.addConnectedRoom(roomB);
            }
        }
    }

    private void createStairs() {
        Room firstRoom = rooms.get(0);
        Room lastRoom = rooms.get(rooms.size() - 1);

        // Both use isDown false; the entrance goes in the guardian room at column 1, row 1 and the
        // exit in the treasure room at column 27, row 74.
        entranceStairs = createStairsInRoom(firstRoom, false);
        exitStairs = createStairsInRoom(lastRoom, false);
    }

    private Stairs createStairsInRoom(Room room, boolean isDown) {
        Stairs stairs = new Stairs(room);

        List<Door> doors = room.getDoors();
        int stairsCol;
        int stairsRow;
        // Decide if the stairs will be on the west (true) or south side (false) of the room
        if (rng.nextDouble() < 0.5) {
            // Stairs on the west side
            stairsCol = room.getRoomCol() + room.getRoomTileWidth();
            // stairsCol is the column just past the room's width, for example 16 for a room at
            // column 1 of width 15, while the row is drawn within the room's height.
            stairsRow = room.getRoomRow() + rng.nextInt(room.getRoomTileHeight());
            while (isStairDoorCollision(doors, stairsCol, stairsRow)) {
                // Collision with a door, try again
                stairsRow = room.getRoomRow() + rng.nextInt(room.getRoomTileHeight());
            }
            stairs.setWestStairs(true);
        } else {
            // Stairs on the south side
            stairsRow = room.getRoomRow() + room.getRoomTileHeight();
            stairsCol = room.getRoomCol() + rng.nextInt(room.getRoomTileWidth());
            while (isStairDoorCollision(doors, stairsCol, stairsRow)) {
                // Collision with a door, try again
                stairsCol = room.getRoomCol() + rng.nextInt(room.getRoomTileWidth());
            }
            stairs.setWestStairs(false);
        }

        stairs.setStairsColRow(stairsCol, stairsRow);
        stairs.setStairsDown(isDown);
        room.setStairs(stairs);
        return stairs;
    }

    private boolean isStairDoorCollision(List<Door> doors, int stairsCol, int stairsRow) {
        for (Door door : doors) {
            // A door collides when it is within one tile on both axes, inside the 3 by 3 block
            // centred on the stairs; a door at (16, 5) blocks stairs at (16, 4) but not at (16,
            // 7).
            if ((Math.abs(door.getDoorCol() - stairsCol) <= 1) &&
                    (Math.abs(door.getDoorRow() - stairsRow) <= 1)) {
                return true;
            }
        }
        return false;
    }
}
