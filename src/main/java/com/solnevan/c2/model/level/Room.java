/*
 * Models one rectangular room on the level's tile grid: its floor position and size, its links to
 * other rooms, its doors, optional stairs and item drops. Level generation moves rooms, tests them
 * for overlap and links, and stamps each room's floor and its one-tile wall ring into the grid
 * with updateLevelTiles. setRenderingData must be called before the room first becomes visible,
 * because setRoomVisible then assigns sprites, runs the shared RoomDecorator and may fill the room
 * with gold. During play, positions in level coordinates (tile units times 26) are kept inside the
 * floor rectangle, except near a door or the stairs.
 */
package com.solnevan.c2.model.level;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.position.Vector2I;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.sprite.StaticSpritesheet;

import java.util.ArrayList;
import java.util.List;

public class Room {

	/**
	 * Distance in level coordinates within which a position counts as next to a door or the
	 * stairs: 2 * 26 = 52.
	 */
	public static final int NEXT_TO_EXIT_DIST = 2 * 26;
	/**
	 * Kept squared so it can be compared with squared distances without a square root: 52 * 52 =
	 * 2704.
	 */
	private static final int NEXT_TO_EXIT_DIST2 = NEXT_TO_EXIT_DIST * NEXT_TO_EXIT_DIST;

	private final RoomDecorator roomDecorator;

	private final State state;

	// The map level board location of the room.
	private int roomCol;
	private int roomRow;

	// The width & height of the room, (in level board tiles).
	private final int roomTileWidth;
	private final int roomTileHeight;

	/**
	 * Not final because setRoomVisible may turn a NORMAL room into TREASURE.
	 */
	private RoomType roomType;

	/**
	 * Links are one-way: addConnectedRoom changes only this list, so the other room does not learn
	 * of the link unless it is also told.
	 */
	private final List<Room> connectedRooms = new ArrayList<>();
	private final List<Door> doors = new ArrayList<>();
	private Stairs stairs;
	private int roomId;

	/**
	 * Starts false. Only a change from false to true in setRoomVisible runs the sprite, decoration
	 * and treasure setup.
	 */
	private boolean roomVisible;

	// Rendering data.
	private LevelTileSet dungeonTiles;
	/**
	 * The level's whole tile grid, indexed [col][row]. It stays null until setRenderingData is
	 * called, and every method that reads it needs that call first.
	 */
	private LevelTile[][] levelTileArray = null;


	/**
	 * getDrops returns null until the first addDrop.
	 */
	private Array<RoomDrop> drops; // Lazily initialized.

