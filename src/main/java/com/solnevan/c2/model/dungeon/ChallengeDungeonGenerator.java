/*
 * Builds the challenge world's dungeons deterministically from a Random seeded with 1, which sets
 * each dungeon's position, type and size. For each castle it places one ChallengeDungeon in every
 * region block except the last. Dungeons are numbered across the whole world and named from a
 * localized prefix plus that number. updateDungeonNamesForLanguage rebuilds the same names when
 * the language changes. Each dungeon is both returned in the list and registered with its castle.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleManager;
import com.solnevan.c2.model.castle.CastleRegionBlock;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;
import com.solnevan.c2.model.world.WorldSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChallengeDungeonGenerator extends DungeonGenerator {

    public ChallengeDungeonGenerator(State state, CastleManager castleManager) {
        super(state, castleManager);
    }

    @Override
    public List<Dungeon> generateDungeons() {
        // The fixed seed makes the layout identical on each run, as long as the sequence of draws
        // stays the same. Adding or reordering a draw shifts every later dungeon.
        Random remainingDungeonsRandom = new Random(1);

        String dungeonNamePrefix = state.lang.get("dungeon_table_header_dungeon");

        List<Castle> castles = castleManager.getCastles();
        List<Dungeon> dungeons = new ArrayList<>();

        GlobalChallengeStatistics challengeStatistics = state.globalState.challengeStatistics;

        int dungeonNumber = 1;
        for (Castle castle : castles) {
            List<CastleRegionBlock> regionBlocks = castle.getRegionBlocks();
            int lastBlockForCastleIndex = regionBlocks.size();
            // Stops one short of the end of the list, so a castle's last region block never gets a
            // dungeon. A castle with zero or one block gets none.
            for (int blockIndex = 0; blockIndex < (lastBlockForCastleIndex - 1); blockIndex++) {
                CastleRegionBlock castleRegionBlock = regionBlocks.get(blockIndex);
                Dungeon dungeon = generateDungeonForRegionBlock(castle, castleRegionBlock,
                        remainingDungeonsRandom, dungeonNamePrefix,
                        dungeonNumber, challengeStatistics);
                dungeons.add(dungeon);
                castle.addDungeon(dungeon);
                dungeonNumber++;
            }
            // This extra step per castle keeps the skipped last block counted in the numbering.
            // For example, a castle with three blocks yields dungeons 1 and 2, and the next castle
            // starts at 4.
            dungeonNumber++;
        }
        return dungeons;
    }

    private Dungeon generateDungeonForRegionBlock(Castle castle,
                                                  CastleRegionBlock castleRegionBlock,
                                                  Random remainingDungeonsRandom,
                                                  String dungeonNamePrefix,
                                                  int dungeonNumber,
                                                  GlobalChallengeStatistics challengeStatistics) {
        int blockCol = castleRegionBlock.getBlockCol();
        int blockRow = castleRegionBlock.getBlockRow();

        int minBlockCol = blockCol * 19;
        // Offsets the entrance by 1 to 18 columns and 1 to 17 rows into the block. For example,
        // blockCol 2 and blockRow 1 give levelX 39 to 56 and levelY 19 to 35.
        int levelX = minBlockCol + remainingDungeonsRandom.nextInt(18) + 1;
        int minBlockRow = blockRow * 18;
        int levelY = minBlockRow + remainingDungeonsRandom.nextInt(17) + 1;

        // Make sure that we don't place the dungeon entrance right on top of the castle.
        int castleWorldCol = castle.getCastleWorldCol();
        int castleWorldRow = castle.getCastleWorldRow();
        // Redraws both coordinates until the pair differs from the castle tile. Each retry uses
        // extra draws, which changes every value drawn after it.
        while (levelX == castleWorldCol && levelY == castleWorldRow) {
            levelX = minBlockCol + remainingDungeonsRandom.nextInt(18) + 1;
            levelY = minBlockRow + remainingDungeonsRandom.nextInt(17) + 1;
        }

        DungeonType dungeonType = DungeonGenerator.selectDungeonType(remainingDungeonsRandom);

        String name = dungeonNamePrefix + " " + dungeonNumber;
        String key = WorldSettings.createWorldBlockKey(blockCol, blockRow);
        int size = 2 + remainingDungeonsRandom.nextInt(1);
        Dungeon dungeon = new ChallengeDungeon(state, key, name, dungeonType, levelX, levelY, blockCol, blockRow, size, castle, dungeonNumber, challengeStatistics);
        return dungeon;
    }

    @Override
    public void updateDungeonNamesForLanguage(List<Dungeon> dungeons) {
        String dungeonNamePrefix = state.lang.get("dungeon_table_header_dungeon");

        for (Dungeon dungeon : dungeons) {
            // The cast requires every dungeon passed in to be a ChallengeDungeon; any other type
            // throws ClassCastException.
            ChallengeDungeon challengeDungeon = (ChallengeDungeon)dungeon;
            challengeDungeon.setDungeonName(dungeonNamePrefix + " " + challengeDungeon.getDungeonNumber());
        }
    }
}
