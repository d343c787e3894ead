/*
 * Lists the dungeon kinds. Each one is tied to a numeric code, a direction flag, a sprite file
 * name and the level tile set used for its levels. The code lets a stored number be turned back
 * into a type through getDungeonType.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.model.level.LevelTileSet;
import com.solnevan.c2.model.level.LevelTiles;

public enum DungeonType {
	/**
	 * Codes run from 0 to 11 in declaration order. The flag is true for the mines, DUNGEON, CRYPT,
	 * TEMPLE and CASTLE, and false for the towers and pyramids.
	 */
	MINE_BASIC(0, true, "L2_Terrain068.PNG", LevelTiles.mine),
	MINE_STONE(1, true, "L2_Terrain070.PNG", LevelTiles.mine),
	MINE_EARTH(2, true, "L2_Terrain069.PNG", LevelTiles.cave),
	MINE_ICE(3, true, "L2_Terrain071.PNG", LevelTiles.ice),
	TOWER_STONE(4, false, "L2_Terrain081.PNG", LevelTiles.brick),
	TOWER_WOOD(5, false, "L2_Terrain082.PNG", LevelTiles.wood),
	DUNGEON(6, true, "L2_DungeonE.PNG", LevelTiles.iron),
	PYRAMID_GRANITE(7, false, "L2_Terrain090.PNG", LevelTiles.brick),
	PYRAMID_SANDSTONE(8, false, "L2_Terrain091.PNG", LevelTiles.stone),
	CRYPT(9, true, "L2_Terrain095.PNG", LevelTiles.darkBrick),
	TEMPLE(10, true, "L2_Terrain099.PNG", LevelTiles.darkStone),
	CASTLE(11, true, "L2_Terrain087.PNG", LevelTiles.bone);

	private final int code;
	private final String spriteName;
	private final LevelTileSet dungeonTiles;
	private final boolean directionDown;


	private DungeonType(int code, boolean directionDown, String spriteName, LevelTileSet dungeonTiles) {
		this.code = code;
		this.directionDown = directionDown;
		this.spriteName = spriteName;
		this.dungeonTiles = dungeonTiles;
	}

	public int getCode() {
		return this.code;
	}

	public String getSpriteName() {
		return this.spriteName;
	}

	public boolean isDirectionDown() {
		return this.directionDown;
	}

	public LevelTileSet getDungeonTiles() {
		return this.dungeonTiles;
	}

	/**
	 * Scans every constant in turn and returns null for a code with no match, such as 12 or -1, so
	 * callers must handle null.
	 */
	public static DungeonType getDungeonType(int code) {
		DungeonType[] dungeonTypes = DungeonType.values();
		for (int index = 0; index < dungeonTypes.length; index++) {
			DungeonType dungeonType = dungeonTypes[index];
			if (dungeonType.getCode() == code) {
				return dungeonType;
			}
		}
		return null;
	}
}
