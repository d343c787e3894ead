/*
 * Builds a random dungeon level: it places rooms that do not overlap into a shared tile grid,
 * slides each one toward the top-left corner, joins the rooms with hallways, and then puts the
 * entrance and exit stairs in two different rooms. generateLevel resets all per-level state and
 * runs the steps in order: rooms, then hallways, then stairs. It returns false if any step fails,
 * and callers read the results through the getters afterward. Rooms and hallways write themselves
 * into the LevelTile array as they are added. Collision checks consult the rooms list, so each
 * room is squashed before its tiles are written.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DungeonLevelGenerator implements LevelGenerator {
	private static final int MIN_ROOMS = 5;
	private static final int MAX_ROOMS = 10;
	private static final int MIN_ROOM_SIZE = 8;
	private static final int MAX_ROOM_SIZE = 15;
	/**
	 * Margin passed to Room.isRoomIntersection whenever rooms are tested for overlap.
	 */
	private static final int ROOM_PADDING = 5;

	private final State state;
	protected final Random rng;
	private final int mapCols;
	private final int mapRows;
	private final LevelTileGrid levelTileGrid;
	private final boolean dungeonDirectionDown;

	private final RoomDecorator roomDecorator;

	private final List<Room> rooms = new ArrayList<>();
	private final List<Hallway> hallways = new ArrayList<>();
	/**
	 * These counters hand out ids in the order items are added, and they restart at zero on each
	 * generateLevel.
	 */
	private int hallwaySequence = 0;
	private int roomSequence = 0;

	private Stairs entranceStairs;
	private Stairs exitStairs;

	public DungeonLevelGenerator(State state, int mapCols, int mapRows, LevelTileGrid levelTileGrid, Random rng,
	                             boolean dungeonDirectionDown) {
		this.state = state;
		this.rng = rng;
		this.mapCols = mapCols;
		this.mapRows = mapRows;
		this.levelTileGrid = levelTileGrid;
		this.dungeonDirectionDown = dungeonDirectionDown;

		roomDecorator = new RoomDecorator(state);
	}

	@Override
	public List<Room> getRooms() {
		return this.rooms;
	}

	@Override
	public List<Hallway> getHallways() {
		return this.hallways;
	}

	@Override
	public Stairs getEntranceStairs() {
		return this.entranceStairs;
	}

	@Override
	public Stairs getExitStairs() {
		return this.exitStairs;
	}


	@Override
	public boolean generateLevel() {
		hallwaySequence = 0;
		roomSequence = 0;
		rooms.clear();
		hallways.clear();
		entranceStairs = null;
		exitStairs = null;

		// Fewer rooms than requested can result, because placement stops after repeated
		// collisions. With zero or one room connectRooms has nothing to join and returns true, so
		// the size check below catches it.
		addRandomRooms(getRandomRoomCount());

		boolean wallsCreated = connectRooms();
		if (!wallsCreated) {
			return false;
		}
		
		if (rooms.size() < 2) {
			Log.error("DungeonLevelGenerator. Not enough rooms generated: " + rooms.size());
			return false;
		}

		return createStairs();
	}

	protected int getRandomRoomCount() {
		// nextInt(5) yields 0 to 4, so the count is 5 to 9, and MAX_ROOMS itself is never
		// produced. Sizes likewise range from 8 to 14.
		return MIN_ROOMS + rng.nextInt(MAX_ROOMS - MIN_ROOMS);
	}

	protected int getRandomRoomSize() {
		return MIN_ROOM_SIZE + rng.nextInt(MAX_ROOM_SIZE - MIN_ROOM_SIZE);
	}


	private void addRandomRooms(int numRooms) {
		LevelTile[][] levelTileArray = levelTileGrid.getLevelTileArray();

		int roomCount = 0;
		while (roomCount < numRooms) {
			int width = getRandomRoomSize();
			int height = getRandomRoomSize();
			// nextInt(mapCols - width - 1) plus 1 gives 1 to mapCols - width - 1. Column 0 stays
			// free, and the far edge ends at least one tile inside the map. The map must be wider
			// than width + 1, or nextInt throws.
			Room room = new Room(
					state,
					1 + rng.nextInt(mapCols - width - 1),
					1 + rng.nextInt((mapRows - height - 1)),
					width, height, RoomType.NORMAL, roomDecorator);

			int tries = 0;
			while (isRoomCollision(room)) {
				tries++;
				room.setColRow(
						1 + rng.nextInt(mapCols - width - 1),
						1 + rng.nextInt((mapRows - height - 1)));
				// After 16 repositionings the whole method returns: this room and all remaining
				// rooms are dropped, and nothing partial is added.
				if (tries > 15) {
					return;
				}
			}

			// The room joins the list before squashing, and isRoomCollision skips it by identity.
			room.setRoomId(roomSequence++);
			rooms.add(room);
			squashRoom(room);

			room.updateLevelTiles(levelTileArray);

			roomCount++;
		}
	}


	private boolean connectRooms() {
		List<Room> visitedRooms = new ArrayList<>();
		LevelTile[][] levelTileArray = levelTileGrid.getLevelTileArray();

		HallwayGenerator hallwayGenerator = new HallwayGenerator(state, mapCols, mapRows, levelTileArray);
		// Room i links to the room nearest to it among those reachable from room i-1. Room i-1 is
		// already in the single connected group, so the result is a tree with rooms.size() - 1
		// hallways and every room reachable. Room 1 always links to room 0.
		for (int toRoomIndex = 1; toRoomIndex < rooms.size(); toRoomIndex++) {
			Room toRoom = rooms.get(toRoomIndex);

			visitedRooms.clear();
			Room fromRoom = findClosestRoomRecursive(rooms.get(toRoomIndex - 1), visitedRooms, toRoom);
			
			Hallway hallway = hallwayGenerator.generateHallway(toRoom, fromRoom);
			// A failed hallway aborts the level; hallways already added stay written into the
			// tiles.
			if (hallway == null) {
				return false;
			}
			
			hallway.setHallwayId(hallwaySequence++);
			hallways.add(hallway);
			hallway.updateLevelTiles(levelTileArray);
			
			fromRoom.addConnectedRoom(toRoom);
			toRoom.addConnectedRoom(fromRoom);
		}

		return true;
	}

	
	private boolean createStairs() {
		int roomCount = rooms.size();

		// The loop below needs at least two rooms or it never ends; generateLevel checks this
		// before calling.
		Room fromRoom = rooms.get(rng.nextInt(roomCount));
		Room toRoom = rooms.get(rng.nextInt(roomCount));
		while (toRoom == fromRoom) {
			toRoom = rooms.get(rng.nextInt(roomCount));
		}

		GameWorld gameWorld = state.getGameWorld();
		// It counts as an exit level when the current dungeon says so, or, with no dungeon, when a
		// castle is set.
		boolean exitLevel = (gameWorld.currentDungeon != null)
				? gameWorld.currentDungeon.isExitLevel()
				: gameWorld.currentCastle != null;
		// Entrance stairs point against the travel direction and exit stairs point with it. For
		// example, going down gives entrance up and exit down, but on an exit level both point up.
		boolean entranceStairsDown = !dungeonDirectionDown;
		boolean exitStairsDown = dungeonDirectionDown;
		if (exitLevel) {
			exitStairsDown = !exitStairsDown;
		}

		entranceStairs = createStairsInRoom(fromRoom, entranceStairsDown);

		exitStairs = createStairsInRoom(toRoom, exitStairsDown);

		return entranceStairs != null && exitStairs != null;
	}

	private Stairs createStairsInRoom(Room room, boolean stairsDown) {
		Stairs stairs;
		// A coin flip chooses which wall to try first, and the other wall is the fallback.
		if (rng.nextDouble() < 0.5) {
			stairs = createStairsOnNorthWall(room, stairsDown);
			if (stairs == null) {
				stairs = createStairsOnWestWall(room, stairsDown);
			}
		} else {
			stairs = createStairsOnWestWall(room, stairsDown);
			if (stairs == null) {
				stairs = createStairsOnNorthWall(room, stairsDown);
			}
		}

		if (stairs == null) {
			return null;
		}

		room.setStairs(stairs);

		return stairs;
	}

	private Stairs createStairsOnNorthWall(Room room, boolean stairsDown) {
		List<Door> roomDoors = room.getDoors();

		// The row is fixed at roomRow plus tile height, and the column is random within the room's
		// width. There are up to 7 picks: the first plus 6 retries.
		int stairsRow = room.getRoomRow() + room.getRoomTileHeight();
		int stairsCol = room.getRoomCol() + rng.nextInt(room.getRoomTileWidth());
		boolean collision = isStairDoorCollision(roomDoors, stairsCol, stairsRow);
		int numTries = 0;
		while (collision && numTries < 6) {
			numTries++;
			stairsCol = room.getRoomCol() + rng.nextInt(room.getRoomTileWidth());
			collision = isStairDoorCollision(roomDoors, stairsCol, stairsRow);
		}
		if (collision) {
			return null;
		}

		Stairs stairsResult = new Stairs(room);
		stairsResult.setWestStairs(false);
		stairsResult.setStairsColRow(stairsCol, stairsRow);
		stairsResult.setStairsDown(stairsDown);
		return stairsResult;
	}

	private Stairs createStairsOnWestWall(Room room, boolean stairsDown) {
		List<Door> roomDoors = room.getDoors();

		int stairsRow;
		int stairsCol = room.getRoomCol() + room.getRoomTileWidth();
		stairsRow = room.getRoomRow() + rng.nextInt(room.getRoomTileHeight());
		boolean collision = isStairDoorCollision(roomDoors, stairsCol, stairsRow);
		int numTries = 0;
		while (collision && numTries < 6) {
			numTries++;
			stairsRow = room.getRoomRow() + rng.nextInt(room.getRoomTileHeight());
			collision = isStairDoorCollision(roomDoors, stairsCol, stairsRow);
		}
		if (collision) {
			return null;
		}

		Stairs stairsResult = new Stairs(room);
		stairsResult.setWestStairs(true);
		stairsResult.setStairsColRow(stairsCol, stairsRow);
		stairsResult.setStairsDown(stairsDown);

		return stairsResult;
	}

	private boolean isStairDoorCollision(List<Door> roomDoors, int stairsCol, int stairsRow) {
		for (Door door : roomDoors) {
			// A door within one tile on both axes, diagonals included, counts as blocking.
			if (Math.abs(door.getDoorCol() - stairsCol) <= 1 &&
					Math.abs(door.getDoorRow() - stairsRow) <= 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Depth-first walk over the connections from `from`, returning the visited room with the
	 * smallest squared distance to `to`. A room with no connections returns itself. The comparison
	 * is strict, so on a tie the earlier room is kept.
	 */
	private Room findClosestRoomRecursive(Room from, List<Room> visitedRooms, Room to) {
		visitedRooms.add(from);

		Room bestRoom = from;
		List<Room> connectedRooms = from.getConnectedRooms();
		if (connectedRooms.isEmpty()) {
			// This room has no connections yet.
			return bestRoom;
		}

		double closestDistance = from.getSquaredDistance(to);

		for (Room otherRoom : connectedRooms) {
			if (visitedRooms.contains(otherRoom)) {
				// We've already visited this one.
				continue;
			}

			if (otherRoom == to) {
				// The "from" room is already connected to the "to" room.
				continue;
			}

			Room foundRoom = findClosestRoomRecursive(otherRoom, visitedRooms, to);
			double distance = foundRoom.getSquaredDistance(to);
			if (distance < closestDistance) {
				closestDistance = distance;
				bestRoom = foundRoom;
			}
		}

		return bestRoom;
	}


	/**
	 * One diagonal slide comes first, then three rounds of left and up in random order. Each slide
	 * moves until it reaches row or column 1 or hits a collision.
	 */
	private void squashRoom(Room room) {
		shiftUpAndLeft(room);
		for (int i = 0; i < 3; i++) {
			if (rng.nextDouble() < 0.5) {
				shiftLeft(room);
				shiftUp(room);
			} else {
				shiftUp(room);
				shiftLeft(room);
			}
		}
	}

	private void shiftUpAndLeft(Room room) {
		while (true) {
			int col = room.getRoomCol();
			int row = room.getRoomRow();
			if (col == 1 && row == 1) {
				return;
			};
			room.shiftUpAndLeft();
			if (isRoomCollision(room)) {
				// The shift happens before the test, so a collision restores the last position
				// that did not collide.
				room.setColRow(col, row);
				return;
			}
		}
	}

	private void shiftLeft(Room room) {
		while (true) {
			int col = room.getRoomCol();
			int row = room.getRoomRow();
			if (col == 1) {
				return;
			};
			room.shiftLeft();
			if (isRoomCollision(room)) {
				room.setColRow(col, row);
				return;
			}
		}
	}

	private void shiftUp(Room room) {
		while (true) {
			int col = room.getRoomCol();
			int row = room.getRoomRow();
			if (row == 1) {
				return;
			};
			room.shiftUp();
			if (isRoomCollision(room)) {
				room.setColRow(col, row);
				return;
			}
		}
	}

	/**
	 * Comparing by reference keeps a room that is already in the list from colliding with itself.
	 */
	private boolean isRoomCollision(Room queryRoom) {
		for (Room room : rooms) {
			if (queryRoom != room
					&& queryRoom.isRoomIntersection(room, ROOM_PADDING)) {
				return true;
			}
		}
		return false;
	}
}
