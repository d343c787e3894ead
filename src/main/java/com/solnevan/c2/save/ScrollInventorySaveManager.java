/*
 * Saves every scroll in state.scrollInventory as a JSON object of id, count, locked flag and
 * upgrade count, and on load updates the matching scrolls already in that inventory. Scrolls are
 * found by id, so an unknown id in the save is skipped, and inventory scrolls that are absent from
 * the save keep their current values.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.scroll.Scroll;

import java.util.List;

public class ScrollInventorySaveManager {
    private State state;

    public ScrollInventorySaveManager(State state) {
        this.state = state;
    }

    public JsonArray generateScrollInventoryState() {
        List<Scroll> scrolls = state.scrollInventory.getScrolls();
        JsonArray json = new JsonArray();
        for (int i = 0, n = scrolls.size(); i < n; i++) {
            Scroll scroll = scrolls.get(i);
            JsonObject scrollState = generateScrollState(scroll);
            json.add(scrollState);
        }
        return json;
    }

    /**
     * Null means there is no scroll data, and the inventory is left untouched.
     */
    public void loadScrollInventoryState(JsonArray json) {
        if (json == null) {
            return;
        }
        for (int i = 0, n = json.size(); i < n; i++) {
            JsonObject scrollState = json.get(i).getAsJsonObject();
            loadScrollState(scrollState);
        }
    }

    private JsonObject generateScrollState(Scroll scroll) {
        JsonObject json = new JsonObject();
        json.addProperty("scrollId", scroll.getScrollId());
        json.addProperty("count", scroll.getScrollCount());
        json.addProperty("locked", scroll.isScrollLocked());
        json.addProperty("upgradeCount", scroll.getScrollUpgradeCount());
        return json;
    }

    /**
     * The count is applied through setScrollCount, while the locked flag and upgrade count are
     * applied together in a single loadScrollState call. An id that getScroll cannot find is
     * ignored without logging.
     */
    private void loadScrollState(JsonObject json) {
        String scrollId = Save.getString(json, "scrollId");
        Scroll scroll = state.scrollInventory.getScroll(scrollId);
        if (scroll != null) {
            int scrollCount = Save.getInt(json, "count");
            scroll.setScrollCount(scrollCount);

            boolean scrollLocked = Save.getBoolean(json, "locked");
            int scrollUpgradeCount = Save.getInt(json, "upgradeCount");
            scroll.loadScrollState(scrollLocked, scrollUpgradeCount);
        }
    }
}
