/*
 * Fills a WorldBlock's tiles with terrain for its current position.
 */
package com.solnevan.c2.model.world;

public interface WorldTerrainGenerator {

	void generateTerrain(WorldBlock worldBlock);

}
