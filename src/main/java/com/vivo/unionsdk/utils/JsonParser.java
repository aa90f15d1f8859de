/*
 * Wraps JSONObject's opt getters so that a null object or a missing key gives a fixed default
 * (null, 0, 0L or false) instead of an exception.
 */
package com.vivo.unionsdk.utils;

import org.json.JSONObject;

/** Reads a field of a JSON object, with the type's default when it is absent. */
public final class JsonParser {
    private JsonParser() {
    }

    public static String getString(JSONObject object, String key) {
        // Passing null as the fallback makes a missing key give null rather than "".
        return object == null ? null : object.optString(key, null);
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key, 0);
    }

    public static long getLong(JSONObject object, String key) {
        return object == null ? 0L : object.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject object, String key) {
        return object != null && object.optBoolean(key, false);
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }
}
