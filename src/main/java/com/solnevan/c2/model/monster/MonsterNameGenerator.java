/*
 * Builds random monster display names from word lists read out of the current language table and
 * from format strings in that same table. Guardians and bosses always get an adjective, bosses
 * also a synonym, and ordinary monsters get one of two layouts at random. The word lists are
 * loaded at construction and must be reloaded through onLanguageChange, or names keep using the
 * previous language's words.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.util.Rand;

public class MonsterNameGenerator {
    private final State state;

    /**
     * Start empty and are replaced in the constructor, before any name can be requested.
     */
    private String[] monsterAdjectives = new String[0];
    private String[] bossSynonyms = new String[0];
    private String[] evilPlaceNameAdjectives = new String[0];
    private String[] placeNames = new String[0];

    public MonsterNameGenerator(State state) {
        this.state = state;
        initializeArrays();
    }

    /**
     * The index comes from Rand.randomInt with the array length as the bound.
     */
    private String pickRandom(String[] names) {
        int index = Rand.randomInt(names.length);
        return names[index];
    }

    public String getGuardianName(String monsterGroupName) {
        return state.lang.format("monster_name_guardian_format", pickRandom(monsterAdjectives), monsterGroupName);
    }

    public String getBossName(String monsterGroupName) {
        return state.lang.format("monster_name_boss_format", pickRandom(monsterAdjectives), pickRandom(bossSynonyms), monsterGroupName);
    }

    public String getMonsterName(String monsterGroupName) {
        // Math.random() is uniform on [0, 1), so each layout is used about half the time.
        if (Math.random() < 0.5) {
            return state.lang.format("monster_name_format1", pickRandom(monsterAdjectives), monsterGroupName);
        } else {
            // This layout places the group name first, then an evil adjective and a place name.
            return state.lang.format("monster_name_format2", monsterGroupName, pickRandom(evilPlaceNameAdjectives), pickRandom(placeNames));
        }
    }

    public void onLanguageChange() {
        initializeArrays();
    }

    private void initializeArrays() {
        // Each list is one language entry split into separate terms by LangUtil.
        monsterAdjectives = LangUtil.getDelimitedTerms(state.lang, "monster_name_adjectives");
        evilPlaceNameAdjectives = LangUtil.getDelimitedTerms(state.lang, "monster_name_evil_place_name_adjectives");
        bossSynonyms = LangUtil.getDelimitedTerms(state.lang, "monster_name_boss_synonyms");
        placeNames = LangUtil.getDelimitedTerms(state.lang, "monster_name_place_names");
    }
}
