/*
 * Small null-tolerant helpers for comparing and combining JSON save objects, such as taking the
 * larger of two stored numbers.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.Map;

public class SaveUtil {

	/**
	 * Returns the larger of the two objects' values under one key; for example, 3 and 5 give 5.
	 * generateMergedState uses it for the cloud progress counter.
	 */
	public static long getMaxLong(JsonObject lhs, JsonObject rhs, String property) {
		return Math.max(Save.getLong(lhs, property), Save.getLong(rhs, property));
	}

	public static int getMaxInt(JsonObject lhs, JsonObject rhs, String property) {
		return Math.max(Save.getInt(lhs, property), Save.getInt(rhs, property));
	}

	/**
	 * Two nulls count as equal, and a single null never equals a non-null string.
	 */
	public static boolean safeEquals(String lhs, String rhs) {
		if (lhs == null && rhs == null) {
			return true;
		}
		if (lhs != null && rhs == null) {
			return false;
		}
		if (lhs == null) {
			return false;
		}
		return lhs.equals(rhs);
	}

	/**
	 * Adds fromJson's entries to toJson without overwriting: a key already present keeps its
	 * existing value, and the clash is logged.
	 */
	public static void copyProperties(JsonObject fromJson, JsonObject toJson) {
		for (Map.Entry<String, JsonElement> entry : fromJson.entrySet()) {
			String key = entry.getKey();

			if (toJson.has(key)) {
				Log.info("SaveUtil.copyProperties() key conflict.  key=" + key);
				continue;
			}

			JsonElement jsonElement = entry.getValue();
			toJson.add(key, jsonElement);
		}
	}

}
