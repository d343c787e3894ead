/*
 * Converts a VictoryStatistics object to and from a Gson JsonObject, and merges two saved copies
 * of that JSON. Plain counts are written as int properties. Per-class counts go into two arrays of
 * {code, victories} objects: one for all class victories and one for solo class victories. Loading
 * reads each plain count through Save.getInt, then replays the array entries into the statistics.
 * Merging works on the JSON alone: plain counts go through SaveUtil.getMaxInt, and each per-class
 * count takes the larger side via Math.max.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class VictoryStatisticsSave {
    /**
     * These keys are shared by generate, load and merge. Changing a string changes the JSON
     * property name, so JSON written under the old name would no longer be found under these keys.
     */
    public static final String PARTY_SIZE_1_VICTORIES = "partySize1Victories";
    public static final String PARTY_SIZE_2_VICTORIES = "partySize2Victories";
    public static final String PARTY_SIZE_3_VICTORIES = "partySize3Victories";
    public static final String MAX_CONTINUATION_VICTORIES = "maxContinuationVictories";
    public static final String CURRENT_CONTINUATION_VICTORIES = "currentContinuationVictories";
    public static final String CURRENT_CONTINUE_COUNT = "currentContinueCount";

    public static final String SINGLE_CLASS_VICTORIES = "singleClassVictories";
    public static final String CLASS_VICTORIES = "classVictories";
    public static final String SOLO_CLASS_VICTORIES = "soloClassVictories";

    /**
     * Property names inside each entry of both the class and solo class arrays, so one entry shape
     * serves both arrays.
     */
    public static final String CHARACTER_CLASS_CODE = "code";
    public static final String CHARACTER_CLASS_VICTORIES = "victories";

    /**
     * Builds a new object from the current getters. Property order does not matter, because
     * loading and merging look each value up by key.
     */
    public static JsonObject generateVictoryStatisticsState(VictoryStatistics victoryStatistics) {
        JsonObject victoryStatisticsJson = new JsonObject();
        victoryStatisticsJson.addProperty(PARTY_SIZE_1_VICTORIES, victoryStatistics.getPartySize1Victories());
        victoryStatisticsJson.addProperty(PARTY_SIZE_2_VICTORIES, victoryStatistics.getPartySize2Victories());
        victoryStatisticsJson.addProperty(PARTY_SIZE_3_VICTORIES, victoryStatistics.getPartySize3Victories());

        victoryStatisticsJson.addProperty(MAX_CONTINUATION_VICTORIES, victoryStatistics.getMaxContinuationVictories());
        victoryStatisticsJson.addProperty(CURRENT_CONTINUATION_VICTORIES, victoryStatistics.getCurrentContinuationVictories());

        victoryStatisticsJson.addProperty(SINGLE_CLASS_VICTORIES, victoryStatistics.getSingleClassVictories());
        victoryStatisticsJson.add(CLASS_VICTORIES, generateClassVictories(victoryStatistics));
        victoryStatisticsJson.add(SOLO_CLASS_VICTORIES, generateSoloClassVictories(victoryStatistics));
        victoryStatisticsJson.addProperty(CURRENT_CONTINUE_COUNT, victoryStatistics.getCurrentContinueCount());

        return victoryStatisticsJson;
    }

    /**
     * A null state is logged and the statistics are left unchanged. Plain counts are set first,
     * then the arrays. Gson's getAsJsonArray yields null for an absent member, and the array
     * loaders skip null, so a save without these arrays still loads. Classes with no entry in an
     * array keep whatever count the statistics already held.
     */
    public static void loadVictoryStatisticsState(VictoryStatistics victoryStatistics, JsonObject state) {
        if (state == null) {
            Log.info("VictoryStatisticsSave.loadVictoryStatisticsState() null state");
            return;
        }


        victoryStatistics.setPartySize1Victories(Save.getInt(state, PARTY_SIZE_1_VICTORIES));
        victoryStatistics.setPartySize2Victories(Save.getInt(state, PARTY_SIZE_2_VICTORIES));
        victoryStatistics.setPartySize3Victories(Save.getInt(state, PARTY_SIZE_3_VICTORIES));
        victoryStatistics.setMaxContinuationVictories(Save.getInt(state, MAX_CONTINUATION_VICTORIES));
        victoryStatistics.setCurrentContinuationVictories(Save.getInt(state, CURRENT_CONTINUATION_VICTORIES));

        victoryStatistics.setSingleClassVictories(Save.getInt(state, SINGLE_CLASS_VICTORIES));
        victoryStatistics.setCurrentContinueCount(Save.getInt(state, CURRENT_CONTINUE_COUNT));

        loadClassVictories(victoryStatistics, state.getAsJsonArray(CLASS_VICTORIES));
        loadSoloClassVictories(victoryStatistics, state.getAsJsonArray(SOLO_CLASS_VICTORIES));
    }

    /**
     * Walks CharacterClassDescriptionsList rather than the stored map, so only listed classes can
     * be written. A class with zero victories gets no entry. For example, one class with 2
     * victories and all others at 0 yields a single entry with victories 2.
     */
    private static JsonArray generateClassVictories(VictoryStatistics victoryStatistics) {
        JsonArray classVictoriesJson = new JsonArray();

        for (CharacterClassDescription<AdventurerCharacter> characterClassDescription : CharacterClassDescriptions.CharacterClassDescriptionsList) {
            CharacterClass characterClass = characterClassDescription.getCharacterClass();
            int classVictories = victoryStatistics.getClassVictories(characterClass);

            if (classVictories > 0) {
                JsonObject classVictoriesEntryJson = new JsonObject();
                classVictoriesEntryJson.addProperty(CHARACTER_CLASS_CODE, characterClass.getCode());
                classVictoriesEntryJson.addProperty(CHARACTER_CLASS_VICTORIES, classVictories);
                classVictoriesJson.add(classVictoriesEntryJson);
            }
        }

        return classVictoriesJson;
    }

    /**
     * Each element must be a JSON object, or getAsJsonObject throws. An entry with an unrecognized
     * code is logged and skipped, and the remaining entries still load.
     */
    private static void loadClassVictories(VictoryStatistics victoryStatistics, JsonArray classVictoriesJson) {
        if (classVictoriesJson != null) {
            for (int i = 0; i < classVictoriesJson.size(); i++) {
                JsonObject classVictoriesEntryJson = classVictoriesJson.get(i).getAsJsonObject();

                int characterClassCode = Save.getInt(classVictoriesEntryJson, CHARACTER_CLASS_CODE);
                int classVictories = Save.getInt(classVictoriesEntryJson, CHARACTER_CLASS_VICTORIES);

                // Returns null for codes that match no CharacterClass, which the else branch
                // handles.
                CharacterClass characterClass = CharacterClass.getCharacterClass(characterClassCode);
                if (characterClass != null) {
                    victoryStatistics.setClassVictories(characterClass, classVictories);
                } else {
                    Log.error("VictoryStatisticsSaveManager.loadClassVictories code=" + characterClassCode);
                }
            }
        }
    }

    /**
     * Same scheme as generateClassVictories, but reads getSoloClassVictories. It writes into the
     * same entry shape under a separate top-level key.
     */
    private static JsonArray generateSoloClassVictories(VictoryStatistics victoryStatistics) {
        JsonArray classVictoriesJson = new JsonArray();

        for (CharacterClassDescription<AdventurerCharacter> characterClassDescription : CharacterClassDescriptions.CharacterClassDescriptionsList) {
            CharacterClass characterClass = characterClassDescription.getCharacterClass();
            int classVictories = victoryStatistics.getSoloClassVictories(characterClass);

            if (classVictories > 0) {
                JsonObject classVictoriesEntryJson = new JsonObject();
                classVictoriesEntryJson.addProperty(CHARACTER_CLASS_CODE, characterClass.getCode());
                classVictoriesEntryJson.addProperty(CHARACTER_CLASS_VICTORIES, classVictories);
                classVictoriesJson.add(classVictoriesEntryJson);
            }
        }

        return classVictoriesJson;
    }

    /**
     * Mirrors loadClassVictories, but writes through setSoloClassVictories. Unknown codes are
     * logged and skipped in the same way.
     */
    private static void loadSoloClassVictories(VictoryStatistics victoryStatistics, JsonArray classVictoriesJson) {
        if (classVictoriesJson != null) {
            for (int i = 0; i < classVictoriesJson.size(); i++) {
                JsonObject classVictoriesEntryJson = classVictoriesJson.get(i).getAsJsonObject();

                int characterClassCode = Save.getInt(classVictoriesEntryJson, CHARACTER_CLASS_CODE);
                int classVictories = Save.getInt(classVictoriesEntryJson, CHARACTER_CLASS_VICTORIES);

                CharacterClass characterClass = CharacterClass.getCharacterClass(characterClassCode);
                if (characterClass != null) {
                    victoryStatistics.setSoloClassVictories(characterClass, classVictories);
                } else {
                    Log.error("VictoryStatisticsSaveManager.loadSoloClassVictories code=" + characterClassCode);
                }
            }
        }
    }

    /**
     * When only one side is non-null, that same JsonObject instance is returned unmerged. When
     * both are null, a fresh empty object is returned. Otherwise a new object is built key by key,
     * so neither input is modified.
     */
    public static JsonObject generateMergedState(JsonObject localVictoryStatisticsState, JsonObject remoteVictoryStatisticsState) {
        if ((localVictoryStatisticsState != null) && (remoteVictoryStatisticsState == null)) {
            Log.error("VictoryStatisticsSave.generateMergedState() remote state is null!");
            return localVictoryStatisticsState;
        }

        if ((localVictoryStatisticsState == null) && (remoteVictoryStatisticsState != null)) {
            Log.error("VictoryStatisticsSave.generateMergedState() local state is null!");
            return remoteVictoryStatisticsState;
        }

        // Earlier checks have ruled out exactly one null, so a null local here means remote is
        // null too.
        if (localVictoryStatisticsState == null) {
            Log.error("VictoryStatisticsSave.generateMergedState() both states are null!");
            return new JsonObject();
        }

        JsonObject mergedVictoryStatistics = new JsonObject();

        mergedVictoryStatistics.addProperty(PARTY_SIZE_1_VICTORIES, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, PARTY_SIZE_1_VICTORIES));
        mergedVictoryStatistics.addProperty(PARTY_SIZE_2_VICTORIES, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, PARTY_SIZE_2_VICTORIES));
        mergedVictoryStatistics.addProperty(PARTY_SIZE_3_VICTORIES, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, PARTY_SIZE_3_VICTORIES));
        mergedVictoryStatistics.addProperty(MAX_CONTINUATION_VICTORIES, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, MAX_CONTINUATION_VICTORIES));
        mergedVictoryStatistics.addProperty(CURRENT_CONTINUATION_VICTORIES, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, CURRENT_CONTINUATION_VICTORIES));
        mergedVictoryStatistics.addProperty(SINGLE_CLASS_VICTORIES, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, SINGLE_CLASS_VICTORIES));
        mergedVictoryStatistics.addProperty(CURRENT_CONTINUE_COUNT, SaveUtil.getMaxInt(localVictoryStatisticsState, remoteVictoryStatisticsState, CURRENT_CONTINUE_COUNT));

        // Both arrays go through the same per-class merge. A side missing an array counts as zero
        // for every class.
        mergedVictoryStatistics.add(CLASS_VICTORIES, mergeClassVictories(localVictoryStatisticsState.getAsJsonArray(CLASS_VICTORIES), remoteVictoryStatisticsState.getAsJsonArray(CLASS_VICTORIES)));
        mergedVictoryStatistics.add(SOLO_CLASS_VICTORIES, mergeClassVictories(localVictoryStatisticsState.getAsJsonArray(SOLO_CLASS_VICTORIES), remoteVictoryStatisticsState.getAsJsonArray(SOLO_CLASS_VICTORIES)));

        return mergedVictoryStatistics;
    }

    /**
     * Iterates the description list, not the stored arrays, so entries whose code is not in that
     * list drop out of the merged result. For example, local code 4 with 3 victories and remote
     * code 4 with 5 gives one entry with 5. A class at 0 on both sides is omitted.
     */
    private static JsonArray mergeClassVictories(JsonArray localClassVictories, JsonArray remoteClassVictories) {
        JsonArray mergedClassVictories = new JsonArray();

        for (CharacterClassDescription<AdventurerCharacter> characterClassDescription : CharacterClassDescriptions.CharacterClassDescriptionsList) {
            int characterClassCode = characterClassDescription.getCharacterClass().getCode();
            int localClassVictoryCount = findClassVictories(characterClassCode, localClassVictories);
            int remoteClassVictoryCount = findClassVictories(characterClassCode, remoteClassVictories);

            int bestClassVictoryCount = Math.max(localClassVictoryCount, remoteClassVictoryCount);

            if (bestClassVictoryCount > 0) {
                JsonObject classVictoriesEntryJson = new JsonObject();
                classVictoriesEntryJson.addProperty(CHARACTER_CLASS_CODE, characterClassCode);
                classVictoriesEntryJson.addProperty(CHARACTER_CLASS_VICTORIES, bestClassVictoryCount);
                mergedClassVictories.add(classVictoriesEntryJson);
            }
        }

        return mergedClassVictories;
    }

    /**
     * Linear scan that returns the first entry with a matching code, so any later duplicate of
     * that code is ignored. Returns 0 when there is no match.
     */
    private static int findClassVictories(int findCharacterClassCode, JsonArray classVictories) {
        // A state without this array has no victories recorded
        if (classVictories == null) {
            return 0;
        }

        int entries = classVictories.size();

        for (int i = 0; i < entries; i++) {
            JsonObject classVictoryEntryJson = classVictories.get(i).getAsJsonObject();
            int classVictoryCode = Save.getInt(classVictoryEntryJson, CHARACTER_CLASS_CODE);

            if (classVictoryCode == findCharacterClassCode) {
                return Save.getInt(classVictoryEntryJson, CHARACTER_CLASS_VICTORIES);
            }
        }

        return 0;
    }
}
