/*
 * Keeps string config values in a private SharedPreferences file. Every construction makes a new
 * wrapper over the same file.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** The server config the SDK keeps between runs, as strings by key. */
public class ConfigStore {
    private static final String PREFS = "unionsdk_server_config";
    private final SharedPreferences prefs;

    public ConfigStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * All entries go through one editor and one apply, so readers see the whole batch together. A
     * null value removes its key.
     */
    public void putAll(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
