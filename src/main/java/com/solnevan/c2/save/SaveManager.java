/*
 * Stores game state as JSON strings in one libGDX Preferences store and syncs it with a cloud
 * copy. The key SAVE_KEY_VALUE holds the full save, which is the global state plus the current
 * slot. Each slot is also stored on its own under "SLOT_" plus its ID. Loading parses the JSON
 * with Gson, restores global state and then slot state, and runs onSaveLoad to rebuild derived
 * runtime state. A cloud sync runs in stages that share one CloudSaveStatus:
 * evaluateCloudSaveSlots fills it, saveCloudSaveToLocal merges using what it recorded, and
 * createCloudSave packs the saved data for upload.
 */
package com.solnevan.c2.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.save.cloud.CloudSave;
import com.solnevan.c2.save.cloud.CloudSaveMetadata;
import com.solnevan.c2.save.logic.GlobalStateSave;
import com.solnevan.c2.save.logic.SaveMetadataSave;
import com.solnevan.c2.save.logic.SaveSlotSave;
import com.solnevan.c2.save.logic.SaveUtil;
import com.solnevan.c2.util.Log;

import java.util.Date;
import java.util.Set;

/**
 * Methods read and write the shared State in place, so loadSave and loadSaveSlot replace the live
 * game rather than returning a copy.
 */
public class SaveManager {
    private static final long AUTO_SAVE_PERIOD = 300_000L;         // auto save every 5 minutes

    /**
     * Name of the single preferences store that holds every key below.
     */
    private static final String C2_PREFERENCE_KEY = "C2";

    /**
     * Property names in cloud save JSON: the global object sits under "global", and an array of
     * slot entries sits under "slots", each shaped as {saveId, save}.
     */
    public static final String CLOUD_SAVE_GLOBAL = "global";
    public static final String CLOUD_SAVE_SLOTS = "slots";
    public static final String CLOUD_SLOT_SAVE_ID = "saveId";
    public static final String CLOUD_SLOT_SAVE = "save";

    /**
     * SAVE_KEY_VALUE serves twice: it is the preferences key of the full save, and it is the value
     * written under the saveKey property of each global state object.
     */
    private static final String SAVE_KEY = "saveKey";
    private static final String SAVE_KEY_VALUE = "C2_V1_001";

    private static final String GAME_INITIALIZED = "gameInitialized";

    /**
     * For example, save ID "abc" is stored under the key "SLOT_abc".
     */
    private static final String SAVE_SLOT_KEY_PREFIX = "SLOT_";

    /**
     * Set at construction, so the first auto save waits a full period from creation.
     */
    private long lastSaveTime;
    private final State state;

    /**
     * Null until getPrefs opens the store on first use, so other methods reach it only through
     * getPrefs.
     */
    private Preferences preferences;

    public SaveManager(State state) {
        this.lastSaveTime = System.currentTimeMillis();
        this.state = state;
    }

    private Preferences getPrefs() {
        if (preferences == null) {
            preferences = Gdx.app.getPreferences(C2_PREFERENCE_KEY);
        }
        return preferences;
    }

    private String getSaveSlotKey(String saveID) {
        return SAVE_SLOT_KEY_PREFIX + saveID;
    }

    public void checkForAutoSave() {
        // Example: with lastSaveTime at 1,000,000, a call at 1,300,000 does nothing because the
        // difference is exactly 300,000 and not greater; a call at 1,300,001 saves. Nothing is
        // saved unless this method is polled.
        if (System.currentTimeMillis() - lastSaveTime > AUTO_SAVE_PERIOD) {
            saveGame();
        }
    }

