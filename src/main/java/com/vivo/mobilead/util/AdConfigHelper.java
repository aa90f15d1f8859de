package com.vivo.mobilead.util;

/**
 * The ad SDK's settings from its server and from the media app (ids, channel, user agent, device
 * ids, switches). Nothing in this project hands them in, so each keeps its default: empty text,
 * switches off, no requests counted.
 */
public class AdConfigHelper {
    private static final AdConfigHelper INSTANCE = new AdConfigHelper();

    private AdConfigHelper() {
    }

    public static AdConfigHelper getInstance() {
        return INSTANCE;
    }

    public boolean isExternalCacheAllowed() {
        return false;
    }

    public String getUserAgent() {
        return "";
    }

    public boolean isPosInfoEnabled() {
        return false;
    }

    public String getAppVersion() {
        return "";
    }

    public String getOthers() {
        return "";
    }

    public String getGadi() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getOaid() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getMediaId() {
        return "";
    }

    public int getRequestCount() {
        return 0;
    }

    public boolean isRestricted() {
        return false;
    }

    public boolean isPermitted() {
        return false;
    }
}
