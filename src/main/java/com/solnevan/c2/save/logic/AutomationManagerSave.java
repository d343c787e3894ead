/*
 * Saves and restores the automation settings: potion drinking, with a turn count for each of eight
 * potion slots, plus item equipping and skill unlocking. generateState writes the potion settings
 * as a nested object beside two flat flags, and loadState reads the same keys back onto the
 * manager's existing automation objects, setting their values in place rather than replacing them.
 * A missing state or potion object leaves the current settings untouched.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.automation.AutomationManager;
import com.solnevan.c2.model.automation.PotionDrinkAutomation;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class AutomationManagerSave {
    /**
     * Keys of the saved object; the eight ps*Count keys pair one to one with slot automations 1 to
     * 8, and the same pairing is used when writing and when reading.
     */
    private static final String POTION_AUTOMATION = "potionAutomation";
    private static final String POTION_AUTO_ENABLED = "potionAutomationEnabled";
    private static final String ITEM_EQUIP_AUTOMATION_ENABLED = "itemEquipAutomation";
    private static final String SKILL_UNLOCK_AUTOMATION_ENABLED = "skillUnlockAutomation";
    private static final String POTION_SLOT_1_TURN_COUNT = "ps1Count";
    private static final String POTION_SLOT_2_TURN_COUNT = "ps2Count";
    private static final String POTION_SLOT_3_TURN_COUNT = "ps3Count";
    private static final String POTION_SLOT_4_TURN_COUNT = "ps4Count";
    private static final String POTION_SLOT_5_TURN_COUNT = "ps5Count";
    private static final String POTION_SLOT_6_TURN_COUNT = "ps6Count";
    private static final String POTION_SLOT_7_TURN_COUNT = "ps7Count";
    private static final String POTION_SLOT_8_TURN_COUNT = "ps8Count";

    /**
     * Reads all three automations from the manager and writes their current enabled flags and turn
     * counts.
     */
    public static JsonObject generateState(AutomationManager automationManager) {
        JsonObject state = new JsonObject();

        state.add(POTION_AUTOMATION, generatePotionAutomationState(automationManager.getPotionDrinkAutomation()));
        state.addProperty(ITEM_EQUIP_AUTOMATION_ENABLED, automationManager.getItemEquipAutomation().isAutomationEnabled());
        state.addProperty(SKILL_UNLOCK_AUTOMATION_ENABLED, automationManager.getSkillUnlockAutomation().isAutomationEnabled());

        return state;
    }

    /**
     * A null state logs and returns, leaving every automation as it is. Both flat flags are read
     * with true passed as the default argument, the same as the potion flag in
     * loadPotionAutomationState.
     */
    public static void loadState(AutomationManager automationManager, JsonObject state) {
        if (state == null) {
            Log.info("AutomationManagerSave.loadState() null state!!!!!!!!!");
            return;
        }

        // Gson returns null when the potion key is missing, and loadPotionAutomationState then
        // returns without changing anything.
        loadPotionAutomationState(automationManager.getPotionDrinkAutomation(), state.getAsJsonObject(POTION_AUTOMATION));
        automationManager.getItemEquipAutomation().setAutomationEnabled(Save.getBoolean(state, ITEM_EQUIP_AUTOMATION_ENABLED, true));
        automationManager.getSkillUnlockAutomation().setAutomationEnabled(Save.getBoolean(state, SKILL_UNLOCK_AUTOMATION_ENABLED, true));

    }

    /**
     * Writes the enabled flag, then the turn count of each slot in order from 1 to 8.
     */
    private static JsonObject generatePotionAutomationState(PotionDrinkAutomation potionDrinkAutomation) {
        JsonObject potionAutomationState = new JsonObject();

        potionAutomationState.addProperty(POTION_AUTO_ENABLED, potionDrinkAutomation.isAutomationEnabled());

        potionAutomationState.addProperty(POTION_SLOT_1_TURN_COUNT, potionDrinkAutomation.getSlotAutomation1().getTurnCount());
        potionAutomationState.addProperty(POTION_SLOT_2_TURN_COUNT, potionDrinkAutomation.getSlotAutomation2().getTurnCount());
        potionAutomationState.addProperty(POTION_SLOT_3_TURN_COUNT, potionDrinkAutomation.getSlotAutomation3().getTurnCount());
        potionAutomationState.addProperty(POTION_SLOT_4_TURN_COUNT, potionDrinkAutomation.getSlotAutomation4().getTurnCount());

        potionAutomationState.addProperty(POTION_SLOT_5_TURN_COUNT, potionDrinkAutomation.getSlotAutomation5().getTurnCount());
        potionAutomationState.addProperty(POTION_SLOT_6_TURN_COUNT, potionDrinkAutomation.getSlotAutomation6().getTurnCount());
        potionAutomationState.addProperty(POTION_SLOT_7_TURN_COUNT, potionDrinkAutomation.getSlotAutomation7().getTurnCount());
        potionAutomationState.addProperty(POTION_SLOT_8_TURN_COUNT, potionDrinkAutomation.getSlotAutomation8().getTurnCount());

        return potionAutomationState;
    }

    /**
     * A missing potion object leaves the potion automation untouched. The enabled flag has true
     * passed as its default argument, while the turn counts are read with Save.getInt and no
     * default argument.
     */
    private static void loadPotionAutomationState(PotionDrinkAutomation potionDrinkAutomation, JsonObject potionAutomationState) {
        if (potionAutomationState == null) {
            return;
        }

        potionDrinkAutomation.setAutomationEnabled(Save.getBoolean(potionAutomationState, POTION_AUTO_ENABLED, true));

        potionDrinkAutomation.getSlotAutomation1().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_1_TURN_COUNT));
        potionDrinkAutomation.getSlotAutomation2().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_2_TURN_COUNT));
        potionDrinkAutomation.getSlotAutomation3().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_3_TURN_COUNT));
        potionDrinkAutomation.getSlotAutomation4().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_4_TURN_COUNT));

        potionDrinkAutomation.getSlotAutomation5().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_5_TURN_COUNT));
        potionDrinkAutomation.getSlotAutomation6().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_6_TURN_COUNT));
        potionDrinkAutomation.getSlotAutomation7().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_7_TURN_COUNT));
        potionDrinkAutomation.getSlotAutomation8().setTurnCount(Save.getInt(potionAutomationState, POTION_SLOT_8_TURN_COUNT));
    }
}
