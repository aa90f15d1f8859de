/*
 * Abstract base for one ad network. It holds agent objects for splash, banner, interstitial,
 * reward video, message and init handling, along with a delay value for loading. Each subclass
 * must supply getName and checkAD. Lifecycle, load, open, close and touch methods are declared
 * native and are passed the shared AdSession and AdHost types.
 */
package com.GARVODOR.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;
import android.view.MotionEvent;

import com.renbezo.core.nativead.NativeAd;

import agent.BaseBannerAgent;
import agent.BaseInitAgent;
import agent.BaseIntersitialAgent;
import agent.BaseMsgAgent;
import agent.BaseRewardVideoAgent;
import agent.BaseSplashAgent;

public abstract class AdPlatform {
    /**
     * Set while fields are initialised, before any subclass constructor body runs. If a subclass
     * overrides getLogTag, that override runs before the subclass's own fields are assigned.
     */
    public String TAG = getLogTag();
    public BaseSplashAgent baseSplashAgent;

    public BaseBannerAgent baseBannerAgent;
    public BaseIntersitialAgent baseIntersitialAgent;
    public BaseRewardVideoAgent baseRewardVideoAgent;
    public BaseMsgAgent baseMsgAgent;
    public BaseInitAgent baseInitAgent;

    /**
     * Private and starts at 0, so subclasses reach it only through the getter and setter.
     */
    private int delayLoadAdTime = 0;

    static {
        mFSNf.classes2Init0(341);
    }

    /**
     * Each concrete network must return its own name.
     */
    public abstract String getName();

    public native String getLogTag();

    public native int getDelayLoadAdTime();

    public native void setDelayLoadAdTime(int delayLoadAdTime);

    public native boolean init(Activity a);

    public native void applicationAttachBaseContext(Application application, Context context);

    public native void applicationOnCreate(Application application);

    public native boolean onBackPressed();

    public native void openSplash(String id, String code, String groupId, String groupCode);

    public native void dispatchTouchEvent(MotionEvent motionEvent);

    public native void loadAdSource(AdExtras extras);

    public native void loadAD(AdSession ad);

    /**
     * Abstract, so every subclass decides how to check a session for its network.
     */
    public abstract void checkAD(AdSession ad);

    public native void loadAndShowAD(AdSession ad);

    public native void clearTimeOutAd(AdSession ad);

    public native void closeAD(AdSession ad);

    public native void openAD(AdSession ad, AdHost host);

    public native NativeAd getNativeAd(AdSession ad);

    private native void a(String key, AdSession ad);

    public native void onResume();

    public native void onPause();

    public native void onDestroy();

}
