package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.Map;

/** The game's settings for the SDK; they travel to the client as a map of strings. */
public class VivoConfigInfo {
    private static final String KEY_APP_TYPE = "appType";
    private static final String KEY_PROCESS_NAME = "processName";
    private static final String KEY_PASS_PRIVACY = "passPrivacy";
    private static final String KEY_SELF_CHECK = "selfCheck";

    private int appType = -1;
    private String processName;
    private boolean passPrivacy = true;
    private boolean selfCheck = true;
    private InitCallback initCallback;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /** The process the SDK runs in; empty means the app's main process. */
    public String getProcessName() {
        return processName;
    }

    public boolean isPassPrivacy() {
        return passPrivacy;
    }

    public boolean isSelfCheck() {
        return selfCheck;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public void appendToMap(Map<String, String> map) {
        map.put(KEY_APP_TYPE, String.valueOf(appType));
        if (processName != null) {
            map.put(KEY_PROCESS_NAME, processName);
        }
        map.put(KEY_PASS_PRIVACY, String.valueOf(passPrivacy));
        map.put(KEY_SELF_CHECK, String.valueOf(selfCheck));
    }

    public void fromMap(Map<String, String> map) {
        if (map == null) {
            return;
        }
        String value = map.get(KEY_APP_TYPE);
        if (!TextUtils.isEmpty(value)) {
            try {
                appType = Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
                // keeps the type it had
            }
        }
        if (map.containsKey(KEY_PROCESS_NAME)) {
            processName = map.get(KEY_PROCESS_NAME);
        }
        if (map.containsKey(KEY_PASS_PRIVACY)) {
            passPrivacy = Boolean.parseBoolean(map.get(KEY_PASS_PRIVACY));
        }
        if (map.containsKey(KEY_SELF_CHECK)) {
            selfCheck = Boolean.parseBoolean(map.get(KEY_SELF_CHECK));
        }
    }
}