    /**
     * An uninitialized game writes only the save key and gameInitialized=false under the main key
     * and touches no slot. An initialized game writes the full save and also the slot alone. A
     * single flush covers both writes, and lastSaveTime moves only after it.
     */
    public void saveGame() {
        Preferences prefs = getPrefs();

        if (!state.globalState.gameInitialized) {
            Log.info("SaveManager.generateSaveState() SAVING GAME THAT IS NOT YET INITIALIZED!!!!!!!!!!!!!!");
            JsonObject saveState = new JsonObject();
            saveState.addProperty(SAVE_KEY, SAVE_KEY_VALUE);
            saveState.addProperty(GAME_INITIALIZED, false);
            prefs.putString(SAVE_KEY_VALUE, convertSaveStateToString(saveState));
        } else {
            // Runs before the summary lookup, so the summary and the slot key built below refer to
            // an existing save ID.
            state.globalState.saveMetadata.ensureSaveIdExists();
            SaveSlotSummary saveSlotSummary = state.globalState.saveMetadata.getCurrentSaveSlotSummary();

            // Refreshed from State before either JSON object is built, so both writes below see
            // the updated summary.
            saveSlotSummary.updateCurrentSaveSummary(state);

            prefs.putString(SAVE_KEY_VALUE, convertSaveStateToString(generateSaveState()));

            // The slot is serialized again into a fresh object, without global fields, for
            // loadSaveSlot and for cloud upload to read.
            JsonObject saveSlotState = new JsonObject();
            SaveSlotSave.populateSaveSlotState(state, saveSlotState);
            prefs.putString(getSaveSlotKey(saveSlotSummary.getSaveId()), convertSaveStateToString(saveSlotState));
        }

        prefs.flush();
        lastSaveTime = System.currentTimeMillis();
    }

    /**
     * Builds the combined shape stored under the main key and read back by loadSave: the global
     * state with its save key, then the current slot's fields added to the same object.
     */
    private JsonObject generateSaveState() {
        JsonObject saveState = generateGlobalSaveState();
        SaveSlotSave.populateSaveSlotState(state, saveState);
        return saveState;
    }

    /**
     * The string is parsed before resetGameModels runs. A missing string or one that parses to
     * null therefore keeps the in-memory state, and only a parsed object triggers the reset and
     * restore.
     */
    public void loadSave() {
        String saveStateString = getPrefs().getString(SAVE_KEY_VALUE);

        // A missing or empty save returns before any reset, so the current in-memory state is
        // kept. The ad controller and the rotation setting are still handed on as onSaveLoad does.
        if (saveStateString == null || saveStateString.isEmpty()) {
            Log.error("SaveManager.importSaveInternal() null/empty save string");
            state.advertisementController.onSaveLoad(state);
            state.globalState.gameOptions.onSaveLoad(state.screenRotationController);
            return;
        }

        Gson gson = new Gson();
        JsonObject saveState = gson.fromJson(saveStateString, JsonObject.class);
        if (saveState == null) {
            Log.error("SaveManager.importSaveInternal() Could not convert save string to JSON");
            return;
        }

        state.gameModelLogic.resetGameModels(true, true);

        loadSaveState(saveState);
    }

    private void loadSaveState(JsonObject saveState) {
        // When this reads false, initializeState starts a fresh game and none of the restore steps
        // below run.
        state.globalState.gameInitialized = Save.getBoolean(saveState, GAME_INITIALIZED);

        if (!state.globalState.gameInitialized) {
            Log.info("loadSaveState: The game is not initialized");
            state.gameModelLogic.initializeState();
            return;
        }

        // Each stage has its own try: a failed global load still lets the slot load, and a failed
        // slot load still runs onSaveLoad. loadState runs only if onSaveLoad finishes without
        // throwing.
        try {
            GlobalStateSave.loadGlobalState(state.globalState, saveState);
        } catch (Exception e) {
            Log.error("SaveManager.loadSaveState() Failed to load global save.", e);
        }

        try {
            SaveSlotSave.loadSaveSlotState(state, saveState);
        } catch (Exception e) {
            Log.error("SaveManager.loadSaveState() Failed to load save slot.", e);
        }

        try {
            onSaveLoad();
            state.gameModelLogic.loadState();
        } catch (Exception e) {
            Log.error("SaveManager.loadSaveState() Failure during onSaveLoad().", e);
        }
    }

    // WARNING: Remember to check for null. This state may not exist yet for current save, or it could have been corrupted.
    private JsonObject getSaveSlotState(String saveId) {
        // Returns null when the slot is absent or does not parse. loadSaveSlot treats null as
        // failure, and populateCloudSaveSlotArray skips that ID.
        String key = getSaveSlotKey(saveId);
        String saveStateString = getPrefs().getString(key);
        if (saveStateString == null) {
            Log.error("SaveManager.getSaveSlotState() Failed to retrieve save for key: " + key + " save ID: " + saveId);
            return null;
        }

        Gson gson = new Gson();
        JsonObject saveState = gson.fromJson(saveStateString, JsonObject.class);

        if (saveState == null) {
            Log.error("SaveManager.getSaveSlotState() Failed to convert save to JSON: " + key + " save ID: " + saveId);
            return null;
        }

        return saveState;
    }

