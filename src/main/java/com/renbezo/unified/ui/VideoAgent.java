/*
 * Reward-video ad agent that keeps playback and touch state in public fields while its working
 * methods are native. Loaded UnifiedVivoRewardVideoAd objects sit in an int-keyed sparse array.
 * Flags record showing, auto-play, readiness and click; playState starts at -1 and the touch
 * coordinates at 0. Static helpers read or write these fields or forward to the native instance
 * methods, giving other classes named entry points.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.util.SparseArray;
import android.view.View;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

public class VideoAgent {
    public native void OOOo0O0(AdSession session);

    public native void OOo0o0();

    public native void OOoO0(AdSession session);

    public final native void OOoOOo();

    public native void Oooo0O(AdSession session);

    public final native void o0O0O0o(View view, float x, float y);

    public native void o0OOooOO(AdSession session, AdHost callback);

    public final native View o0Oo0o();

    public final native String oO0o0O0(UnifiedVivoRewardVideoAd ad, boolean flag, AdSession session);

    public native boolean oo0OO0();

    public native void ooO0ooO();

    public final native void ooooooo(AdSession session, boolean flag, String message);


    /**
     * Defaults: not showing, auto-play on, ready, not clicked.
     */
    public boolean isShowing = false;
    public boolean isAutoPlay = true;
    /**
     * -1 at construction; no Java code in this class changes it.
     */
    public int playState = -1;
    public float touchX = 0;
    public float touchY = 0;
    public boolean isClicked = false;
    public boolean isReady = true;
    /**
     * Keyed by int; getRewardAds returns this live array, not a copy.
     */
    public SparseArray<UnifiedVivoRewardVideoAd> rewardAds = new SparseArray<>();

    static {
        mFSNf.classesInit0(162);
    }

    /**
     * Writes the flag and returns the value written; setReady, setTouchX, setTouchY and setClicked
     * follow the same rule.
     */
    public static boolean setAutoPlay(VideoAgent agent, boolean autoPlay) {
        agent.isAutoPlay = autoPlay;
        return autoPlay;
    }

    public static boolean setReady(VideoAgent agent, boolean ready) {
        agent.isReady = ready;
        return ready;
    }

    /**
     * The forwarding helpers add no checks, so passing a null agent throws NullPointerException.
     */
    public static void resetState(VideoAgent agent) {
        agent.OOoOOo();
    }

    /**
     * Passes x and y on unchanged; this helper does not store them in touchX or touchY, which only
     * setTouchX and setTouchY do here.
     */
    public static void handleTouch(VideoAgent agent, View view, float x, float y) {
        agent.o0O0O0o(view, x, y);
    }

    public static float getTouchY(VideoAgent agent) {
        return agent.touchY;
    }

    public static boolean isAutoPlay(VideoAgent agent) {
        return agent.isAutoPlay;
    }

    public static SparseArray getRewardAds(VideoAgent agent) {
        return agent.rewardAds;
    }

    /**
     * Forwards to the native oO0o0O0 with all arguments unchanged and returns its String.
     */
    public static String getAdSource(VideoAgent agent, UnifiedVivoRewardVideoAd ad, boolean flag, AdSession session) {
        return agent.oO0o0O0(ad, flag, session);
    }

    public static float setTouchY(VideoAgent agent, float y) {
        agent.touchY = y;
        return y;
    }

    public static boolean isReady(VideoAgent agent) {
        return agent.isReady;
    }

    /**
     * Forwards session, flag and message to the native ooooooo, which returns nothing.
     */
    public static void reportResult(VideoAgent agent, AdSession session, boolean flag, String message) {
        agent.ooooooo(session, flag, message);
    }

    public static float setTouchX(VideoAgent agent, float x) {
        agent.touchX = x;
        return x;
    }

    public static boolean setClicked(VideoAgent agent, boolean clicked) {
        agent.isClicked = clicked;
        return clicked;
    }

    /**
     * Returns the View produced by the native o0Oo0o, which can be null.
     */
    public static View getAdView(VideoAgent agent) {
        return agent.o0Oo0o();
    }

    public static float getTouchX(VideoAgent agent) {
        return agent.touchX;
    }
}