	public Room(State state,
				int roomCol, int roomRow,
				int roomTileWidth, int roomTileHeight,
				RoomType roomType,
				RoomDecorator roomDecorator) {
		this.state = state;
		this.roomCol = roomCol;
		this.roomRow = roomRow;
		this.roomTileWidth = roomTileWidth;
		this.roomTileHeight = roomTileHeight;
		this.roomType = roomType;
		this.roomDecorator = roomDecorator;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public RoomType getRoomType() {
		return roomType;
	}

	/**
	 * Must be called before setRoomVisible(true) or clearEffects, since both read these fields
	 * without a null check.
	 */
	public void setRenderingData(LevelTileSet dungeonTiles, LevelTile[][] levelTileArray) {
		this.dungeonTiles = dungeonTiles;
		this.levelTileArray = levelTileArray;
	}

	public void addConnectedRoom(Room room) {
		connectedRooms.add(room);
	}

	/**
	 * Returns the live list, so changes made by a caller change this room's links.
	 */
	public List<Room> getConnectedRooms() {
		return connectedRooms;
	}

	public void addDoor(Door door) {
		doors.add(door);
	}

	public List<Door> getDoors() {
		return doors;
	}

	public Stairs getStairs() {
		return stairs;
	}

	public void setStairs(Stairs stairs) {
		this.stairs = stairs;
	}

	public int getRoomCol() {
		return roomCol;
	}

	public int getRoomRow() {
		return roomRow;
	}

	public int getRoomTileWidth() {
		return roomTileWidth;
	}

	public int getRoomTileHeight() {
		return roomTileHeight;
	}

	/**
	 * Level coordinates scale tile units by 26. For example, col 3 gives 78.
	 */
	public int getRoomMinLevelX() {
		return roomCol * 26;
	}

	public int getRoomMaxLevelX() {
		// Exclusive far edge: (col + width) * 26. Col 3 with width 4 gives 182.
		return (roomCol * 26) + (roomTileWidth * 26);
	}

	public int getRoomMinLevelY() {
		return roomRow * 26;
	}

	public int getRoomMaxLevelY() {
		// Row 2 with height 5 gives 52 + 130 = 182, which is exclusive like the X bound.
		return (roomRow * 26) + (roomTileHeight * 26);
	}

	public void setColRow(int roomCol, int roomRow) {
		this.roomCol = roomCol;
		this.roomRow = roomRow;
	}

	/**
	 * Each axis stops at 1, so the wall ring at col - 1 and row - 1 never moves below index 0.
	 */
	public void shiftUpAndLeft() {
		if (roomCol > 1) {
			roomCol--;
		}
		if (roomRow > 1) {
			roomRow--;
		}
	}

	public void shiftLeft() {
		if (roomCol > 1) {
			roomCol--;
		}
	}

	public void shiftUp() {
		if (roomRow > 1) {
			roomRow--;
		}
	}

	public int getMidCol() {
		// Integer division rounds down: col 4 with width 5 gives 4 + 2 = 6.
		int midCol = roomCol + (roomTileWidth / 2);
		return midCol;
	}

	public int getMidRow() {
		int midRow = roomRow + (roomTileHeight / 2);
		return midRow;
	}

	/**
	 * Needs grid tiles at every col from roomCol - 1 to roomCol + width and every row from roomRow
	 * - 1 to roomRow + height.
	 */
	public void updateLevelTiles(LevelTile[][] levelTiles) {
		markFloor(levelTiles);
		markWalls(levelTiles);
	}

	/**
	 * Marks cols [roomCol, roomCol + width) and rows [roomRow, roomRow + height) as FLOOR.
	 */
	private void markFloor(LevelTile[][] levelTiles) {
		int minCol = roomCol;
		int maxCol = minCol + roomTileWidth;
		int minRow = roomRow;
		int maxRow = minRow + roomTileHeight;

		for (int currentCol = minCol; currentCol < maxCol; currentCol++) {
			LevelTile[] levelTileArray = levelTiles[currentCol];
			for (int currentRow = minRow; currentRow < maxRow; currentRow++) {
				levelTileArray[currentRow].setMapGridCell(MapGridCell.FLOOR);
			}
		}
	}

	/**
	 * Marks the ring one tile outside the floor, including its four corners, which two loops each
	 * set. For col 2 and width 3, the north and south rows cover cols 1 to 5.
	 */
	private void markWalls(LevelTile[][] levelTiles) {

		int northWallRow = roomRow - 1;
		for (int currentCol = roomCol - 1; currentCol < roomCol + roomTileWidth + 1; currentCol++) {
			levelTiles[currentCol][northWallRow].setMapGridCell(MapGridCell.WALL);
		}

		int southWallRow = roomRow + roomTileHeight;
		for (int currentCol = roomCol - 1; currentCol < roomCol + roomTileWidth + 1; currentCol++) {
			levelTiles[currentCol][southWallRow].setMapGridCell(MapGridCell.WALL);
		}

		int westWallCol = roomCol - 1;
		LevelTile[] levelTileArray = levelTiles[westWallCol];
		for (int currentRow = roomRow - 1; currentRow < roomRow + roomTileHeight + 1; currentRow++) {
			levelTileArray[currentRow].setMapGridCell(MapGridCell.WALL);
		}

		int eastWallCol = roomCol + roomTileWidth;
		levelTileArray = levelTiles[eastWallCol];
		for (int currentRow = roomRow - 1; currentRow < roomRow + roomTileHeight + 1; currentRow++) {
			levelTileArray[currentRow].setMapGridCell(MapGridCell.WALL);
		}
	}

	/**
	 * Compares mid tiles in tile units, with no square root. Mids (6,4) and (9,8) give 9 + 16 =
	 * 25. Ordering by this value matches ordering by true distance.
	 */
	public int getSquaredDistance(Room room) {
		int dCol = room.getMidCol() - this.getMidCol();
		int dRow = room.getMidRow() - this.getMidRow();
		return (dCol * dCol) + (dRow * dRow);
	}

	/**
	 * Both rectangles grow by slack on their far side only, and the tests are inclusive, so rooms
	 * that merely touch count as intersecting. For example, A at col 0 with width 4 and B at col 5
	 * with slack 1 give maxCol 5 >= 5, which overlaps on the column axis.
	 */
	public boolean isRoomIntersection(Room room, int slack) {
		int minCol = roomCol;
		int maxCol = roomCol + roomTileWidth + slack;
		int minRow = roomRow;
		int maxRow = roomRow + roomTileHeight + slack;

		int otherMinCol = room.roomCol;
		int otherMaxCol = room.roomCol + room.roomTileWidth + slack;
		int otherMinRow = room.roomRow;
		int otherMaxRow = room.roomRow + room.roomTileHeight + slack;

		return (maxCol >= otherMinCol)
				&& (minCol <= otherMaxCol)
				&& (maxRow >= otherMinRow)
				&& (minRow <= otherMaxRow);
	}

	/**
	 * Room does not override equals, so this tests for the same object.
	 */
	public boolean isDirectlyConnected(Room room) {
		return connectedRooms.contains(room);
	}

	public boolean isIndirectlyConnected(Room room) {
		if (connectedRooms.isEmpty()) {
			return false;
		}
		return isIndirectlyConnectedInternal(room, new ArrayList<Room>());
	}

	/**
	 * Depth-first search over the link lists. The shared alreadyExamined list stops a room from
	 * being expanded twice, so cycles in the graph end instead of recursing forever.
	 */
	private boolean isIndirectlyConnectedInternal(Room room, List<Room> alreadyExamined) {
		if (connectedRooms.isEmpty()) {
			return false;
		}
		if (isDirectlyConnected(room)) {
			return true;
		}
		for (Room connectedRoom : connectedRooms) {
			if (!alreadyExamined.contains(connectedRoom)) {
				alreadyExamined.add(connectedRoom);
				if (connectedRoom.isIndirectlyConnectedInternal(room, alreadyExamined)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The point's X is read as the column and Y as the row.
	 */
	public boolean containsRowColPoint(Vector2I point) {
		return containsColRow(point.getX(), point.getY());
	}

	public boolean containsColRow(int col, int row) {
		return ((col >= roomCol && col < roomCol + roomTileWidth)
				&& (row >= roomRow && row < roomRow + roomTileHeight));
	}

	public boolean wallIntersectsPoint(Vector2I point) {
		return wallIntersectsColRow(point.getX(), point.getY());
	}

	/**
	 * True only for cells on the one-tile ring around the floor, corners included. For col 2, row
	 * 3, width 4 and height 2, rows 2 and 5 match for cols 1 to 6, and cols 1 and 6 match for rows
	 * 2 to 5.
	 */
	public boolean wallIntersectsColRow(int col, int row) {
		if (row == (roomRow - 1) || row == (roomRow + roomTileHeight)) {
			return (col >= (roomCol - 1) && col <= (roomCol + roomTileWidth));
		} else if (col == (roomCol - 1) || col == (roomCol + roomTileWidth)) {
			return (row >= (roomRow - 1) && row <= (roomRow + roomTileHeight));
		} else {
			return false;
		}
	}

	public boolean isRoomVisible() {
		return roomVisible;
	}

	public void setRoomVisible(boolean roomVisible) {
		// True only on a change from false to true. Setting true twice in a row does nothing the
		// second time, while hiding and then showing runs the setup again.
		boolean visibilityChanged = roomVisible && !this.roomVisible;
		this.roomVisible = roomVisible;

		// If we have just become visible...
		if (visibilityChanged) {
			// ...and we can reward a random treasure room...
			if (roomType == RoomType.NORMAL
					&& state.getGameWorld().potionSettings.randomTreasureRoomEffect.isCurrentValue()) {
				// ... then randomly convert this room to a treasure room
				if (Math.random() < 0.25) { // 25% chance
					// Once converted, the room stays TREASURE, so later showings skip this roll
					// and repopulate with gold instead.
					roomType = RoomType.TREASURE;
				}
			}

			// if this is the first time we've been visible...
			assignRoomTiles();
			// ...then decorate our visual candy
			roomDecorator.decorateRoom(dungeonTiles.roomDecorations, levelTileArray, this);

			// ...and make sure we are populated with treasure if required
			if (roomType == RoomType.TREASURE) {
				// Runs after tiles and decoration are assigned. Each gold drop is placed at its
				// tile's level position.
				populateTreasureRoom();
			}
		}
	}

	/**
	 * Covers cols roomCol + 1 to roomCol + width - 1 and the matching rows. Width 5 gives 4
	 * columns, skipping the first floor column and row. Each cell gets gold with an 80% chance, at
	 * twice the settings amount, and amounts of zero or less are skipped. The inner levelTileArray
	 * is a local column that shadows the field.
	 */
	private void populateTreasureRoom() {
		LevelTile[][] levelTiles = levelTileArray;
		for (int currentCol = roomCol + 1; currentCol < roomCol + roomTileWidth; currentCol++) {
			LevelTile[] levelTileArray = levelTiles[currentCol];
			for (int currentRow = roomRow + 1; currentRow < roomRow + roomTileHeight; currentRow++) {
				if (Math.random() < 0.8) {
					int goldAmount = SettingsValues.getGoldDropAmount(
							state, state.getGameWorld().potionSettings, state.upgradeSettings) * 2;
					if (goldAmount > 0) {
						LevelTile levelTile = levelTileArray[currentRow];
						StaticSprite sprite = state.sprites.getGoldDropSprite(goldAmount);
						addDrop(new GoldDrop(sprite, goldAmount, levelTile.getLevelX(), levelTile.getLevelY(), this));
					}
				}
			}
		}
	}

	/**
	 * Corners get floor terrain plus a corner wall decoration. The edge loops leave out the
	 * corners and set a straight wall only where no decoration exists yet. Doors and stairs come
	 * last and overwrite whatever decoration their tile has.
	 */
	private void assignRoomTiles() {
		LevelTile[][] levelTiles = levelTileArray;
		int maxRoomCol = roomCol + roomTileWidth;
		int maxRoomRow = roomRow + roomTileHeight;

		StaticSpritesheet spritesheet = state.sprites.terrainSpritesheet;

		StaticSprite floorTileSprite = spritesheet.getSprite(dungeonTiles.floor);

		StaticSprite wallTileSpriteEW = spritesheet.getSprite(dungeonTiles.wall.EW);
		StaticSprite wallTileSpriteNS = spritesheet.getSprite(dungeonTiles.wall.NS);

		// Populate corners.
		LevelTile levelTile = levelTiles[roomCol - 1][roomRow - 1];
		levelTile.setTerrainSprite(floorTileSprite);
		levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.wall.SE));

		levelTile = levelTiles[maxRoomCol][roomRow - 1];
		levelTile.setTerrainSprite(floorTileSprite);
		levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.wall.SW));

		levelTile = levelTiles[roomCol - 1][maxRoomRow];
		levelTile.setTerrainSprite(floorTileSprite);
		levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.wall.NE));