    /**
     * Unlike loadSave, there is no model reset; the slot is loaded over the current global state.
     * The current save ID switches only after the slot loads, so a failed slot load keeps the old
     * ID. If onSaveLoad then throws, the method returns false with the ID already changed.
     */
    public boolean loadSaveSlot(String saveId) {
        Log.info("SaveManager.loadSaveSlot() saveId=" + saveId);

        JsonObject saveSlotState = getSaveSlotState(saveId);

        if (saveSlotState == null) {
            Log.error("SaveManager.loadSaveSlot() Failed to retrieve save slot state. saveId: " + saveId);
            return false;
        }

        try {
            SaveSlotSave.loadSaveSlotState(state, saveSlotState);
        } catch (Exception e) {
            Log.error("SaveManager.loadSaveSlot() Failed to load save slot.", e);
            return false;
        }

        state.globalState.saveMetadata.setCurrentSaveId(saveId);

        try {
            onSaveLoad();
            state.gameModelLogic.loadState();
        } catch (Exception e) {
            Log.error("SaveManager.loadSaveSlot() Failure during onSaveLoad.", e);
            return false;
        }

        // Reached only when every step above succeeded.
        if (state.globalState.offlineModeActive) {
            state.gameView.onOfflineModeEnabled();
        }

        return true;
    }

    /**
     * Copies the stored JSON string unchanged under the new slot key and replaces any slot already
     * stored there. The global state and save metadata are not updated here.
     */
    public void copySave(String currentSaveId, String copySaveId) {
        Log.info("SaveManager.copySave() source saveId=" + currentSaveId);

        Preferences prefs = getPrefs();

        String currentKey = getSaveSlotKey(currentSaveId);
        String copyKey = getSaveSlotKey(copySaveId);

        String saveStateString  = prefs.getString(currentKey);

        if (saveStateString == null || saveStateString.isEmpty()) {
            Log.error("SaveManager.copySave() Failed to retrieve save slot for save ID: " + currentSaveId);
            return;
        }

        prefs.putString(copyKey, saveStateString);
        prefs.flush();
    }

    /**
     * Returns true only when the slot key existed and was removed and flushed. The full save under
     * the main key and the save metadata are left unchanged.
     */
    public boolean deleteSaveFromDisk(String saveId) {
        String key = getSaveSlotKey(saveId);
        Preferences prefs = getPrefs();
        if (prefs.contains(key)) {
            Log.info("SaveManager.deleteSaveFromDisk() saveId=" + saveId);
            prefs.remove(key);
            prefs.flush();
            return true;
        } else {
            return false;
        }
    }

    private String convertSaveStateToString(JsonObject saveState) {
        // Uses default Gson settings, so the output is compact, not pretty printed.
        Gson gson = new Gson();
        return gson.toJson(saveState);
    }

    private JsonObject generateGlobalSaveState() {
        JsonObject saveState = new JsonObject();

        saveState.addProperty(SAVE_KEY, SAVE_KEY_VALUE);

        GlobalStateSave.populateGlobalState(state.globalState, saveState);

        return saveState;
    }

    /**
     * Shared by loadSaveState and loadSaveSlot after data is loaded. It gives an ID to a save that
     * has none, and rebinds the block grid to the loaded world before generating terrain. It then
     * refreshes the systems that depend on the loaded data.
     */
    private void onSaveLoad() {
        if (state.globalState.saveMetadata.getCurrentSaveId() == null) {
            // Assigning a save ID to this save
            Log.info("SaveManager.loadSaveState() Assigning save ID");
            state.globalState.saveMetadata.initialize();
        }

        GameWorld gameWorld = state.getGameWorld();
        state.worldBlockGrid.onSaveLoad(gameWorld.world);

        state.worldBlockGrid.generateWorldTerrain();
        // An inactive world is expected to have a castle or dungeon open; when both are null, the
        // world is marked active again.
        if (gameWorld.worldActive == false && gameWorld.currentCastle == null && gameWorld.currentDungeon == null) {
            Log.info("BUG FIX: CURRENT CASTLE AND DUNGEON ARE NULL BUT WORLD ACTIVE IS FALSE.");
            gameWorld.worldActive = true;
        }

        state.onLanguageChange();

        state.party.onCharacterLevelUp();

        state.characterLogic.initializePartyOnStart();

        state.teams.onPartyCreation();

        state.advertisementController.onSaveLoad(state);

        state.globalState.rewards.onSaveLoad();

        state.globalState.gameOptions.onSaveLoad(state.screenRotationController);

        // Checked after gameOptions.onSaveLoad so that it sees the loaded options. English is
        // forced only when the device default is not English and the option is on.
        if (!LangUtil.isDefaultLanguageEnglish() && state.globalState.gameOptions.isEnglishEnabled()) {
            Log.info("Using English");
            state.changeLanguage(true, false);
        }

        state.challengeManager.onSaveLoad();
    }

