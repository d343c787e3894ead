/*
 * Holds one save as a JSON tree and turns it into bytes and back. In those bytes the JSON root
 * carries the tree under the "saveState" member. The byte constructor decodes the data with the
 * platform default charset and parses it with Gson. toBytes and toString rebuild a fresh root
 * around the current state. The metadata is kept beside the tree but is never written into the
 * bytes.
 */
package com.solnevan.c2.save.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.solnevan.c2.util.Log;

public class CloudSave {
    private static final String SAVE_STATE = "saveState";

    private CloudSaveMetadata saveMetadata;

    private JsonObject saveState;

    public CloudSave() {
    }

    public CloudSave(byte[] data, CloudSaveMetadata saveMetadata) {
        setSaveMetadata(saveMetadata);
        // Null data leaves saveState null. The metadata is still kept because it was stored first.
        if (data == null) {
            Log.error("CloudSave<> data is null");
            return;
        }

        String saveFileJsonString = new String(data);
        loadFromJsonString(saveFileJsonString);
    }

    public CloudSaveMetadata getSaveMetadata() {
        return saveMetadata;
    }

    public void setSaveMetadata(CloudSaveMetadata saveMetadata) {
        this.saveMetadata = saveMetadata;
    }

    public JsonObject getSaveState() {
        return saveState;
    }

    public void setSaveState(JsonObject saveState) {
        this.saveState = saveState;
    }

    private void loadFromJsonString(String jsonString) {
        clear();
        // Blank or whitespace-only text counts as no save, so the state stays null after clear().
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return;
        }
        JsonObject rootJsonObject;
        try {
            Gson gson = new Gson();
            rootJsonObject = gson.fromJson(jsonString, JsonObject.class);
        } catch (JsonSyntaxException jse) {
            Log.error("SaveGame.loadFromJsonString() Failed to convert save text to JSON. ", jse);
            return;
        }
        if (rootJsonObject == null) {
            Log.info("SaveGame.loadFromJsonString(): No save state found.");
            return;
        }
        // Gson's getAsJsonObject gives null when the root has no "saveState" member, so a root
        // such as {} loads as no state.
        saveState = rootJsonObject.getAsJsonObject(SAVE_STATE);
    }

    private void clear() {
        saveState = null;
    }

    private String generateJsonString() {
        JsonObject rootJsonObject = new JsonObject();

        // With no state the output is the empty root {}, which loads back as a null state.
        if (saveState != null) {
            rootJsonObject.add(SAVE_STATE, saveState);
        }
        Gson gson = new Gson();
        return gson.toJson(rootJsonObject);
    }

    public byte[] toBytes() {
        return generateJsonString().getBytes();
    }

    @Override
    public String toString() {
        return generateJsonString();
    }
}
