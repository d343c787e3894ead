/*
 * Builds every name from localized adjective and castle word lists, whatever dungeon type is
 * passed, and joins the two words through the localized dungeon_name_format pattern. Both lists
 * are loaded once in the constructor, after the empty field defaults have been set.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;

import java.util.Random;

public class InternationalizedCastleNameGenerator extends DungeonNameGenerator {
    private String[] adjectives = new String[0];
    private String[] castleNames = new String[0];

    public InternationalizedCastleNameGenerator(State state, Random rng) {
        super(state, rng);

        initializeArrays();
    }

    public String generateDungeonNameInternal(DungeonType dungeonType) {
        // Both words come from lists loaded from state.lang, so each list must be non-empty or
        // nextInt throws.
        return state.lang.format("dungeon_name_format", getAdjective(), getPlaceName());
    }

    private String getAdjective() {
        return adjectives[rng.nextInt(adjectives.length)];
    }

    private String getPlaceName() {
        return castleNames[rng.nextInt(castleNames.length)];
    }

    private void initializeArrays() {
        adjectives = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_adjectives");
        castleNames = LangUtil.getDelimitedTerms(state.lang,"dungeon_name_castle");
    }
}
