/*
 * Reads an internal JSON file holding an array and converts each element into a
 * GervaisSpriteDatum, keeping file order. Parsing happens in the constructor, so any file error
 * surfaces when the object is created.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class SpritesheetMetadata {

    private final List<GervaisSpriteDatum> data = new ArrayList<>();

    public SpritesheetMetadata(String jsonFilename) {
        parseJsonFile(jsonFilename);
    }

    private void parseJsonFile(String jsonFilename) {
        Json json = new Json();
        ArrayList list = json.fromJson(ArrayList.class, Gdx.files.internal(jsonFilename));

        for (int i = 0; i < list.size(); i++) {
            JsonValue datum = (JsonValue) list.get(i);
            data.add(json.readValue(GervaisSpriteDatum.class, datum));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GervaisSpriteDatum> getData() {
        return data;
    }
}
