/*
 * Builds localized dungeon names. It loads adjective and place word lists from the language
 * resources once, then picks from them by dungeon type and joins the two words through the
 * dungeon_name_format pattern. MINE_ICE gets ice adjectives, and each group of types gets its own
 * place list, with DUNGEON using the general one.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;

import java.util.Random;

public class InternationalizedDungeonNameGenerator extends DungeonNameGenerator {
    /**
     * These empty defaults are replaced in the constructor. If a language key yields no terms,
     * drawing from that list throws, since nextInt needs a positive bound.
     */
    private String[] adjectives = new String[0];
    private String[] mineNames = new String[0];
    private String[] cryptNames = new String[0];
    private String[] dungeonNames = new String[0];
    private String[] towerNames = new String[0];
    private String[] templeNames = new String[0];
    private String[] pyramidNames = new String[0];
    private String[] castleNames = new String[0];
    private String[] iceAdjectives = new String[0];

    public InternationalizedDungeonNameGenerator(State state, Random rng) {
        super(state, rng);

        // This call must come after super(), because state is assigned there. The field
        // initializers that set the empty arrays run after super() returns and before this line,
        // so loading here keeps the loaded lists from being overwritten.
        initializeArrays();
    }

    public String generateDungeonNameInternal(DungeonType dungeonType) {
        // Arguments are evaluated left to right, so the adjective is drawn before the place name
        // from the same random sequence.
        return state.lang.format("dungeon_name_format", getAdjective(dungeonType), getPlaceName(dungeonType));
    }

    private String getAdjective(DungeonType dungeonType) {
        // A null type throws NullPointerException here, before any word is drawn.
        switch (dungeonType) {
            // The default label shares the general-adjective branch, so only MINE_ICE takes ice
            // adjectives.
            default:
            case CRYPT:
            case DUNGEON:
            case MINE_BASIC:
            case MINE_EARTH:
            case MINE_STONE:
            case PYRAMID_GRANITE:
            case PYRAMID_SANDSTONE:
            case TEMPLE:
            case TOWER_STONE:
            case TOWER_WOOD:
            case CASTLE:
                return adjectives[rng.nextInt(adjectives.length)];
            case MINE_ICE:
                return iceAdjectives[rng.nextInt(iceAdjectives.length)];
        }
    }

    private String getPlaceName(DungeonType dungeonType) {
        switch (dungeonType) {
            // DUNGEON matches no listed case and takes the general place list here.
            default:
                return dungeonNames[rng.nextInt(dungeonNames.length)];
            case MINE_BASIC:
            case MINE_EARTH:
            case MINE_ICE:
            case MINE_STONE:
                return mineNames[rng.nextInt(mineNames.length)];
            case TOWER_STONE:
            case TOWER_WOOD:
                return towerNames[rng.nextInt(towerNames.length)];
            case PYRAMID_GRANITE:
            case PYRAMID_SANDSTONE:
                return pyramidNames[rng.nextInt(pyramidNames.length)];
            case CRYPT:
                return cryptNames[rng.nextInt(cryptNames.length)];
            case TEMPLE:
                return templeNames[rng.nextInt(templeNames.length)];
            case CASTLE:
                return castleNames[rng.nextInt(castleNames.length)];
        }
    }

    private void initializeArrays() {
        iceAdjectives = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_adjectives_ice");

        adjectives = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_adjectives");
        dungeonNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_general");
        mineNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_mine");
        pyramidNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_pyramid");
        templeNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_temple");
        towerNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_tower");
        cryptNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_crypt");
        castleNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_castle");
    }
}
