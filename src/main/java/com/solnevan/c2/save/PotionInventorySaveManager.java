/*
 * Saves the game world's potion inventory as a JSON array of potion id, active flag and active
 * start turn, and rebuilds it on load. Loading resolves each id against
 * PotionDescriptions.CLASSIC_DESCRIPTIONS, builds a new Potion from that description and appends
 * it with addPotion. Nothing here clears the inventory first, so the caller decides whether
 * loading starts from an empty one.
 */
package com.solnevan.c2.save;

import com.badlogic.gdx.utils.Array;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDescription;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.util.Log;

public class PotionInventorySaveManager {
    private State state;

    public PotionInventorySaveManager(State state) {
        this.state = state;
    }

    public JsonArray generatePotionInventoryState() {
        Array<Potion> potions = state.getGameWorld().potionInventory.getPotions();
        JsonArray json = new JsonArray();
        for (int i = 0; i < potions.size; i++) {
            Potion potion = potions.get(i);
            JsonObject potionState = generatePotionState(potion);
            json.add(potionState);
        }
        return json;
    }

    /**
     * Entries whose id matches no description are logged and dropped, so the loaded inventory can
     * be shorter than the saved array.
     */
    public void loadPotionInventoryState(JsonArray json) {
        if (json == null) {
            return;
        }
        for (int i = 0, n = json.size(); i < n; i++) {
            JsonObject potionState = json.get(i).getAsJsonObject();
            loadPotionState(potionState);
        }
    }

    private JsonObject generatePotionState(Potion potion) {
        JsonObject json = new JsonObject();
        json.addProperty("potionId", potion.getPotionId());
        json.addProperty("active", potion.isPotionActive());
        json.addProperty("activeStartTurn", potion.getActiveStartTurn());
        return json;
    }

    private void loadPotionState(JsonObject json) {
        String potionId = Save.getString(json, "potionId");
        PotionDescription potionDescription = findPotionDescriptionById(potionId);
        if (potionDescription == null) {
            return;
        }

        // The potion is built from its description; only the active flag and start turn come from
        // the save.
        Potion potion = new Potion(state, state.getGameWorld(), potionDescription);

        boolean potionActive = Save.getBoolean(json, "active");
        potion.setPotionActive(potionActive);

        long activeStartTurn = Save.getLong(json, "activeStartTurn");
        potion.setActiveStartTurn(activeStartTurn);

        state.getGameWorld().potionInventory.addPotion(potion);
    }

    /**
     * Linear search that returns the first description whose id equals the argument. A null
     * potionId never matches, so it ends in the logged error and a null result.
     */
    private PotionDescription findPotionDescriptionById(String potionId) {
        PotionDescription[] potionDescriptions = PotionDescriptions.CLASSIC_DESCRIPTIONS;
        for (int i = 0; i < potionDescriptions.length; i++) {
            if (potionDescriptions[i].getPotionId().equals(potionId)) {
                return potionDescriptions[i];
            }
        }
        Log.error("PotionInventorySaveManager.findPotionDescriptionById failed to find potion by id: " + potionId);
        return null;
    }
}
