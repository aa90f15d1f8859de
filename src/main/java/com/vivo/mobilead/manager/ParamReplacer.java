package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The macro values put into ad links, kept in the SDK's preferences: loaded once when a network
 * is first there, and read again on refresh.
 */
public class ParamReplacer {
    private static final String PREFS_NAME = "ad_link_params";
    private static final ParamReplacer INSTANCE = new ParamReplacer();
    private final Map<String, String> params = new ConcurrentHashMap<>();
    private volatile boolean loaded;

    public static ParamReplacer getInstance() {
        return INSTANCE;
    }

    public static String replace(String link, String key, String value) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(key) || value == null) {
            return link;
        }
        return link.replace(key, value);
    }

    public void loadParams() {
        if (!loaded) {
            refreshParams();
        }
    }

    public void refreshParams() {
        Context context = AdManager.getInstance().getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        params.clear();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        loaded = true;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** Records a failure met while preparing a request's parameters (the report service is not part of this project: it is logged). */
    public void reportError(Throwable error, boolean encrypting, String appId, String posId, String eventId) {
        LogUtil.warn("ParamReplacer", appId + "/" + posId + "/" + eventId + " (" + encrypting + ")", error);
    }
}