    /**
     * First stage of a cloud sync. It writes nothing to disk and only fills cloudSaveStatus by
     * comparing the local full save with the remote global object. A null cloudSave is not treated
     * as failure here. A missing local save or any exception marks the status failed, which makes
     * later stages return at once.
     */
    public void evaluateCloudSaveSlots(CloudSave cloudSave, CloudSaveStatus cloudSaveStatus) {
        if (cloudSaveStatus.isFailed()) {
            Log.error("SaveManager.evaluateCloudSaveSlots() already failed.");
            return;
        }

        JsonObject remoteSaveState = cloudSave != null ? cloudSave.getSaveState() : null;

        Preferences prefs = getPrefs();

        JsonObject globalSaveState = Save.getAsJsonObjectSafe(remoteSaveState,CLOUD_SAVE_GLOBAL);
        JsonObject fullPlayerSave = new Gson().fromJson(prefs.getString(SAVE_KEY_VALUE), JsonObject.class);
        if (fullPlayerSave == null) {
            Log.error("SaveManager.evaluateCloudSaveSlots() Failed to retrieve local save data");
            cloudSaveStatus.setFailed(true);
            return;
        }

        // Evaluate global information
        try {
            GlobalStateSave.evaluateCloudSaveStatus(fullPlayerSave, globalSaveState, cloudSaveStatus);
        } catch (Exception e) {
            Log.error("SaveManager.evaluateCloudSaveSlots() Failed to evaluate save slots", e);
            cloudSaveStatus.setFailed(true);
        }
    }

    /**
     * Second stage, run with the status filled by evaluateCloudSaveSlots, which supplies slot
     * pairs, deleted IDs and the current ID. A missing cloud save, remote state or remote global
     * object returns without failing the status, so local data is kept. Any exception marks the
     * status failed and stops; deletions made before that point stay on disk.
     */
    public void saveCloudSaveToLocal(CloudSave cloudSave, CloudSaveStatus cloudSaveStatus) {
        if (cloudSaveStatus.isFailed()) {
            Log.error("SaveManager.saveCloudSaveToLocal() already failed.");
            return;
        }
        Log.info("SaveManager.saveCloudSaveToLocal() Start");

        // Check if we have any remote info at all.
        if (cloudSave == null) {
            Log.info("SaveManager.saveCloudSaveToLocal() Cloud save is null.");
            return;
        }

        JsonObject remoteSaveState = cloudSave.getSaveState();

        if (remoteSaveState == null) {
            Log.info("SaveManager.saveCloudSaveToLocal() No remote save data.");
            return;
        }

        JsonObject remoteGlobalSaveState = remoteSaveState.getAsJsonObject(CLOUD_SAVE_GLOBAL);
        if (remoteGlobalSaveState == null) {
            Log.info("SaveManager.saveCloudSaveToLocal() No global state in cloud save");
            return;
        }

        Preferences prefs = getPrefs();
        JsonObject fullPlayerSave = new Gson().fromJson(prefs.getString(SAVE_KEY_VALUE), JsonObject.class);
        if (fullPlayerSave == null) {
            Log.error("SaveManager.saveCloudSaveToLocal() Failed to retrieve local save data");
            cloudSaveStatus.setFailed(true);
            return;
        }

        // Starts with only the save key; populateMergedGlobalState fills in the rest from the
        // local and remote global data.
        JsonObject mergedGlobalState = new JsonObject();
        mergedGlobalState.addProperty(SAVE_KEY, SAVE_KEY_VALUE);

        try {
            GlobalStateSave.populateMergedGlobalState(mergedGlobalState, fullPlayerSave, remoteGlobalSaveState, cloudSaveStatus);
        } catch (Exception e) {
            Log.error("SaveManager.saveCloudSaveToLocal() Failed to populate merged global state", e);
            cloudSaveStatus.setFailed(true);
            return;
        }

        try {
            // deleteSaveFromDisk flushes after each removal, so deletions reach disk even if a
            // later step fails.
            handleRemotelyDeletedSaves(cloudSaveStatus.getDeletedSaveIds());
        } catch (Exception e) {
            Log.error("SaveManager.saveCloudSaveToLocal() Handle deletion.", e);
            cloudSaveStatus.setFailed(true);
            return;
        }

        JsonObject saveSlotFromCloud = null;
        try {
            JsonArray slotArray = remoteSaveState.getAsJsonArray(CLOUD_SAVE_SLOTS);
            if (!slotArray.isEmpty()) {
                // Winning remote slots are put here but flushed only with the main save below.
                saveSlotFromCloud = saveBestCloudSaveSlots(prefs, slotArray, cloudSaveStatus);
            }

            // When no remote slot was written for the current ID, the slot already on disk is used
            // instead, so the merged main save still holds current slot data.
            if (saveSlotFromCloud == null) {
                saveSlotFromCloud = getSaveSlotState(cloudSaveStatus.getCurrentSaveId());
            }

            // Without a current save ID, no slot fields are copied and the main save holds global
            // state only.
            if (cloudSaveStatus.getCurrentSaveId() != null) {
                addCurrentSaveSlotToGlobal(saveSlotFromCloud, mergedGlobalState);
            }
        }  catch (Exception e) {
            Log.error("SaveManager.saveCloudSaveToLocal() Failed to handle save slot.", e);
            cloudSaveStatus.setFailed(true);
            return;
        }

        Log.info("SaveManager.saveCloudSaveToLocal() about to save to disk.");
        try {
            prefs.putString(SAVE_KEY_VALUE, convertSaveStateToString(mergedGlobalState));
            prefs.flush();
        } catch (Exception e) {
            Log.error("SaveManager.saveCloudSaveToLocal() Save to disk.", e);
            cloudSaveStatus.setFailed(true);
            return;
        }
    }

