/*
 * Moves achievement progress between an AchievementManager and JSON. The JSON is an object whose
 * "achievements" array holds one {achievementId, obtained, applied} entry per achievement. The
 * class also merges a local copy and a remote copy of that JSON. Writing walks the manager's own
 * list; loading matches entries back by id and then lets the manager react through
 * onAchievementManagerLoadState. Merging walks AchievementDescriptions.DESCRIPTIONS instead and
 * ORs the two flags for each id, so a flag set on either side stays set in the result.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.achievement.Achievement;
import com.solnevan.c2.model.achievement.AchievementDescriptions;
import com.solnevan.c2.model.achievement.AchievementManager;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.List;

public class AchievementManagerSave {

    /**
     * Key of the array of per-achievement entries inside the state object.
     */
    private static final String ACHIEVEMENTS = "achievements";

    public static final String ACHIEVEMENT_ID = "achievementId";
    public static final String OBTAINED = "obtained";
    public static final String APPLIED = "applied";

    /**
     * Returns a new object whose array follows the order of getAchievements; the manager itself is
     * not changed.
     */
    public static JsonObject generateAchievementManagerState(AchievementManager achievementManager) {
        JsonObject achievementManagerStateJSON = new JsonObject();

        JsonArray achievementStates = generateAchievementStates(achievementManager);
        achievementManagerStateJSON.add(ACHIEVEMENTS, achievementStates);

        return achievementManagerStateJSON;
    }

    /**
     * A null state is only logged; nothing is applied, but the final notification is still
     * reached. If the "achievements" key is absent, getAsJsonArray returns null, and that case is
     * skipped too. Each array element must be a JSON object, because getAsJsonObject throws on
     * anything else.
     */
    public static void loadAchievementManagerState(AchievementManager achievementManager, JsonObject achievementManagerStateJSON) {
        if (achievementManagerStateJSON == null) {
            Log.info("AchievementManagerSave.loadAchievementManagerState() null state");
        }
        if (achievementManagerStateJSON != null) {
            JsonArray achievementStatesJSON = achievementManagerStateJSON.getAsJsonArray(ACHIEVEMENTS);

            if (achievementStatesJSON != null) {
                for (int i = 0; i < achievementStatesJSON.size(); i++) {
                    loadAchievementState(achievementManager, achievementStatesJSON.get(i).getAsJsonObject());
                }
            }
        }

        // Called on every path, including a null or empty state, so the manager's post-load step
        // always runs.
        achievementManager.onAchievementManagerLoadState();
    }

    private static JsonArray generateAchievementStates(AchievementManager achievementManager) {
        JsonArray achievementStatesJSON = new JsonArray();

        List<Achievement> allAchievements = achievementManager.getAchievements();

        for (int i = 0; i < allAchievements.size(); i++) {
            JsonObject achievementStateJSON = generateAchievementState(allAchievements.get(i));
            achievementStatesJSON.add(achievementStateJSON);
        }

        return achievementStatesJSON;
    }

    private static JsonObject generateAchievementState(Achievement achievement) {
        JsonObject achievementStateJSON = new JsonObject();

        achievementStateJSON.addProperty(ACHIEVEMENT_ID, achievement.getAchievementId());
        achievementStateJSON.addProperty(OBTAINED, achievement.isAchievementObtained());
        achievementStateJSON.addProperty(APPLIED, achievement.isAchievementApplied());

        return achievementStateJSON;
    }

    /**
     * Entries that are null or have no id are skipped silently. An id the manager does not know is
     * logged and skipped, so one stale entry does not stop the rest from loading. Achievements
     * missing from the array keep their current flags.
     */
    private static void loadAchievementState(AchievementManager achievementManager, JsonObject achievementStateJSON) {
        if (achievementStateJSON != null) {
            String achievementId = Save.getString(achievementStateJSON, ACHIEVEMENT_ID);

            if (achievementId != null) {
                Achievement achievement = achievementManager.getAchievementById(achievementId);

                if (achievement == null) {
                    Log.error("Failed to find achievement: " + achievementId);
                } else {
                    boolean achievementObtained = Save.getBoolean(achievementStateJSON, OBTAINED);
                    achievement.setAchievementObtained(achievementObtained);

                    boolean achievementApplied = Save.getBoolean(achievementStateJSON, APPLIED);
                    achievement.setAchievementApplied(achievementApplied);
                }
            }
        }
    }

    /**
     * When only one side exists, that side's object is returned as is, not a copy, so later
     * changes to the result also change that input. If both are null, the result is an empty
     * object with no "achievements" key, which loads as nothing.
     */
    public static JsonObject generateMergedState(JsonObject localAchievementManagerStateJSON,
                                                 JsonObject remoteAchievementManagerStateJSON) {

        if ((localAchievementManagerStateJSON == null) && (remoteAchievementManagerStateJSON == null)) {
            Log.info("AchievementManagerSave.generateMergedState() local and remote both null");
            return new JsonObject();
        }
        if ((localAchievementManagerStateJSON != null) && (remoteAchievementManagerStateJSON == null)) {
            Log.info("AchievementManagerSave.generateMergedState() remote null");
            return localAchievementManagerStateJSON;
        }
        if (localAchievementManagerStateJSON == null) {
            Log.info("AchievementManagerSave.generateMergedState() local null");
            return remoteAchievementManagerStateJSON;
        }

        // Either lookup yields null if the key is absent; the null rules of the next method handle
        // that.
        JsonArray localAchievementStatesJSON = localAchievementManagerStateJSON.getAsJsonArray(ACHIEVEMENTS);
        JsonArray remoteAchievementStatesJSON = remoteAchievementManagerStateJSON.getAsJsonArray(ACHIEVEMENTS);

        JsonObject achievementManagerStateJSON = new JsonObject();

        JsonArray mergedAchievementStatesJSON = generateMergedAchievementStates(localAchievementStatesJSON, remoteAchievementStatesJSON);
        achievementManagerStateJSON.add(ACHIEVEMENTS, mergedAchievementStatesJSON);

        return achievementManagerStateJSON;
    }

    /**
     * When both arrays are present, the result's members and order come from DESCRIPTIONS, not
     * from the arrays. Example: DESCRIPTIONS lists A and B, local holds A plus an unknown C, and
     * remote is empty; the result is [local A, an id-only B], and C is dropped. When one array is
     * null, the other is returned whole, unknown ids included.
     */
    private static JsonArray generateMergedAchievementStates(JsonArray localAchievementStatesJSON,
                                                             JsonArray remoteAchievementStatesJSON) {
        if ((localAchievementStatesJSON == null) && (remoteAchievementStatesJSON == null)) {
            Log.info("AchievementManagerSave.generateMergedAchievementStates() local and remote both null");
            return new JsonArray();
        }
        if ((localAchievementStatesJSON != null) && (remoteAchievementStatesJSON == null)) {
            Log.info("AchievementManagerSave.generateMergedAchievementStates() remote null");
            return localAchievementStatesJSON;
        }
        if (localAchievementStatesJSON == null) {
            Log.info("AchievementManagerSave.generateMergedAchievementStates() local null");
            return remoteAchievementStatesJSON;
        }

        JsonArray mergedAchievementStatesJSON = new JsonArray();

        // Each id triggers a linear scan of both arrays, so the work grows as the number of
        // descriptions times the number of entries.
        for (int i = 0; i < AchievementDescriptions.DESCRIPTIONS.length; i++) {
            String achievementId = AchievementDescriptions.DESCRIPTIONS[i].getAchievementId();

            JsonObject localAchievementStateJSON = findAchievementState(achievementId, localAchievementStatesJSON);
            JsonObject remoteAchievementStateJSON = findAchievementState(achievementId, remoteAchievementStatesJSON);
            JsonObject mergedAchievementStateJSON = generateMergedAchievementState(achievementId,
                    localAchievementStateJSON,
                    remoteAchievementStateJSON);

            mergedAchievementStatesJSON.add(mergedAchievementStateJSON);
        }

        return mergedAchievementStatesJSON;
    }

    /**
     * If only one side has the id, that side's own object is returned, with any extra keys it
     * carries; a new object is built only when both sides have it. Example: local obtained=true,
     * applied=false and remote obtained=false, applied=true merge to obtained=true, applied=true.
     */
    private static JsonObject generateMergedAchievementState(String achievementId,
                                                             JsonObject localAchievementStateJSON,
                                                             JsonObject remoteAchievementStateJSON) {
        JsonObject achievementStateJSON = new JsonObject();
        achievementStateJSON.addProperty(ACHIEVEMENT_ID, achievementId);

        // Neither side knows the id, so the entry carries only achievementId, and on load the
        // flags come from whatever Save.getBoolean yields for missing keys.
        if ((localAchievementStateJSON == null) && (remoteAchievementStateJSON == null)) {
            return achievementStateJSON;
        }
        if ((localAchievementStateJSON != null) && (remoteAchievementStateJSON == null)) {
            return localAchievementStateJSON;
        }
        if (localAchievementStateJSON == null) {
            return remoteAchievementStateJSON;
        }

        boolean localObtained = Save.getBoolean(localAchievementStateJSON, OBTAINED);
        boolean remoteObtained = Save.getBoolean(remoteAchievementStateJSON, OBTAINED);
        boolean mergedObtained = localObtained || remoteObtained;

        boolean localApplied = Save.getBoolean(localAchievementStateJSON, APPLIED);
        boolean remoteApplied = Save.getBoolean(remoteAchievementStateJSON, APPLIED);
        boolean mergedApplied = localApplied || remoteApplied;

        achievementStateJSON.addProperty(OBTAINED, mergedObtained);
        achievementStateJSON.addProperty(APPLIED, mergedApplied);

        return achievementStateJSON;
    }

    /**
     * Scans in order and returns the first entry whose id matches, so if ids are duplicated the
     * later copies are ignored. Returns null when nothing matches. Every element must be a JSON
     * object, or getAsJsonObject throws.
     */
    private static JsonObject findAchievementState(String achievementId, JsonArray achievementStatesJSON) {
        for (int i = 0; i < achievementStatesJSON.size(); i++) {
            JsonObject achievementStateJSON = achievementStatesJSON.get(i).getAsJsonObject();

            String jsonAchievementId = Save.getString(achievementStateJSON, ACHIEVEMENT_ID);

            if (achievementId.equals(jsonAchievementId)) {
                return achievementStateJSON;
            }
        }

        return null;
    }

}
