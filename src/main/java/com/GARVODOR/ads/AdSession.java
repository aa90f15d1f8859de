package com.GARVODOR.ads;

import android.support.util.mFSNf;
import android.util.ArrayMap;

import com.renbezo.core.nativead.AdBase;
import com.telvirix.NativeBridge;

import app.crypto.ByteStringDecrypter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Mutable state for one ad session. Most fields are public and also have native accessors, so
 * direct writes and native calls touch the same values.
 */
public class AdSession implements Serializable {
    /**
     * These codes are not sequential (1, 3, 4, 5, 6, 8, 10) and not final. Compare against these
     * fields, not literal numbers.
     */
    public static int STATE_READY = 3;
    public static int STATE_REQUESTING = 8;
    public static int STATE_SHOWN = 6;
    public static int STATE_FAILED = 5;
    public static int STATE_LOADED = 10;
    public static int STATE_CLOSED = 4;
    public static int STATE_CLICKED = 1;

    /**
     * Static, so one value is shared by every session.
     */
    public static long baseTime;
    public AdCodeMapper codeMapper;
    public AdReadyCallback readyCallback;
    public AdTickListener tracker;
    public AdEventListener eventListener;
    public boolean loaded;
    /**
     * Starts at IDLE. This enum is a separate value from the int state codes above.
     */
    public AdStatus status = AdStatus.IDLE;
    /**
     * Stays null when the session is built with the no-argument constructor.
     */
    public HashMap<String, String> extras = null;
    public boolean paused = false;
    public boolean reported = false;
    public boolean closedFlag = false;
    public boolean autoRefresh = true;
    public boolean fullscreen = false;
    public String placement = "";
    public AdLifecycleListener lifecycleListener = null;
    public boolean muted = false;
    public boolean rewarded = false;
    public boolean clicked = false;
    public boolean expired = false;
    public int impressions = 0;
    public AdInfo adInfo = null;
    /**
     * Starts null, unlike the string fields, which start as empty strings.
     */
    public ArrayMap<String, String> headers = null;
    public long requestTime = 0;
    public long showTime = 0;
    public int loadCount = 0;
    public int clicks = 0;
    public boolean allowClose = true;
    public String sessionId = "";
    public String category = "";
    public int errors = 0;
    public boolean cacheEnabled = true;
    public boolean destroyed = false;
    public boolean showing = false;
    public boolean timedOut = false;
    /**
     * errorCode, height and width start at -1, so an unset value can be told apart from a real 0.
     */
    public int errorCode = -1;
    public int height = -1;
    public String language = "";
    public int width = -1;
    public String userAgent = "";
    public int timeoutSeconds = 0;
    public boolean visible = true;
    public boolean preloaded = false;
    /**
     * Left at 0 by the no-argument constructor. The map constructor fills it from a parsed
     * setting.
     */
    public int configValue;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(311);
    }

    /**
     * Records the construction time from the native clock. extras stays null and configValue stays
     * 0.
     */
    public AdSession() {
        requestTime = NativeBridge.currentTime();
    }

    /**
     * Stores the caller's map itself without copying it, so later changes the caller makes are
     * seen here.
     */
    public AdSession(HashMap<String, String> extras) {
        this.extras = extras;
        // One parsed setting seeds both loadCount and configValue. parseSetting is an instance
        // method, and extras is already assigned when it runs.
        loadCount = configValue = parseSetting(ByteStringDecrypter.decrypt(new byte[]{75, 108, 52, 47, 83, 122, 53, 78, 10}, 89));
        // Taken after the setting is parsed, so any parsing time falls before this timestamp.
        requestTime = NativeBridge.currentTime();
    }

    /**
     * Static, so events can be reported without a session instance.
     */
    public static native void report(String locationId, AdStatus status, String message);

    public native void setPlacement(String value);

    public native int getClicks();

    public native void trackClick();

    public native void onAdLoaded(AdBase adBase);

    public native void stopTimer();

    public native void resetTimer();

    public native boolean isSameSession(AdSession adSession);

    public native boolean isExpired();

    /**
     * Declared final, like putExtra, notifyReady and getStatusName, so subclasses cannot override
     * these four.
     */
    public final native void finishLoad(boolean success, int code);

    public native String getPlacement();

    public final native void putExtra(String key, String value);

    public native void putHeader(String key, String value);

    public native void reportImpression();

    public native void trackImpression();

    public native void startTimer();

    public native void reportEvent(String first, String second, String third, String fourth);

    public native String getClickUrl();

    public native void reportError(String key, String value);

    public native void setEnabled(boolean enabled);

    public native void setAdInfo(AdInfo info);

    public native String getSlotName();

    public native void setErrorCode(int code);

    public native void setHeight(int value);

    public native int parseSetting(String key);

    public native int getImpressions();

    public native void parseFlags();

    public native int getLoadCount();

    public native boolean isLoaded();

    public native String getSessionId();

    public native String getCategory();

    public native void setStatus(AdStatus adStatus);

    public native void markShown();

    public native void setSessionId(String value);

    public native void setFastLoad(boolean enabled);

    public native String getLanguage();

    public native void setCategory(String value);

    public native void trackEvent(String key, String value);

    public native void markClosed();

    public native void markClicked();

    public native boolean isShowing();

    public final native String getStatusName(AdStatus adStatus);

    public native String getUserAgent();

    public native ArrayMap<String, String> getHeaders();

    public native void destroy();

    public native boolean isDestroyed();

    public native int getWidth();

    public native String getUnitName();

    public native void onShowStart();

    public final native void notifyReady();

    public native boolean isMuted();

    public native void setWidth(int value);

    public native void onLoadStart();

    public native HashMap<String, String> buildParams(AdStatus adStatus);

    public native void markFailed();

    public native void setLanguage(String value);

    public native void setExtras(HashMap<String, String> values);

    public native int getStateCode();

    public native void markTimedOut();

    public native void markPreloaded();

    public native void setTimeoutSeconds(int value);

    public native void setImpressions(int value);

    public native int getErrors();

    public native void logEvent(String key, String value);

    public native void setMuted(boolean value);

    public native HashMap<String, String> getExtras();

    public native void clearHeaders();

    public native boolean isRewarded();

    public native void onShowEnd();

    public native int getTimeoutSeconds();

    public native void onClose();

    public native void copyFrom(AdSession adSession);

    public native void setEventListener(AdEventListener listener);

    public native String getErrorMessage();

    public native void mergeFrom(AdSession adSession);

    public native void setErrors(int value);

    public native String getSetting(String key);

    public native void setClicks(int value);

    public native int getErrorCode();

    public native void setReadyCallback(AdReadyCallback adReadyCallback);

    public native int lookup(int remoteCode);

    public native String getStatusText();

    public native void setRewarded(boolean value);

    public native int getHeight();

    public native void setFullscreen(boolean value);

    public native boolean isFullscreen();

    public native boolean hasSetting(String key);

    public native String getAdType();

    public native String getRequestId();

    public native void onRequest();

    public native String getDescription();

    public native void trackDetail(String first, String second, String third, String fourth);

    public native void onTimeout();

    public native int getIntSetting(String key, int defaultValue);

    public native void release();

    public native boolean isAutoRefresh();
}
