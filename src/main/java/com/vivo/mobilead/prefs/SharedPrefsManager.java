/*
 * Lazily creates one process-wide instance using double-checked locking; `volatile` ensures other
 * threads see a fully built object. The preferences file is opened in private mode through the
 * `AdManager` context.
 */
package com.vivo.mobilead.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.manager.AdManager;

import app.crypto.StringDecoderA;

public class SharedPrefsManager {
    private volatile static SharedPrefsManager instance;
    private SharedPreferences prefs;

    private SharedPrefsManager() {
        // If no context exists at first use, `prefs` stays null for the lifetime of this single
        // instance.
        if (AdManager.getInstance().getContext() == null) return;

        prefs = AdManager.getInstance().getContext().getSharedPreferences(StringDecoderA.decode(new byte[]{}, 220),
                Context.MODE_PRIVATE);
    }

    public static SharedPrefsManager getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsManager.class) {
                if (instance == null) {
                    instance = new SharedPrefsManager();
                }
            }
        }
        return instance;
    }

    public void flush() {

    }
}