		levelTile = levelTiles[maxRoomCol][maxRoomRow];
		levelTile.setTerrainSprite(floorTileSprite);
		levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.wall.NW));

		// Draw the north wall.
		for (int currentCol = roomCol; currentCol < maxRoomCol; currentCol++) {
			levelTile = levelTiles[currentCol][roomRow - 1];
			levelTile.setTerrainSprite(floorTileSprite);
			if (levelTile.getDecorationSprite() == null) {
				levelTile.setDecorationSprite(wallTileSpriteEW);
			}
		}

		// Draw the south wall.
		for (int currentCol = roomCol; currentCol < maxRoomCol; currentCol++) {
			levelTile = levelTiles[currentCol][maxRoomRow];
			levelTile.setTerrainSprite(floorTileSprite);
			if (levelTile.getDecorationSprite() == null) {
				levelTile.setDecorationSprite(wallTileSpriteEW);
			}
		}

		// Draw the west wall.
		for (int currentRow = roomRow; currentRow < maxRoomRow; currentRow++) {
			levelTile = levelTiles[roomCol - 1][currentRow];
			levelTile.setTerrainSprite(floorTileSprite);
			if (levelTile.getDecorationSprite() == null) {
				levelTile.setDecorationSprite(wallTileSpriteNS);
			}
		}

		// Draw the east wall.
		for (int currentRow = roomRow; currentRow < maxRoomRow; currentRow++) {
			levelTile = levelTiles[maxRoomCol][currentRow];
			levelTile.setTerrainSprite(floorTileSprite);
			if (levelTile.getDecorationSprite() == null) {
				levelTile.setDecorationSprite(wallTileSpriteNS);
			}
		}

		// Draw the floor tiles.
		for (int currentCol = roomCol; currentCol < maxRoomCol; currentCol++) {
			LevelTile[] levelTileArray = levelTiles[currentCol];
			for (int currentRow = roomRow; currentRow < maxRoomRow; currentRow++) {
				levelTileArray[currentRow].setTerrainSprite(floorTileSprite);
			}
		}

		// Door tiles sit on the wall ring, so this replaces the straight wall sprite placed above.
		for (Door door: doors) {
			levelTile = levelTiles[door.getDoorCol()][door.getDoorRow()];
			levelTile.setTerrainSprite(floorTileSprite);
			if (door.isEastWestDoor()) {
				if (door.isDoorOpen()) {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.door.openW));
				} else {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.door.closedW));
				}
			} else {
				if (door.isDoorOpen()) {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.door.openN));
				} else {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.door.closedN));
				}
			}
		}

		if (stairs != null) {
			levelTile = levelTiles[stairs.getStairsCol()][stairs.getStairsRow()];
			levelTile.setTerrainSprite(floorTileSprite);
			if (stairs.isWestStairs()) {
				if (stairs.isStairsDown()) {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.stairs.downW));
				} else {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.stairs.upW));
				}
			} else {
				if (stairs.isStairsDown()) {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.stairs.downN));
				} else {
					levelTile.setDecorationSprite(spritesheet.getSprite(dungeonTiles.stairs.upN));
				}
			}
		}
	}

	/**
	 * Keeps a circle of the given radius inside the floor rectangle. Col 3, width 4 and radius 10
	 * limit x to [88, 172]. A null position is ignored.
	 */
	public void clampAgainstRoom(Vector2D position, int radius) {
		if (position == null) {
			return;
		}

		double xCoord = position.getXCoord();
		double yCoord = position.getYCoord();

		int minXCoord = getRoomMinLevelX() + radius;
		int maxXCoord = getRoomMaxLevelX() - radius;
		int minYCoord = getRoomMinLevelY() + radius;
		int maxYCoord = getRoomMaxLevelY() - radius;

		if (xCoord < minXCoord) {
			xCoord = minXCoord;
		} else if (xCoord > maxXCoord) {
			xCoord = maxXCoord;
		}

		if (yCoord < minYCoord) {
			yCoord = minYCoord;
		} else if (yCoord > maxYCoord) {
			yCoord = maxYCoord;
		}

		position.setVectorXY(xCoord, yCoord);
	}

	/**
	 * A position within 52 of any door or the stairs is left unclamped, so it may move past the
	 * floor edge at an exit.
	 */
	public void clampAgainstRoomNotExit(Vector2D position, int radius) {
		if (position == null) {
			return;
		}
		if (!isNextToDoor(position) && !isNextToStairs(position)) {
			clampAgainstRoom(position, radius);
		}
	}

	public boolean isNextToDoor(Vector2D position) {
		for (Door door: doors) {
			// Measured from the door's level point in level coordinates, not tile units.
			double distance2 = position.getSquaredDistanceXY(door.getDoorX(), door.getDoorY());
			if (distance2 <= NEXT_TO_EXIT_DIST2) {
				return true;
			}
		}
		return false;
	}

	public boolean isNextToStairs(Vector2D position) {
		if (stairs == null) {
			return false;
		}
		double distance2 = position.getSquaredDistanceXY(stairs.getStairsX(), stairs.getStairsY());
		return distance2 <= NEXT_TO_EXIT_DIST2;
	}

	/**
	 * Checks only for an exact door or stairs cell. Any other cell, wall or not, counts as
	 * available.
	 */
	public boolean isWallPositionAvailable(Vector2I workingDoorPosition) {
		int col = workingDoorPosition.getX();
		int row = workingDoorPosition.getY();

		for (Door door: doors) {
			if (col == door.getDoorCol() && row == door.getDoorRow()) {
				return false;
			}
		}

		if (stairs != null) {
			if (col == stairs.getStairsCol() && row == stairs.getStairsRow()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Resets effects on floor tiles only, not on the wall ring. Null grid entries are skipped.
	 */
	public void clearEffects() {
		LevelTile[][] levelTiles = levelTileArray;
		int minCol = roomCol;
		int maxCol = minCol + roomTileWidth;
		int minRow = roomRow;
		int maxRow = minRow + roomTileHeight;

		for (int currentCol = minCol; currentCol < maxCol; currentCol++) {
			LevelTile[] levelTileArray = levelTiles[currentCol];
			for (int currentRow = minRow; currentRow < maxRow; currentRow++) {
				LevelTile levelTile = levelTileArray[currentRow];
				if (levelTile != null) {
					levelTile.resetEffects();
				}
			}
		}
	}

	public void addDrop(RoomDrop drop) {
		if (drops == null) {
			drops = new Array<>();
		}

		drops.add(drop);
	}

	/**
	 * Passing true to the libGDX Array removeValue compares by identity (==), not by equals. A
	 * missing list or a null drop makes this a no-op.
	 */
	public void removeDrop(RoomDrop drop) {
		if (drops == null || drop == null) {
			return;
		}
		drops.removeValue(drop, true);
	}

	public Array<RoomDrop> getDrops() {
		return drops;
	}

	/**
	 * Empties the list but keeps it, so isRoomLootable then returns false.
	 */
	public void clearDrops() {
		drops.clear();
	}

	/**
	 * False both before the first drop and after all drops are removed.
	 */
	public boolean isRoomLootable() {
		return (drops != null) && !drops.isEmpty();
	}

	/**
	 * The floor rectangle, with an exclusive far edge as in containsColRow. Col 3 with width 4
	 * gives x 78 up to, but not including, 182.
	 */
	public boolean contains(Vector2D position) {
		double xCoord = position.getXCoord();
		double yCoord = position.getYCoord();
		int minXCoord = getRoomMinLevelX();
		int maxXCoord = getRoomMaxLevelX();
		int minYCoord = getRoomMinLevelY();
		int maxYCoord = getRoomMaxLevelY();

		return !((xCoord < minXCoord) || (xCoord >= maxXCoord) || (yCoord < minYCoord) || (yCoord >= maxYCoord));
	}

}
