/*
 * Serialises the point manager to JSON, restores it, and merges two saved copies into one. A state
 * holds the spent adventure points, one entry per configured point event type with its points and
 * count, and one entry per point upgrade with its purchased flag. Loading writes each of these
 * into the manager and then asks it to recalculate adventure points. When both copies are present,
 * merging takes the larger number from the two sides, ORs the purchased flags, and produces
 * entries only for the event types and upgrades currently configured.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointManager;
import com.solnevan.c2.model.points.PointUpgradeSettings;
import com.solnevan.c2.model.points.PointsSetting;
import com.solnevan.c2.model.points.PointsSettings;
import com.solnevan.c2.model.upgrade.PointUpgrade;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.List;

public class PointManagerSave {
    /**
     * These keys are shared by generation, loading and merging. Changing one changes the JSON that
     * all three read and write.
     */
    public static final String SPENT_ADVENTURE_POINTS = "spentAdventurePoints";
    public static final String POINTS_BY_TYPE = "pointsByType";
    public static final String POINTS = "points";
    public static final String COUNT = "count";
    public static final String POINT_EVENT_TYPE = "pointEventType";
    public static final String POINT_UPGRADES = "pointUpgrades";
    public static final String UPGRADE_ID = "upgradeId";
    public static final String UPGRADE_PURCHASED = "upgradePurchased";

    public static JsonObject generatePointManagerState(PointManager pointManager) {
        JsonObject pointManagerState = new JsonObject();

        pointManagerState.addProperty(SPENT_ADVENTURE_POINTS, pointManager.getSpentAdventurePoints());

        JsonArray pointsByTypeState = generatePointsByTypeState(pointManager);
        pointManagerState.add(POINTS_BY_TYPE, pointsByTypeState);

        JsonArray pointUpgradesState = generatePointUpgradesState(pointManager);
        pointManagerState.add(POINT_UPGRADES, pointUpgradesState);

        return pointManagerState;
    }

    /**
     * A null state is logged and leaves the manager unchanged. Otherwise
     * recalculateAdventurePoints runs only after the spent points, the per-type values and the
     * upgrade purchases have all been set.
     */
    public static void loadPointManagerState(PointManager pointManager, JsonObject loadedPointManagerState) {
        if (loadedPointManagerState == null) {
            Log.info("PointManagerSave.loadPointManagerState() null state");
            return;
        }

        long spentAdventurePoints = Save.getLong(loadedPointManagerState, SPENT_ADVENTURE_POINTS);
        // getAsJsonArray gives null when a key is absent. Both helper loaders return early on a
        // null or empty array, so a state missing either array still restores the parts it has.
        JsonArray pointsByType = loadedPointManagerState.getAsJsonArray(POINTS_BY_TYPE);
        JsonArray pointUpgrades = loadedPointManagerState.getAsJsonArray(POINT_UPGRADES);

        pointManager.setSpentAdventurePoints(spentAdventurePoints);

        loadPointsByType(pointManager, pointsByType);

        loadPointUpgradesState(pointManager, pointUpgrades);

        pointManager.recalculateAdventurePoints();
    }

    private static JsonArray generatePointsByTypeState(PointManager pointManager) {
        JsonArray pointsByTypeState = new JsonArray();

        // Writes one entry per configured setting, in the order of
        // PointsSettings.PointSettingsArray, whether or not the manager has recorded anything for
        // that type.
        for (PointsSetting pointsSetting : PointsSettings.PointSettingsArray) {
            PointEventType pointEventType = pointsSetting.getPointEventType();

            // The manager returns boxed Long values, which are unboxed here before being written.
            Long rawPointsForType = pointManager.getPointsForType(pointEventType);
            long pointsForType = rawPointsForType;

            Long rawCountForType = pointManager.getCountForType(pointEventType);
            long countForType = rawCountForType.longValue();

            JsonObject singleTypeState = generateTypeState(pointEventType, pointsForType, countForType);
            pointsByTypeState.add(singleTypeState);
        }

        return pointsByTypeState;
    }

    /**
     * Each entry overwrites the points and count for its own event type. Types with no entry keep
     * their current values.
     */
    private static void loadPointsByType(PointManager pointManager, JsonArray pointsByType) {
        if (pointsByType == null || pointsByType.isEmpty()) {
            return;
        }

        for (int i = 0, n = pointsByType.size(); i < n; i++) {
            JsonObject pointByTypeState = pointsByType.get(i).getAsJsonObject();
            loadTypeState(pointManager, pointByTypeState);
        }
    }

    private static JsonArray generatePointUpgradesState(PointManager pointManager) {
        JsonArray pointUpgradesState = new JsonArray();

        List<PointUpgrade> pointUpgrades = pointManager.getPointUpgrades();
        for (int i = 0; i < pointUpgrades.size(); i++) {
            PointUpgrade pointUpgrade = pointUpgrades.get(i);

            JsonObject pointUpgradeState = generatePointUpgradeState(pointUpgrade);
            pointUpgradesState.add(pointUpgradeState);
        }

        return pointUpgradesState;
    }

    private static void loadPointUpgradesState(PointManager pointManager, JsonArray pointUpgradesState) {
        if (pointUpgradesState == null || pointUpgradesState.isEmpty()) {
            return;
        }

        for (int i = 0, n = pointUpgradesState.size(); i < n; i++) {
            JsonObject pointUpgrdeState = pointUpgradesState.get(i).getAsJsonObject();
            loadPointUpgradeState(pointManager, pointUpgrdeState);
        }
    }

    private static JsonObject generateTypeState(PointEventType pointEventType,
                                                long points,
                                                long count) {
        JsonObject pointsByTypeState = new JsonObject();

        // The event type is stored by its integer code. loadTypeState turns the code back into a
        // PointEventType, and the merge uses it to match entries from the two sides.
        pointsByTypeState.addProperty(POINT_EVENT_TYPE, pointEventType.getCode());
        pointsByTypeState.addProperty(POINTS, points);
        pointsByTypeState.addProperty(COUNT, count);

        return pointsByTypeState;
    }

    private static void loadTypeState(PointManager pointManager,
                                       JsonObject pointsByTypeState) {
        if (pointsByTypeState == null) {
            return;
        }

        int eventTypeCode = Save.getInt(pointsByTypeState, POINT_EVENT_TYPE);
        long points = Save.getLong(pointsByTypeState, POINTS);
        long count = Save.getLong(pointsByTypeState, COUNT);

        PointEventType pointEventType = PointEventType.getPointEventType(eventTypeCode);

        pointManager.setPointsForType(pointEventType, points);
        pointManager.setCountForType(pointEventType, count);
    }

    private static JsonObject generatePointUpgradeState(PointUpgrade pointUpgrade) {
        JsonObject pointUpgradesState = new JsonObject();

        pointUpgradesState.addProperty(UPGRADE_ID, pointUpgrade.getUpgradeId());
        pointUpgradesState.addProperty(UPGRADE_PURCHASED, pointUpgrade.isUpgradePurchased());

        return pointUpgradesState;
    }

    /**
     * Only upgrades the manager already knows are updated. An entry whose id is absent, or that
     * getPointUpgrade does not find, is ignored. Upgrades with no entry keep their current
     * purchased flag.
     */
    private static void loadPointUpgradeState(PointManager pointManager, JsonObject pointUpgradesState) {
        if (pointUpgradesState == null) {
            return;
        }

        String upgradeId = Save.getString(pointUpgradesState, UPGRADE_ID);
        if (upgradeId == null) {
            return;
        }

        boolean upgradePurchased = Save.getBoolean(pointUpgradesState, UPGRADE_PURCHASED);

        PointUpgrade pointUpgrade = pointManager.getPointUpgrade(upgradeId);
        if (pointUpgrade != null) {
            pointUpgrade.setUpgradePurchased(upgradePurchased);
        }
    }

    /**
     * With only one side present, that side's object itself is returned, not a new one. With both
     * present, the spent adventure points take the larger value, so local 120 and remote 90 give
     * 120.
     */
    public static JsonObject generateMergedState(JsonObject local, JsonObject remote) {
        if (local == null && remote == null) {
            Log.info("PointManagerSave.generateMergedState() local and remote both null");
            return new JsonObject();
        }

        if (local != null && remote == null) {
            Log.info("PointManagerSave.generateMergedState() remote null");
            return local;
        }

        if (local == null) {
            Log.info("PointManagerSave.generateMergedState() local null");
            return remote;
        }

        JsonObject mergedState = new JsonObject();

        long localSpentAdventurePoints = Save.getLong(local, SPENT_ADVENTURE_POINTS);
        long remoteSpentAdventurePoints = Save.getLong(remote, SPENT_ADVENTURE_POINTS);
        long spentAdventurePoints = Math.max(localSpentAdventurePoints, remoteSpentAdventurePoints);
        mergedState.addProperty(SPENT_ADVENTURE_POINTS, spentAdventurePoints);

        JsonArray localPointsByType = local.getAsJsonArray(POINTS_BY_TYPE);
        JsonArray remotePointsByType = remote.getAsJsonArray(POINTS_BY_TYPE);
        JsonArray pointsByType = generateMergedPointsByTypeState(localPointsByType, remotePointsByType);
        mergedState.add(POINTS_BY_TYPE, pointsByType);

        JsonArray localPointUpgrades = local.getAsJsonArray(POINT_UPGRADES);
        JsonArray remotePointUpgrades = remote.getAsJsonArray(POINT_UPGRADES);
        JsonArray pointUpgrades = generateMergedPointUpgradesState(localPointUpgrades, remotePointUpgrades);
        mergedState.add(POINT_UPGRADES, pointUpgrades);

        return mergedState;
    }

    /**
     * The output has one entry per upgrade in PointUpgradeSettings.SETTINGS, in that order, and
     * saved entries whose id is not in the settings are dropped. If only one array exists, it is
     * returned as is, without this filtering.
     */
    private static JsonArray generateMergedPointUpgradesState(JsonArray local, JsonArray remote) {
        if (local == null && remote == null) {
            return new JsonArray();
        }

        if (local != null && remote == null) {
            return local;
        }

        if (local == null) {
            return remote;
        }

        JsonArray pointUpgradesState = new JsonArray();

        for (int i = 0; i < PointUpgradeSettings.SETTINGS.length; i++) {
            String upgradeId = PointUpgradeSettings.SETTINGS[i].getUpgradeId();

            JsonObject localUpgradeState = findPointUpgradeState(upgradeId, local);
            JsonObject remoteUpgradeState = findPointUpgradeState(upgradeId, remote);
            JsonObject upgradeState = generateMergedPointUpgradeState(upgradeId, localUpgradeState, remoteUpgradeState);
            pointUpgradesState.add(upgradeState);
        }

        return pointUpgradesState;
    }

    /**
     * Purchased is sticky: if either side has bought the upgrade, the merged entry is purchased,
     * so local false and remote true give true. When only one side has an entry, that entry is
     * kept as it stands. When neither side has one, an empty object is added in its place.
     */
    private static JsonObject generateMergedPointUpgradeState(String upgradeId, JsonObject localUpgradeState, JsonObject remoteUpgradeState) {
        if (localUpgradeState == null && remoteUpgradeState == null) {
            return new JsonObject();
        }

        if (localUpgradeState != null && remoteUpgradeState == null) {
            return localUpgradeState;
        }

        if (localUpgradeState == null) {
            return remoteUpgradeState;
        }

        boolean localUpgradePurchased = Save.getBoolean(localUpgradeState, UPGRADE_PURCHASED);
        boolean remoteUpgradePurchased = Save.getBoolean(remoteUpgradeState, UPGRADE_PURCHASED);

        boolean upgradePurchased = localUpgradePurchased || remoteUpgradePurchased;

        JsonObject upgradeState = new JsonObject();
        upgradeState.addProperty(UPGRADE_ID, upgradeId);
        upgradeState.addProperty(UPGRADE_PURCHASED, upgradePurchased);

        return upgradeState;
    }

    /**
     * Returns the first entry with the given id, so later duplicates are ignored. Returns null
     * when no entry matches.
     */
    private static JsonObject findPointUpgradeState(String upgradeId, JsonArray upgradeStateArray) {
        for (int i = 0; i < upgradeStateArray.size(); i++) {
            JsonObject upgradeState = upgradeStateArray.get(i).getAsJsonObject();
            String currentUpgradeId = Save.getString(upgradeState, UPGRADE_ID);

            if (upgradeId.equals(currentUpgradeId)) {
                return upgradeState;
            }
        }
        return null;
    }

    /**
     * Points and count are merged separately, each taking its own maximum. Local points 50 with
     * count 3 and remote points 40 with count 5 give points 50 and count 5. A type present on one
     * side only is compared against 0, so the present side's values win unless they are negative.
     * Entries whose code is not configured are dropped.
     */
    private static JsonArray generateMergedPointsByTypeState(JsonArray local, JsonArray remote) {
        if (local == null && remote == null) {
            return new JsonArray();
        }

        if (local != null && remote == null) {
            return local;
        }

        if (local == null) {
            return remote;
        }

        JsonArray pointsByTypeState = new JsonArray();

        for (PointsSetting pointsSetting : PointsSettings.PointSettingsArray) {
            PointEventType pointEventType = pointsSetting.getPointEventType();
            int eventTypeCode = pointEventType.getCode();

            JsonObject localTypePoints = findPointEventTypeState(eventTypeCode, local);
            JsonObject remoteTypePoints = findPointEventTypeState(eventTypeCode, remote);

            long points = getMaxPoints(localTypePoints, remoteTypePoints);
            long count = getMaxCount(localTypePoints, remoteTypePoints);

            JsonObject singleTypeState = generateTypeState(pointEventType, points, count);
            pointsByTypeState.add(singleTypeState);
        }

        return pointsByTypeState;
    }

    private static long getMaxPoints(JsonObject localTypePoints, JsonObject remoteTypePoints) {
        long localPoints = localTypePoints != null ? Save.getLong(localTypePoints, POINTS) : 0;
        long remotePoints = remoteTypePoints != null ? Save.getLong(remoteTypePoints, POINTS) : 0;
        return Math.max(localPoints, remotePoints);
    }

    private static long getMaxCount(JsonObject localTypePoints, JsonObject remoteTypePoints) {
        long localCount = localTypePoints != null ? Save.getLong(localTypePoints, COUNT) : 0;
        long remoteCount = remoteTypePoints != null ? Save.getLong(remoteTypePoints, COUNT) : 0;
        return Math.max(localCount, remoteCount);
    }

    /**
     * Matches on the integer code and returns the first matching entry, or null if the array has
     * no entry for that code.
     */
    private static JsonObject findPointEventTypeState(int eventTypeCode, JsonArray typeStateArray) {
        for (int i = 0; i < typeStateArray.size(); i++) {
            JsonObject typeState = typeStateArray.get(i).getAsJsonObject();
            int currentEventTypeCode = Save.getInt(typeState, POINT_EVENT_TYPE);

            if (currentEventTypeCode == eventTypeCode) {
                return typeState;
            }
        }
        return null;
    }

}