    private void handleRemotelyDeletedSaves(Set<String> deletedSaveIds) {
        // A null or empty set does nothing, and IDs with no slot on disk are skipped without
        // logging.
        if (deletedSaveIds == null || deletedSaveIds.isEmpty()) {
            return;
        }

        for (String deletedSaveId : deletedSaveIds) {
            if (deleteSaveFromDisk(deletedSaveId)) {
                Log.info("SaveManager.handleRemotelyDeletedSaves() Deleted save: " + deletedSaveId);
            }
        }
    }

    private void addCurrentSaveSlotToGlobal(JsonObject currentSaveSlot, JsonObject globalState) {
        // Puts the current slot's properties into the merged global object, matching the combined
        // shape that generateSaveState builds for the main key.
        SaveUtil.copyProperties(currentSaveSlot, globalState);
    }

    /**
     * Built from the save on disk, not from live State, so changes since the last saveGame are
     * left out. Returns null if the main save is unreadable or any step throws. Otherwise the
     * metadata records the current time, plus played time and progress read from the saved global
     * data.
     */
    public CloudSave createCloudSave() {
        Preferences prefs = getPrefs();

        JsonObject fullPlayerSave = new Gson().fromJson(prefs.getString(SAVE_KEY_VALUE), JsonObject.class);
        if (fullPlayerSave == null) {
            Log.error("SaveManager.createCloudSave() Failed to retrieve save data from disk");
            return null;
        }


        CloudSave cloudSave = new CloudSave();
        try {
            JsonObject saveState = generateCloudSaveState(fullPlayerSave);
            if (saveState == null) {
                Log.error("SaveManager.createCloudSave() Failed to generate cloud save state");
                return null;
            }

            cloudSave.setSaveState(saveState);
        } catch (Exception e) {
            Log.error("SaveManager.createCloudSave() Failed to generate cloud save state.", e);
            return null;
        }


        try {
            long playedMillis = GlobalStateSave.getPlayedMillis(fullPlayerSave);
            long progressValue = GlobalStateSave.getProgressValue(fullPlayerSave);

            CloudSaveMetadata cloudSaveMetadata = new CloudSaveMetadata();
            cloudSaveMetadata.setSaveTime(new Date());
            cloudSaveMetadata.setPlayedMillis(playedMillis);
            cloudSaveMetadata.setProgressValue(progressValue);
            cloudSaveMetadata.setDescription("C2 Save");

            cloudSave.setSaveMetadata(cloudSaveMetadata);
        } catch (Exception e) {
            Log.error("SaveManager.createCloudSave() Failed to populate metadata.", e);
            return null;
        }

        return cloudSave;
    }

