/*
 * Holds the terrain generator chosen for a world, fixed at construction.
 */
package com.solnevan.c2.model.world;

public class WorldDescription {

	private final WorldTerrainGenerator terrainGenerator;

	public WorldDescription(WorldTerrainGenerator terrainGenerator) {
		this.terrainGenerator = terrainGenerator;
	}

	public WorldTerrainGenerator getTerrainGenerator() {
		return terrainGenerator;
	}
}
