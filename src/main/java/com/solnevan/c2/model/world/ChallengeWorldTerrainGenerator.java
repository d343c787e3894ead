/*
 * Builds the challenge world's terrain by overriding generateBaseTerrainType and determineFeatures
 * from BaseWorldTerrainGenerator. Each tile's base type comes from a single noise field: LAVA
 * below a threshold, STONE otherwise, and the castle plays no part in that choice. The constructor
 * fills one forest-style and one mountain-style sprite generator. For each full stone tile,
 * determineFeatures asks the forest generator first and falls back to the mountain generator. The
 * castle matters only for decorations: when the castle is null or its region is locked, every
 * decoration in the block is cleared.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.sprite.StaticSprite;

public class ChallengeWorldTerrainGenerator extends BaseWorldTerrainGenerator {
    /**
     * A tile becomes LAVA only when its lava noise is strictly below this value, so moving it
     * toward zero makes more lava and lowering it makes less.
     */
    private static final double MAX_LAVA_NOISE = -0.65;

    private final ForestSpriteGenerator featureSpriteGenerator;
    private final MountainSpriteGenerator mountainSpriteGenerator;

    /**
     * Seed 2, amplitude 1, lacunarity 2.0, gain 0.5, three octaves and base frequency 0.0005, the
     * same settings, seed included, as the classic generator's secondaryTypeFbm.
     */
    private final FractionalBrownianMotion lavaFbm =
            new FractionalBrownianMotion(
                    2,
                    1,
                    2.0,
                    0.5,
                    3,
                    0.0005);

    public ChallengeWorldTerrainGenerator(State state) {
        super(state);

        featureSpriteGenerator = new ForestSpriteGenerator(state);
        mountainSpriteGenerator = new MountainSpriteGenerator(state);

        // Only one forest sprite is registered, so inc is 2.0 and any type noise strictly between
        // -2.8 and 1.2 truncates to index 0; values outside that range fall back to the town
        // sprite.
        featureSpriteGenerator.addForestSprite("L2_Terrain064.PNG");

        // Registration order is the index order that MountainSpriteGenerator maps noise onto, so
        // inserting, removing or reordering entries changes which sprite appears on tiles that
        // already exist. The 39 entries share the mountain generator's narrow band, each getting
        // about 0.0026 of noise.
        mountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcano01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcanoActive01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainBigVolcanoErupt01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Mountain.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainBigEarth01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainBigRock01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainRocky01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainRocky02.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainRocky03.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainRocky04.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainRocky05.PNG");

        mountainSpriteGenerator.addMountainSprite("L2_MountainDesert01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainDesert02.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainDesert03.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainDesert04.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainDesert05.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainDesert06.PNG");

        mountainSpriteGenerator.addMountainSprite("L2_MountainSnowy01.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainSnowy02.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainSnowy03.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_MountainSnowy04.PNG");

        mountainSpriteGenerator.addMountainSprite("L2_Terrain041.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Terrain065.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Terrain063.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Terrain066.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Terrain067.PNG");

        mountainSpriteGenerator.addMountainSprite("L2_StalagtiteDirt.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_StalagtiteStone.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Wall_Deco100_NS.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_Wall_Deco101_EW.PNG");

        mountainSpriteGenerator.addMountainSprite("L2_SkeletonBrokenBone.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkeletonHumanLarge.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkeletonHumanMedium.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkeletonHumanSmall.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkeletonRat.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkeletonSkull.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkullFloorDeco1.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkullFloorDeco2.PNG");
        mountainSpriteGenerator.addMountainSprite("L2_SkullFloorDeco3.PNG");
    }

    @Override
    protected TerrainType generateBaseTerrainType(int col, int row, Castle castle) {
        // Scaling by 26 and then by the 0.0005 base frequency puts neighboring tiles 0.013 apart
        // in noise space, so lava forms broad, smooth patches rather than scattered single tiles.
        double lavaNoise = lavaFbm.calculateNoise(col * 26, row * 26);

        // For example, a noise of -0.7 is below -0.65 and gives LAVA, while -0.6 gives STONE.
        if (lavaNoise < MAX_LAVA_NOISE) {
            return TerrainType.LAVA;
        } else {
            return TerrainType.STONE;
        }
    }

    @Override
    protected void determineFeatures(WorldBlock block, Castle castle) {
        int blockCol = block.getBlockCol();
        int blockRow = block.getBlockRow();
        // Blocks are 19 tiles wide and 18 tall, so block (2,3) starts at world tile (38,54).
        // Sampling the decoration noise at world coordinates keeps it continuous across block
        // edges.
        int startCol = blockCol * 19;
        int startRow = blockRow * 18;

        // With no castle or a locked region, every tile's decoration is reset to null, so no
        // sprite from an earlier pass survives.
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

                    // A tile without a terrain sprite key cannot be matched against "TTTT", so it
                    // is cleared and skipped.
                    if (terrainKey == null) {
                        tile.setDecorationSprite(null);
                        continue;
                    }

                    StaticSprite decorationSprite = null;

                    // Only full stone tiles get decorations.
                    if ("TTTT".equals(terrainKey)) {
                        // The forest generator has priority; a mountain sprite is tried only where
                        // the forest noise produced nothing.
                        decorationSprite = featureSpriteGenerator.getSprite(startCol + col, startRow + row);
                        if (decorationSprite == null) {
                            decorationSprite = mountainSpriteGenerator.getSprite(startCol + col, startRow + row);
                        }
                    }

                    // This assignment runs on every path, including null, so mixed or non-stone
                    // tiles lose any decoration they had before.
                    tile.setDecorationSprite(decorationSprite);
                }
            }
        }
    }
}
