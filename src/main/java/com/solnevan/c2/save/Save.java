/*
 * Static helpers that read typed values out of Gson JsonObjects, returning a default when a key is
 * absent instead of failing. The scalar getters return null, false, zero or a given default for a
 * missing key, and they need a non-null object. The Safe variants also accept a null object and
 * return a fresh empty container in place of anything missing.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class Save {

    public static boolean hasProperty(JsonObject object, String key) {
        return object.has(key);
    }

    /**
     * getAsJsonPrimitive returns null for an absent key. If the key holds an object, an array or a
     * JSON null, the cast inside Gson throws ClassCastException instead.
     */
    public static String getString(JsonObject object, String key) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsString();
        }
        return null;
    }

    /**
     * A missing key gives false. A string value is parsed the way Gson does it, so "true" gives
     * true and any other text gives false.
     */
    public static boolean getBoolean(JsonObject object, String key) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        return primitive != null && primitive.getAsBoolean();
    }

    public static boolean getBoolean(JsonObject object, String key, boolean defaultValue) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsBoolean();
        }
        return defaultValue;
    }

    /**
     * A missing key gives 0, which cannot be told apart from a stored 0; use the overload with a
     * default to detect it. A value that is not a number throws NumberFormatException.
     */
    public static int getInt(JsonObject object, String key) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsInt();
        }
        return 0;
    }

    public static int getInt(JsonObject object, String key, int defaultValue) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsInt();
        }
        return defaultValue;
    }

    public static long getLong(JsonObject object, String key) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsLong();
        }
        return 0L;
    }

    public static double getDouble(JsonObject object, String key) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsDouble();
        }
        return 0.0;
    }

    public static float getFloat(JsonObject object, String key) {
        JsonPrimitive primitive = object.getAsJsonPrimitive(key);
        if (primitive != null) {
            return primitive.getAsFloat();
        }
        return 0f;
    }

    /**
     * The empty array returned here is not attached to the object, so adding to it leaves the
     * object unchanged.
     */
    public static JsonArray getAsJsonArraySafe(JsonObject object, String key) {
        if (object == null) {
            return new JsonArray();
        }
        JsonArray array = object.getAsJsonArray(key);
        if (array != null) {
            return array;
        }
        return new JsonArray();
    }

    /**
     * As with the array version, a missing or null source yields a detached empty object.
     */
    public static JsonObject getAsJsonObjectSafe(JsonObject object, String key) {
        if (object == null) {
            return new JsonObject();
        }
        JsonObject subObject = object.getAsJsonObject(key);
        if (subObject != null) {
            return subObject;
        }
        return new JsonObject();
    }

}