    /**
     * Returns null if either part throws, so a cloud state is only returned with both its global
     * object and its slot array.
     */
    private JsonObject generateCloudSaveState(JsonObject fullPlayerSave) {


        JsonObject saveState = new JsonObject();

        try {

            JsonObject globalState = generateGlobalStateForCloud(fullPlayerSave);
            saveState.add(CLOUD_SAVE_GLOBAL, globalState);
        } catch (Exception e) {
            Log.error("SaveManager.generateCloudSaveState()", e);
            return null;
        }

        try {
            // Only slots listed in the saved metadata are uploaded; a listed slot that cannot be
            // read is left out rather than failing the upload.
            Set<String> saveIds = SaveMetadataSave.getSaveIds(fullPlayerSave.getAsJsonObject("saveMetadata"));
            JsonArray saveSlotsArray = populateCloudSaveSlotArray(saveIds);
            saveState.add(CLOUD_SAVE_SLOTS, saveSlotsArray);

        } catch (Exception e) {
            Log.error("SaveManager.generateCloudSaveState()", e);
            return null;
        }

        return saveState;
    }

    private JsonObject generateGlobalStateForCloud(JsonObject fullPlayerSave) {
        JsonObject saveState = new JsonObject();

        saveState.addProperty(SAVE_KEY, SAVE_KEY_VALUE);

        GlobalStateSave.copyGlobalStateToCloudSave(fullPlayerSave, saveState);

        return saveState;
    }

    private JsonArray populateCloudSaveSlotArray(Set<String> saveIds) {
        JsonArray saveSlots = new JsonArray();
        // Each entry gets the {saveId, save} shape that saveBestCloudSaveSlots reads back.
        for (String saveId : saveIds) {
            JsonObject saveSlotState = getSaveSlotState(saveId);
            if (saveSlotState == null) {
                Log.error("SaveManager.populateCloudSaveSlotArray() Failed to retrieve save slot. saveId: " + saveId);
                continue;
            }

            JsonObject saveSlot = new JsonObject();
            saveSlot.addProperty(CLOUD_SLOT_SAVE_ID, saveId);
            saveSlot.add(CLOUD_SLOT_SAVE, saveSlotState);
            saveSlots.add(saveSlot);
        }

        return saveSlots;
    }

    // Writes each remote slot that is preferred over the local one; returns the current slot if it was written.
    private JsonObject saveBestCloudSaveSlots(Preferences prefs, JsonArray remoteSaveSlots, CloudSaveStatus cloudSaveStatus) {
        String currentSaveId = cloudSaveStatus.getCurrentSaveId();
        int saveCount = remoteSaveSlots.size();

        JsonObject currentSaveSlot = null;

        // Entries without a saveId or without a pair in the status are skipped. Example: with
        // current ID B, remote A preferred and local B preferred, A is written and null is
        // returned, so the caller falls back to B from disk.
        for (int i = 0; i < saveCount; i++) {
            JsonElement saveSlotJson = remoteSaveSlots.get(i);

            JsonObject saveSlotObject = saveSlotJson.getAsJsonObject();
            String saveId = Save.getString(saveSlotObject, CLOUD_SLOT_SAVE_ID);

            if (saveId == null) {
                continue;
            }

            SaveSlotPair saveSlotPair = cloudSaveStatus.getSaveSlotPair(saveId);
            if (saveSlotPair == null) {
                Log.error("SaveManager.saveBestCloudSaveSlots() Failed to find save slot pair. saveId: " + saveId);
                continue;
            }
            if (saveSlotPair.isLocalPreferred()) {
                // Skip this save slot if the local save is preferred.
                continue;
            }
            JsonObject saveSlot = saveSlotObject.getAsJsonObject(CLOUD_SLOT_SAVE);
            prefs.putString(getSaveSlotKey(saveId), convertSaveStateToString(saveSlot));

            if (saveId.equals(currentSaveId)) {
                currentSaveSlot = saveSlot;
            }
        }


        return currentSaveSlot;
    }
}
