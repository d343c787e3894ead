/*
 * Decides each world tile's base terrain and each block's decoration sprites from two noise
 * fields, with the castle's state selecting the biome. generateBaseTerrainType samples noise per
 * tile: an unlocked conquered castle gives grass with ocean patches, an unlocked unconquered one
 * snow with ice, and anything else desert with ponds. determineFeatures walks a block's 19 by 18
 * tiles and, only in unlocked castle regions, asks the per-biome forest and mountain generators
 * for a sprite chosen by the tile's terrain sprite key and world tile position; all other tiles
 * get their decoration cleared. The sprite generators are filled with image names once, in the
 * constructor.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.sprite.StaticSprite;

public class BasicWorldTerrainGenerator extends BaseWorldTerrainGenerator {

	/**
	 * The primary field is sampled for every tile; values below 0.5 make the tile a water
	 * candidate.
	 */
	private final FractionalBrownianMotion primaryTypeFbm = new FractionalBrownianMotion(10, 1.0, 2.012, 0.5, 5, 0.0001);
	/**
	 * The secondary field is consulted only for water candidates; below -0.6 the tile becomes
	 * water.
	 */
	private final FractionalBrownianMotion secondaryTypeFbm = new FractionalBrownianMotion(2, 1, 2.0, 0.5, 3, 0.0005);

	/**
	 * One generator per biome and feature, each with its own sprite pool; grass and snow have both
	 * a forest and a mountain generator so a tile can fall back from one to the other.
	 */
	private final ForestSpriteGenerator grassForestSpriteGenerator;
	private final MountainSpriteGenerator grassMountainSpriteGenerator;
	private final ForestSpriteGenerator snowForestSpriteGenerator;
	private final MountainSpriteGenerator snowMountainSpriteGenerator;
	private final MountainSpriteGenerator desertMountainSpriteGenerator;

	public BasicWorldTerrainGenerator(State state) {
		super(state);
		this.grassForestSpriteGenerator = new ForestSpriteGenerator(state);
		this.grassMountainSpriteGenerator = new MountainSpriteGenerator(state);
		this.snowForestSpriteGenerator = new ForestSpriteGenerator(state);
		this.snowMountainSpriteGenerator = new MountainSpriteGenerator(state);
		this.desertMountainSpriteGenerator = new MountainSpriteGenerator(state);

		this.grassForestSpriteGenerator.addForestSprite("L2_ForestCanopy01.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestCanopy03.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestPine01.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestPine02.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestPine03.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestPine07.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestPine08.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestPine09.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestWillow03.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestMixed05.PNG");
		this.grassForestSpriteGenerator.addForestSprite("L2_ForestMaple03.PNG");

		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigEarth01.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigRock01.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcano01.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcanoActive01.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcanoErupt01.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky01.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky02.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky03.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky04.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky05.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L2_Terrain041.PNG");
		this.grassMountainSpriteGenerator.addMountainSprite("L1_Hills.PNG");

		this.snowForestSpriteGenerator.addForestSprite("L2_ForestPine04.PNG");
		this.snowForestSpriteGenerator.addForestSprite("L2_ForestPine05.PNG");
		this.snowForestSpriteGenerator.addForestSprite("L2_ForestPine06.PNG");

		this.snowMountainSpriteGenerator.addMountainSprite("L1_Terrain039.PNG");
		this.snowMountainSpriteGenerator.addMountainSprite("L2_Terrain040.PNG");

		this.desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert01.PNG");
		this.desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert02.PNG");
		this.desertMountainSpriteGenerator.addMountainSprite("L1_Terrain033.PNG");
		this.desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert03.PNG");
		this.desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert04.PNG");
		this.desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert05.PNG");
		this.desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert06.PNG");
	}

	@Override
	protected void determineFeatures(WorldBlock worldBlock, Castle castle) {
		int worldBlockCol = worldBlock.getBlockCol();
		int worldBlockRow = worldBlock.getBlockRow();
		// A block is 19 tiles wide and 18 tiles high.
		int baseTileCol = worldBlockCol * 19;
		int baseTileRow = worldBlockRow * 18;

		// Same unlocked-castle test as generateBaseTerrainType; outside it no decorations are
		// placed.
		if (castle != null && !castle.isCastleRegionLocked()) {
			for (int tileCol = 0; tileCol < 19; tileCol += 1) {
				for (int tileRow = 0; tileRow < 18; tileRow += 1) {
					WorldTile worldTile = worldBlock.getBlockTileByIndex(tileCol, tileRow);
					String terrainSprite = worldTile.getTerrainSpriteKey();
					if (terrainSprite != null) {
						StaticSprite decorationSprite = null;
						if ("GGGG".equals(terrainSprite)) {
							// Grass tries a forest sprite first and takes a mountain sprite only
							// when the forest generator returns null.
							decorationSprite = grassForestSpriteGenerator.getSprite(baseTileCol + tileCol, baseTileRow + tileRow);
							if (decorationSprite == null) {
								decorationSprite = grassMountainSpriteGenerator.getSprite(baseTileCol + tileCol, baseTileRow + tileRow);
							}
						} else if ("DDDD".equals(terrainSprite)) {
							decorationSprite = desertMountainSpriteGenerator.getSprite(baseTileCol + tileCol, baseTileRow + tileRow);
						} else if ("SSSS".equals(terrainSprite)) {
							decorationSprite = snowForestSpriteGenerator.getSprite(baseTileCol + tileCol, baseTileRow + tileRow);
							if (decorationSprite == null) {
								decorationSprite = snowMountainSpriteGenerator.getSprite(baseTileCol + tileCol, baseTileRow + tileRow);
							}
						}
						// Set on every keyed tile, so a key other than these three stores null and
						// replaces any earlier decoration.
						worldTile.setDecorationSprite(decorationSprite);
					} else {
						worldTile.setDecorationSprite(null);
					}
				}
			}
		} else {
			// With no castle or a locked region, every tile in the block is cleared.
			for (int tileCol = 0; tileCol < 19; tileCol += 1) {
				for (int tileRow = 0; tileRow < 18; tileRow += 1) {
					WorldTile worldTile = worldBlock.getBlockTileByIndex(tileCol, tileRow);
					worldTile.setDecorationSprite(null);
				}
			}
		}
	}

	@Override
	protected TerrainType generateBaseTerrainType(int worldTileCol, int worldTileRow, Castle castle) {
		// World tile coordinates are scaled by 26 before sampling, so tile (43, 61) reads the
		// noise at (1118, 1586).
		double primaryTypeNoise = this.primaryTypeFbm.calculateNoise(worldTileCol * 26, worldTileRow * 26);
		if (castle != null && !castle.isCastleRegionLocked()) {
			if (castle.isConquered()) {
				// The secondary field is sampled only when the primary value is below 0.5, because
				// && short-circuits.
				return (primaryTypeNoise < 0.5 && this.secondaryTypeFbm.calculateNoise(worldTileCol * 26, worldTileRow * 26) < -0.6) ? TerrainType.OCEAN : TerrainType.GRASS;
			} else {
				return (primaryTypeNoise < 0.5 && this.secondaryTypeFbm.calculateNoise(worldTileCol * 26, worldTileRow * 26) < -0.6) ? TerrainType.ICE : TerrainType.SNOW;
			}
		}
		// Reached with no castle or with a locked castle region.
		return (primaryTypeNoise < 0.5 && this.secondaryTypeFbm.calculateNoise(worldTileCol * 26, worldTileRow * 26) < -0.6) ? TerrainType.POND : TerrainType.DESERT;
	}

}
