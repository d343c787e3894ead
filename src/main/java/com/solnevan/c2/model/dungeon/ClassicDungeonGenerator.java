/*
 * Builds the classic world's dungeons from a Random seeded with 1. Each region block of each
 * castle has a 70 percent chance to get one Dungeon, placed off the castle tile, with a random
 * type and size. Names are first drawn in English from the same Random. They are then replaced by
 * localized names from a second generator with its own fixed seed, and
 * updateDungeonNamesForLanguage repeats that step whenever it is called.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleManager;
import com.solnevan.c2.model.castle.CastleRegionBlock;
import com.solnevan.c2.model.world.WorldSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ClassicDungeonGenerator extends DungeonGenerator {

    public ClassicDungeonGenerator(State state, CastleManager castleManager) {
        super(state, castleManager);
    }

    @Override
    public List<Dungeon> generateDungeons() {
        Random remainingDungeonsRandom = new Random(1);
        // This generator shares the placement Random, so any draws it makes are interleaved with
        // the position, type and size draws and affect later dungeons.
        EnglishDungeonNameGenerator randomEnglishDungeonNameGenerator = new EnglishDungeonNameGenerator(state, remainingDungeonsRandom);

        List<Castle> castles = castleManager.getCastles();
        List<Dungeon> dungeons = new ArrayList<>();

        for (Castle castle : castles) {
            List<CastleRegionBlock> regionBlocks = castle.getRegionBlocks();
            int castleWorldCol = castle.getCastleWorldCol();
            int castleWorldRow = castle.getCastleWorldRow();
            for (CastleRegionBlock castleRegionBlock : regionBlocks) {
                int blockCol = castleRegionBlock.getBlockCol();
                int blockRow = castleRegionBlock.getBlockRow();

                // One draw is made per block whether or not a dungeon is created. Values up to 0.7
                // create one: 0.65 does, while 0.71 skips the block.
                double dungeonCreationDecider = remainingDungeonsRandom.nextDouble();
                if (dungeonCreationDecider <= 0.7) {
                    int minBlockCol = blockCol * 19;
                    int levelX = minBlockCol + remainingDungeonsRandom.nextInt(18) + 1;
                    int minBlockRow = blockRow * 18;
                    int levelY = minBlockRow + remainingDungeonsRandom.nextInt(17) + 1;

                    // Make sure that we don't place the dungeon entrance right on top of the castle.
                    while (levelX == castleWorldCol && levelY == castleWorldRow) {
                        levelX = minBlockCol + remainingDungeonsRandom.nextInt(18) + 1;
                        levelY = minBlockRow + remainingDungeonsRandom.nextInt(17) + 1;
                    }

                    DungeonType dungeonType = DungeonGenerator.selectDungeonType(remainingDungeonsRandom);
                    String name = randomEnglishDungeonNameGenerator.generateDungeonName(dungeonType);
                    String key = WorldSettings.createWorldBlockKey(blockCol, blockRow);
                    // nextInt(4) yields 0 to 3, so sizes run from 3 to 6.
                    int size = 3 + remainingDungeonsRandom.nextInt(4);
                    Dungeon dungeon = new Dungeon(state, key, name, dungeonType, levelX, levelY, blockCol, blockRow, size, castle);
                    dungeons.add(dungeon);
                    castle.addDungeon(dungeon);
                }
            }
        }

        updateDungeonNamesForLanguage(dungeons);

        return dungeons;
    }

    @Override
    public void updateDungeonNamesForLanguage(List<Dungeon> dungeons) {
        // A new Random seeded with 1 on every call gives the same name sequence each time. A
        // dungeon therefore keeps its name across language switches, provided the list and its
        // order are unchanged.
        Random randomDungeonNamesSeed = new Random(1);
        InternationalizedDungeonNameGenerator randomDungeonNameGenerator = new InternationalizedDungeonNameGenerator(state, randomDungeonNamesSeed);
        randomDungeonNameGenerator.updateDungeonNames(dungeons);
    }

}
