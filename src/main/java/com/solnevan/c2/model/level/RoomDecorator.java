/*
 * Adds at most one floor decoration and one wall decoration to a room when it first becomes
 * visible. decorateRoom skips about a fifth of rooms, picks a tile set, places a floor decoration
 * on a random inner floor cell that has none, and then picks one of two wall sides at even odds.
 * The wall decoration goes into the tile's second decoration layer, but never on a door or stairs
 * cell. Every random choice comes from one Random with a fixed seed, so results repeat for the
 * same sequence of calls across runs.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2I;
import com.solnevan.c2.sprite.StaticSprite;

import java.util.List;
import java.util.Random;

public class RoomDecorator {

	/**
	 * Shared by all pick methods and overwritten by each call, so a returned position is only good
	 * until the next pick.
	 */
	private final Vector2I workingPosition = new Vector2I();
	/**
	 * The fixed seed 3 makes decoration results repeat from run to run when rooms are shown in the
	 * same order.
	 */
	private final Random rng = new Random(3);

	private final State state;

	public RoomDecorator(State state) {
		this.state = state;
	}

	public void decorateRoom(List<RoomDecorationTileSet> availableDecorations,
							 LevelTile[][] levelTiles,
							 Room room) {
		if (availableDecorations == null || availableDecorations.isEmpty()) {
			return;
		}

		// There should be areas without decorations.
		if (rng.nextDouble() < 0.2) {
			return;
		}

		RoomDecorationTileSet chosenDecoration = chooseRoomDecoration(availableDecorations);
		if (chosenDecoration == null) {
			return;
		}

		if (chosenDecoration.floorTiles != null && !chosenDecoration.floorTiles.isEmpty()) {
			decorateFloor(chosenDecoration, levelTiles, room);
		}

		decorateWalls(chosenDecoration, levelTiles, room);
	}

	private RoomDecorationTileSet chooseRoomDecoration(List<RoomDecorationTileSet> availableDecorations) {
		// A single choice skips the random draw, which also changes every later value in the
		// shared sequence.
		if (availableDecorations.size() == 1) {
			return availableDecorations.get(0);
		}
		int decorationNum = rng.nextInt(availableDecorations.size());
		return availableDecorations.get(decorationNum);
	}

	private void decorateFloor(RoomDecorationTileSet chosenDecoration,
							   LevelTile[][] levelTiles,
							   Room room) {
		Vector2I location = pickFloorPosition(room);
		LevelTile levelTile = levelTiles[location.getX()][location.getY()];
		// Skips cells that already carry a decoration sprite.
		if (levelTile == null || levelTile.getDecorationSprite() != null) {
			return;
		}

		int decorationNum = rng.nextInt(chosenDecoration.floorTiles.size());
		String decorationPath = chosenDecoration.floorTiles.get(decorationNum);
		if (decorationPath == null) {
			return;
		}

		StaticSprite sprite = state.sprites.terrainSpritesheet.getSprite(decorationPath);
		levelTile.setDecorationSprite(sprite);
	}

	private void decorateWalls(RoomDecorationTileSet chosenDecoration,
							   LevelTile[][] levelTiles,
							   Room room) {
		Vector2I location;
		List<String> wallTiles;

		// Even odds between the two sides.
		if (rng.nextDouble() < 0.5) {
			location = pickNorthWallPosition(room);
			wallTiles = chosenDecoration.wallTilesNorth;
		} else {
			location = pickWestWallPosition(room);
			wallTiles = chosenDecoration.wallTilesWest;
		}

		if (location == null) {
			return;
		}

		if (wallTiles == null || wallTiles.isEmpty()) {
			return;
		}

		// Keeps door and stairs cells free of wall decoration.
		if (!room.isWallPositionAvailable(location)) {
			return;
		}

		LevelTile levelTile = levelTiles[location.getX()][location.getY()];
		if (levelTile == null) {
			return;
		}
		// Uses the second decoration layer, so the straight wall sprite in the first layer stays
		// drawn under it.
		if (levelTile.getSecondDecorationSprite() != null) {
			return;
		}

		int decorationNum = rng.nextInt(wallTiles.size());
		String decorationPath = wallTiles.get(decorationNum);
		if (decorationPath == null) {
			return;
		}

		StaticSprite sprite = state.sprites.terrainSpritesheet.getSprite(decorationPath);
		levelTile.setSecondDecorationSprite(sprite);
	}

	/**
	 * nextInt's upper bound is exclusive, so col falls in [roomCol + 1, roomCol + width - 2]. Col
	 * 2 with width 6 gives minCol 3, maxCol 7 and nextInt(4), which yields 3 to 6. Width and
	 * height must be at least 3, or nextInt gets a bound of 0 or less and throws.
	 */
	private Vector2I pickFloorPosition(Room room) {
		int roomCol = room.getRoomCol();
		int roomRow = room.getRoomRow();
		int roomTileWidth = room.getRoomTileWidth();
		int roomTileHeight = room.getRoomTileHeight();

		int minCol = roomCol + 1;
		int maxCol = roomCol + roomTileWidth - 1;
		int minRow = roomRow + 1;
		int maxRow = roomRow + roomTileHeight - 1;

		int col = minCol + rng.nextInt(maxCol - minCol);
		int row = minRow + rng.nextInt(maxRow - minRow);

		workingPosition.setVectorXY(col, row);
		return workingPosition;
	}

	private Vector2I pickNorthWallPosition(Room room) {
		int roomCol = room.getRoomCol();
		int roomRow = room.getRoomRow();
		int roomTileHeight = room.getRoomTileHeight();

		// Row roomRow + height is the wall row just past the last floor row. Col falls on a floor
		// column in [roomCol, roomCol + width - 1].
		int row = roomRow + roomTileHeight;
		int col = roomCol + rng.nextInt(room.getRoomTileWidth());

		workingPosition.setVectorXY(col, row);
		return workingPosition;
	}

	private Vector2I pickWestWallPosition(Room room) {
		int roomCol = room.getRoomCol();
		int roomRow = room.getRoomRow();
		int roomTileWidth = room.getRoomTileWidth();

		// Col roomCol + width is the wall column just past the last floor column. Row falls on a
		// floor row.
		int col = roomCol + roomTileWidth;
		int row = roomRow + rng.nextInt(room.getRoomTileHeight());

		workingPosition.setVectorXY(col, row);
		return workingPosition;
	}

}
