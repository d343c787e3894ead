/*
 * Builds the classic world's terrain, whose palette depends on the castle that owns the region: no
 * castle or a locked region gives desert with ponds, a conquered castle gives grass with ocean,
 * and any other castle gives snow with ice. A coarse primary noise field and a finer secondary
 * field decide where water appears, with the same thresholds in all three palettes.
 * determineFeatures then decorates only full grass, desert or snow tiles, each through its own
 * sprite generators; where a forest and a mountain generator both exist, the forest one is tried
 * first. Decorations are cleared throughout a block whose castle is null or locked.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.sprite.StaticSprite;

public class ClassicWorldTerrainGenerator extends BaseWorldTerrainGenerator {
    /**
     * Seed 10, five octaves with lacunarity 2.012 and base frequency 0.0001, so neighboring tiles
     * are only 0.0026 apart and the field changes very slowly. The octave weights 1, 0.5, 0.25,
     * 0.125 and 0.0625 total 1.9375. Only its position relative to 0.5 is used: at or above 0.5,
     * no water can appear.
     */
    private final FractionalBrownianMotion primaryTypeFbm =
            new FractionalBrownianMotion(
                    10,
                    1,
                    2.012,
                    0.5,
                    5,
                    0.0001);

    /**
     * A finer field, with tiles 0.013 apart; a value below -0.6 marks water, and it is consulted
     * only where the primary noise is under 0.5.
     */
    private final FractionalBrownianMotion secondaryTypeFbm =
            new FractionalBrownianMotion(
                    2,
                    1,
                    2.0,
                    0.5,
                    3,
                    0.0005);

    /**
     * Forest generators exist only for grass and snow, so desert tiles can only receive
     * mountain-style sprites.
     */
    private final ForestSpriteGenerator grassForestSpriteGenerator;
    private final MountainSpriteGenerator grassMountainSpriteGenerator;
    private final ForestSpriteGenerator snowForestSpriteGenerator;
    private final MountainSpriteGenerator snowMountainSpriteGenerator;
    private final MountainSpriteGenerator desertMountainSpriteGenerator;

    public ClassicWorldTerrainGenerator(State state) {
        super(state);

        grassForestSpriteGenerator = new ForestSpriteGenerator(state);
        grassMountainSpriteGenerator = new MountainSpriteGenerator(state);
        snowForestSpriteGenerator = new ForestSpriteGenerator(state);
        snowMountainSpriteGenerator = new MountainSpriteGenerator(state);
        desertMountainSpriteGenerator = new MountainSpriteGenerator(state);

        // Eleven sprites give inc = 2/11 ≈ 0.182, so a type noise of 0.0 maps to 0.8/0.182 ≈ 4.4,
        // which is index 4, "L2_ForestPine03.PNG". Reordering these entries changes that mapping.
        grassForestSpriteGenerator.addForestSprite("L2_ForestCanopy01.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestCanopy03.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestPine01.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestPine02.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestPine03.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestPine07.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestPine08.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestPine09.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestWillow03.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestMixed05.PNG");
        grassForestSpriteGenerator.addForestSprite("L2_ForestMaple03.PNG");

        // Twelve sprites give inc = 0.1/12 ≈ 0.0083 across the band from -0.8 to -0.7. A type
        // noise of -0.76 maps to about 4.8, which is index 4, "L2_MountainBigVolcanoErupt01.PNG".
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigEarth01.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigRock01.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcano01.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcanoActive01.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcanoErupt01.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky01.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky02.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky03.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky04.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_MountainRocky05.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L2_Terrain041.PNG");
        grassMountainSpriteGenerator.addMountainSprite("L1_Hills.PNG");

        // Three sprites split type noise from -0.8 to 1.2 into thirds of about 0.667: below about
        // -0.133 gives index 0, below about 0.533 gives index 1, and the rest up to 1.2 gives
        // index 2.
        snowForestSpriteGenerator.addForestSprite("L2_ForestPine04.PNG");
        snowForestSpriteGenerator.addForestSprite("L2_ForestPine05.PNG");
        snowForestSpriteGenerator.addForestSprite("L2_ForestPine06.PNG");

        // Two sprites give inc = 0.05: type noise from -0.8 to -0.75 picks index 0, and from -0.75
        // to -0.7 picks index 1.
        snowMountainSpriteGenerator.addMountainSprite("L1_Terrain039.PNG");
        snowMountainSpriteGenerator.addMountainSprite("L2_Terrain040.PNG");

        // Seven entries, each with a band of about 0.0143; list order fixes the mapping from noise
        // to sprite.
        desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert01.PNG");
        desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert02.PNG");
        desertMountainSpriteGenerator.addMountainSprite("L1_Terrain033.PNG");
        desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert03.PNG");
        desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert04.PNG");
        desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert05.PNG");
        desertMountainSpriteGenerator.addMountainSprite("L2_MountainDesert06.PNG");
    }

    @Override
    protected TerrainType generateBaseTerrainType(int col, int row, Castle castle) {
        // The primary noise is sampled for every tile, whichever castle branch is taken.
        double primaryNoise = primaryTypeFbm.calculateNoise(col * 26, row * 26);

        // All three branches share the same shape and thresholds and differ only in the two
        // terrain types they return.
        if (castle == null || castle.isCastleRegionLocked()) {
            if (primaryNoise < 0.5) {
                // The secondary noise is sampled only when the primary is below 0.5. For example,
                // primary 0.3 with secondary -0.7 gives POND, while primary 0.6 gives DESERT
                // whatever the secondary would be.
                double secondaryNoise = secondaryTypeFbm.calculateNoise(col * 26, row * 26);
                if (secondaryNoise < -0.6) {
                    return TerrainType.POND;
                }
            }

            return TerrainType.DESERT;
        } else {
            // A conquered castle turns the same water pattern into OCEAN and the land into GRASS.
            if (castle.isConquered()) {
                if (primaryNoise < 0.5) {
                    double secondaryNoise = secondaryTypeFbm.calculateNoise(col * 26, row * 26);
                    if (secondaryNoise < -0.6) {
                        return TerrainType.OCEAN;
                    }
                }

                return TerrainType.GRASS;

            } else {
                // An unconquered, unlocked castle gives ICE where the other branches would place
                // water, and SNOW everywhere else.
                if (primaryNoise < 0.5) {
                    double secondaryNoise = secondaryTypeFbm.calculateNoise(col * 26, row * 26);
                    if (secondaryNoise < -0.6) {
                        return TerrainType.ICE;
                    }
                }

                return TerrainType.SNOW;
            }
        }
    }

    @Override
    protected void determineFeatures(WorldBlock block, Castle castle) {
        int blockCol = block.getBlockCol();
        int blockRow = block.getBlockRow();
        // These block origins turn block-local indices into world tile coordinates, so decoration
        // noise lines up across neighboring blocks.
        int startCol = blockCol * 19;
        int startRow = blockRow * 18;

        // Clearing every tile here means a region that is locked, or has no castle, shows no
        // decorations, even ones set earlier.
        if (castle == null || castle.isCastleRegionLocked()) {
            for (int col = 0; col < 19; col++) {
                for (int row = 0; row < 18; row++) {
                    WorldTile tile = block.getBlockTileByIndex(col, row);
                    tile.setDecorationSprite(null);
                }
            }
        } else {
            for (int col = 0; col < 19; col++) {
                for (int row = 0; row < 18; row++) {
                    WorldTile tile = block.getBlockTileByIndex(col, row);
                    String terrainKey = tile.getTerrainSpriteKey();

                    // A tile with no terrain key cannot match any of the full-tile keys, so it is
                    // cleared and skipped.
                    if (terrainKey == null) {
                        tile.setDecorationSprite(null);
                        continue;
                    }

                    StaticSprite decorationSprite = null;

                    // Only full grass, desert or snow tiles get decorations.
                    if ("GGGG".equals(terrainKey)) {
                        // On grass, forest sprites take priority; the mountain generator is asked
                        // only where forest noise produced no sprite.
                        decorationSprite = grassForestSpriteGenerator.getSprite(startCol + col, startRow + row);
                        if (decorationSprite == null) {
                            decorationSprite = grassMountainSpriteGenerator.getSprite(startCol + col, startRow + row);
                        }
                    } else if ("DDDD".equals(terrainKey)) {
                        // Desert has no forest generator, so a desert tile gets a desert mountain
                        // sprite or nothing.
                        decorationSprite = desertMountainSpriteGenerator.getSprite(startCol + col, startRow + row);
                    } else if ("SSSS".equals(terrainKey)) {
                        // Snow follows the same priority as grass, using snow pine sprites first
                        // and snowy mountain sprites second.
                        decorationSprite = snowForestSpriteGenerator.getSprite(startCol + col, startRow + row);
                        if (decorationSprite == null) {
                            decorationSprite = snowMountainSpriteGenerator.getSprite(startCol + col, startRow + row);
                        }
                    }

                    // Assigned on every path, including null, so tiles with mixed keys lose any
                    // earlier decoration.
                    tile.setDecorationSprite(decorationSprite);
                }
            }
        }
    }
}
