/*
 * Static helpers read one key from an org.json object and fall back to a default when the object
 * is null or the key is missing or can't be converted: "" for strings, null for objects and
 * arrays, and 0 for numbers unless a default is passed.
 */
package com.vivo.ic.jsonparser;

import org.json.JSONArray;
import org.json.JSONObject;

/** Null-safe reads from a JSON object: a missing key or object gives the default. */
public class JsonParserUtil {

    public static String getString(String key, JSONObject json) {
        return json == null ? "" : json.optString(key, "");
    }

    public static JSONObject getObject(String key, JSONObject json) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONArray getJSONArray(String key, JSONObject json) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static int getInt(String key, JSONObject json) {
        return getInt(key, json, 0);
    }

    public static int getInt(String key, JSONObject json, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long getLong(String key, JSONObject json) {
        return json == null ? 0L : json.optLong(key, 0L);
    }

    public static float getFloat(String key, JSONObject json) {
        // The value is read as a double and narrowed to float, so large or finely precise numbers
        // come back rounded.
        return json == null ? 0f : (float) json.optDouble(key, 0d);
    }
}
