/*
 * Holds one room style's decoration sprite paths: floor decorations and wall decorations for two
 * sides, which a decorator picks from at random.
 */
package com.solnevan.c2.model.level;

import java.util.List;

public class RoomDecorationTileSet {

	public final List<String> floorTiles;
	public final List<String> wallTilesNorth;
	public final List<String> wallTilesWest;

	public RoomDecorationTileSet(List<String> floorTiles,
								 List<String> wallTilesNorth,
								 List<String> wallTilesWest) {
		this.floorTiles = floorTiles;
		this.wallTilesNorth = wallTilesNorth;
		this.wallTilesWest = wallTilesWest;
	}

}
