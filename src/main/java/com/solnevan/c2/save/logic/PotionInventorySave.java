/*
 * Stores each potion in the inventory as its id, active flag and active start turn, in inventory
 * order, and rebuilds potions from those entries on load. Loading creates a new Potion for each
 * entry from the description registered under its id. It restores the flag and start turn, then
 * adds the potion through addPotionFromSave. The state and game world passed in go to each new
 * potion's constructor.
 */
package com.solnevan.c2.save.logic;

import com.badlogic.gdx.utils.Array;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDescription;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.potion.PotionInventory;
import com.solnevan.c2.save.Save;

public class PotionInventorySave {

    public static final String POTION_ID = "potionId";
    public static final String ACTIVE = "active";
    public static final String ACTIVE_START_TURN = "activeStartTurn";

    public static JsonArray generatePotionInventoryState(PotionInventory potionInventory) {
        Array<Potion> potions = potionInventory.getPotions();
        JsonArray potionArrayState = new JsonArray();

        for (int i = 0; i < potions.size; i++) {
            Potion potion = potions.get(i);
            JsonObject potionState = generatePotionState(potion);
            potionArrayState.add(potionState);
        }

        return potionArrayState;
    }

    /**
     * A null array adds nothing. Entries are processed in order, so the inventory receives potions
     * in the order they were saved.
     */
    public static void loadPotionInventoryState(State state, GameWorld gameWorld, PotionInventory potionInventory,
                                          JsonArray potionArrayState) {
        if (potionArrayState != null) {
            for (int i = 0, n = potionArrayState.size(); i < n; i++) {
                JsonObject potionState = potionArrayState.get(i).getAsJsonObject();
                loadPotionState(state, gameWorld, potionInventory, potionState);
            }
        }
    }

    private static JsonObject generatePotionState(Potion potion) {
        JsonObject potionObjectState = new JsonObject();

        potionObjectState.addProperty(POTION_ID, potion.getPotionId());
        potionObjectState.addProperty(ACTIVE, potion.isPotionActive());
        potionObjectState.addProperty(ACTIVE_START_TURN, potion.getActiveStartTurn());

        return potionObjectState;
    }

    private static void loadPotionState(State state, GameWorld gameWorld, PotionInventory potionInventory,
                                 JsonObject potionState) {
        String potionId = Save.getString(potionState, POTION_ID);
        PotionDescription potionDescription = PotionDescriptions.getDescriptionById(potionId);
        // An id with no matching description skips that entry silently, and the remaining entries
        // still load.
        if (potionDescription == null) {
            return;
        }

        Potion potion = new Potion(state, gameWorld, potionDescription);
        potion.setPotionActive(Save.getBoolean(potionState,ACTIVE));
        potion.setActiveStartTurn(Save.getLong(potionState, ACTIVE_START_TURN));

        // The potion is added only after its active flag and start turn have been set.
        potionInventory.addPotionFromSave(potion);
    }

}
