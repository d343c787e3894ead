/*
 * Converts the point manager held in the shared State to a JSON object and back: spent adventure
 * points, one points-and-count entry per point event type, and one purchased flag per point
 * upgrade. Saving walks PointsSettings.PointSettingsArray and the manager's upgrade list in order.
 * Loading sets spent points first, then the per-type values, then the upgrade flags, and finishes
 * with recalculateAdventurePoints. Loading writes through the manager's setters and skips upgrades
 * it cannot find, so values the JSON leaves out keep their current state.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointManager;
import com.solnevan.c2.model.points.PointsSettings;
import com.solnevan.c2.model.upgrade.PointUpgrade;

import java.util.List;

public class PointSaveManager {
    /**
     * Every read and write goes through state.globalState.pointManager, which is looked up again
     * on each call rather than stored in a field.
     */
    private State state;

    public PointSaveManager(State state) {
        this.state = state;
    }

    public JsonObject generatePointManagerState() {
        JsonObject json = new JsonObject();
        json.addProperty("spentAdventurePoints", state.globalState.pointManager.getSpentAdventurePoints());
        json.add("pointsByType", generatePointsByTypeState());
        json.add("pointUpgrades", generatePointUpgradesState());
        return json;
    }

    /**
     * A null object is ignored, so the manager keeps its current values; a missing or empty array
     * is handled by the two helpers, which return early.
     */
    public void loadPointManagerState(JsonObject json) {
        if (json == null) {
            return;
        }

        long spentAdventurePoints = Save.getLong(json, "spentAdventurePoints");
        JsonArray pointsByTypeArray = json.getAsJsonArray("pointsByType");
        JsonArray pointUpgradesArray = json.getAsJsonArray("pointUpgrades");

        state.globalState.pointManager.setSpentAdventurePoints(spentAdventurePoints);

        loadPointsByType(pointsByTypeArray);

        loadPointUpgradesState(pointUpgradesArray);

        // Runs last, after every setter above, so whatever it derives is computed from the fully
        // loaded values rather than a partial mix.
        state.globalState.pointManager.recalculateAdventurePoints();
    }

    /**
     * Writes one entry per PointsSettings.PointSettingsArray element in that array's order, so the
     * output length always equals the array length.
     */
    private JsonArray generatePointsByTypeState() {
        PointManager pointManager = state.globalState.pointManager;

        JsonArray json = new JsonArray();
        for (int i = 0; i < PointsSettings.PointSettingsArray.length; i++) {
            PointEventType pointEventType = PointsSettings.PointSettingsArray[i].getPointEventType();
            Long points = pointManager.getPointsForType(pointEventType);
            Long count = pointManager.getCountForType(pointEventType);
            // The boxed Longs are unboxed into generateTypeState's long
            // parameters, so neither getter may return null here.
            JsonObject typeState = generateTypeState(pointEventType, points, count);
            json.add(typeState);
        }
        return json;
    }

    /**
     * Each element must be a JSON object, because getAsJsonObject throws on any other element
     * type, including JSON null.
     */
    private void loadPointsByType(JsonArray json) {
        if (json == null || json.size() == 0) {
            return;
        }

        for(int i = 0; i < json.size(); i++) {
            JsonObject typeState = json.get(i).getAsJsonObject();
            loadTypeState(typeState);
        }
    }

    private JsonArray generatePointUpgradesState() {
        JsonArray json = new JsonArray();
        List<PointUpgrade> pointUpgrades = state.globalState.pointManager.getPointUpgrades();
        for (int i = 0; i < pointUpgrades.size(); i++) {
            JsonObject typeState = generatePointUpgradeState(pointUpgrades.get(i));
            json.add(typeState);
        }
        return json;
    }

    private void loadPointUpgradesState(JsonArray json) {
        if (json == null || json.size() == 0) {
            return;
        }

        for(int i = 0, n = json.size(); i < n; i++) {
            JsonObject typeState = json.get(i).getAsJsonObject();
            loadPointUpgradeState(typeState);
        }
    }

    private JsonObject generateTypeState(PointEventType pointEventType, long points, long count) {
        JsonObject json = new JsonObject();
        json.addProperty("pointEventType", pointEventType.getCode());
        json.addProperty("points", points);
        json.addProperty("count", count);
        return json;
    }

    private void loadTypeState(JsonObject json) {
        if (json == null) {
            return;
        }

        // The stored code is mapped back with PointEventType.getPointEventType, matching the
        // getCode call in generateTypeState, and the resulting type keys both setters below.
        int pointEventTypeCode = Save.getInt(json, "pointEventType");
        long points = Save.getLong(json, "points");
        int count = Save.getInt(json, "count");

        PointEventType pointEventType = PointEventType.getPointEventType(pointEventTypeCode);
        state.globalState.pointManager.setPointsForType(pointEventType, points);
        state.globalState.pointManager.setCountForType(pointEventType, count);
    }

    private JsonObject generatePointUpgradeState(PointUpgrade upgrade) {
        JsonObject json = new JsonObject();
        json.addProperty("upgradeId", upgrade.getUpgradeId());
        json.addProperty("upgradePurchased", upgrade.isUpgradePurchased());
        return json;
    }

    /**
     * Entries without an upgradeId, or with an id the manager does not know, are skipped without
     * error, so those upgrades keep their current purchased flag.
     */
    private void loadPointUpgradeState(JsonObject json) {
        if (json == null) {
            return;
        }

        String upgradeId = Save.getString(json, "upgradeId");
        if (upgradeId == null) {
            return;
        }
        boolean upgradePurchased = Save.getBoolean(json, "upgradePurchased");

        PointUpgrade pointUpgrade = state.globalState.pointManager.getPointUpgrade(upgradeId);
        if (pointUpgrade != null) {
            pointUpgrade.setUpgradePurchased(upgradePurchased);
        }
    }
}
