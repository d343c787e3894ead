/*
 * Reads a JSON array from an internal game file and converts each element into a
 * GervaisAnimatedSpriteDatum, keeping the file's order.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

public class AnimatedSpritesheetMetadata {

    private final List<GervaisAnimatedSpriteDatum> data;

    public AnimatedSpritesheetMetadata(String jsonFilePathName) {
        this.data = new ArrayList<>();
        parseJsonFile(jsonFilePathName);
    }

    private void parseJsonFile(String jsonFilePathName) {
        Json json = new Json();
        // The list is read without an element type, so each element is cast to JsonValue and then
        // mapped onto the datum class; an element of any other type makes the cast throw.
        ArrayList dataList = json.fromJson(ArrayList.class, Gdx.files.internal(jsonFilePathName));
        for (Object dataObj : dataList) {
            JsonValue datum = (JsonValue)dataObj;
            GervaisAnimatedSpriteDatum spriteDatum = json.readValue(GervaisAnimatedSpriteDatum.class, datum);
            data.add(spriteDatum);
        }
    }

    public List<GervaisAnimatedSpriteDatum> getData() {
        return data;
    }
}
