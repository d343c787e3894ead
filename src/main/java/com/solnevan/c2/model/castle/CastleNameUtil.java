package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.model.dungeon.InternationalizedCastleNameGenerator;

import java.util.List;
import java.util.Random;

/**
 * Names castles in the current language. Classic castles draw from a generator with its own
 * fixed seed, so a language always gives the same names and the map's random sequence is left
 * alone. Challenge castles keep their numbered names.
 */
public class CastleNameUtil {

    public static void updateCastleNamesForLanguage(State state, List<Castle> castles) {
        InternationalizedCastleNameGenerator castleNameGenerator =
                new InternationalizedCastleNameGenerator(state, new Random(CastleGenerator.CASTLE_SEED));
        String challengeCastleBaseName = state.lang.get("dungeon_table_header_castle");

        for (int castleIndex = 0; castleIndex < castles.size(); castleIndex++) {
            Castle castle = castles.get(castleIndex);
            // Same name as ChallengeCastleGenerator gives: the base name and the 1-based position.
            if (castle instanceof ChallengeCastle) {
                castle.setCastleName(challengeCastleBaseName + " " + (castleIndex + 1));
            } else {
                castle.setCastleName(castleNameGenerator.generateDungeonName(DungeonType.CASTLE));
            }
        }
    }
}
