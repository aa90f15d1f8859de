/*
 * A splash screen activity whose creation and back handling are native methods. Each class here
 * calls mFSNf.classes2Init0 with its own number in a static initializer. The Java side only holds
 * view, counter and ad fields. Static accessors let other code read those fields and set adView.
 * Four nested classes each capture the activity: two Runnables, a click listener and an AdHost
 * implementation, all with native callbacks.
 */
package com.syralio;

import android.app.Activity;
import android.os.Bundle;
import android.support.util.mFSNf;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renbezo.core.nativead.NativeAd;
import com.adlib.sdk.api.ads.AdView;
import com.GARVODOR.ads.AdHost;
import com.helper.AdHelper;

public class SplashActivity extends Activity {


    static {
        // Runs during class initialization, which Java completes before any method of this class,
        // native ones included, can be called.
        mFSNf.classes2Init0(675);
    }

    public static final String EMPTY = "";
    public ImageView logoView;
    public LinearLayout skipLayout;
    public LinearLayout bottomLayout;
    public int counter;
    public NativeAd adManager;
    public AdHelper adHelper;
    public AdView adView;

    /**
     * These static accessors take the instance as a parameter, so callers outside it reach each
     * field through one method.
     */
    public static int getCounter(SplashActivity activity) {
        return activity.counter;
    }

    public static ImageView getLogoView(SplashActivity activity) {
        return activity.logoView;
    }

    public static AdView getAdView(SplashActivity activity) {
        return activity.adView;
    }

    public static LinearLayout getBottomLayout(SplashActivity activity) {
        return activity.bottomLayout;
    }

    public static LinearLayout getSkipLayout(SplashActivity activity) {
        return activity.skipLayout;
    }

    public static AdHelper getAdHelper(SplashActivity activity) {
        return activity.adHelper;
    }

    /**
     * Stores adView on the activity and returns the same reference, so assigning and using it fit
     * in one expression.
     */
    public static AdView setAdView(SplashActivity activity, AdView adView) {
        activity.adView = adView;
        return adView;
    }

    public final native void o0o0oO0();

    @Override
    public native  void onBackPressed();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    /**
     * Each nested class keeps a final reference to the activity given at construction, holding it
     * for as long as the object is queued or registered.
     */
    public static class DelayedTask implements Runnable {
        public final SplashActivity activity;
        static {
            mFSNf.classes2Init0(486);
        }

        public DelayedTask(SplashActivity activity) {
            this.activity = activity;
        }
        @Override
        public native void run();
    }
    public static class CountdownTask implements Runnable {
        public final SplashActivity activity;
        static {
            mFSNf.classes2Init0(237);
        }

        public CountdownTask(SplashActivity activity) {
            this.activity = activity;
        }
        @Override
        public native void run();
    }
    public static class SkipClickListener implements View.OnClickListener {
        public final SplashActivity activity;
        static {
            mFSNf.classes2Init0(433);
        }

        public SkipClickListener(SplashActivity activity) {
            this.activity = activity;
        }
        @Override
        public native void onClick(View v);
    }
    /**
     * Implements AdHost so ad code can ask for the activity and hand back a view with a position
     * string; both methods are native.
     */
    public static class AdHostCallback implements AdHost {
        public final SplashActivity activity;
        static {
            mFSNf.classes2Init0(36);
        }

        public AdHostCallback(SplashActivity activity) {
            this.activity = activity;
        }
        @Override
        public native void addADView(View adView, String pos);
        @Override
        public native Activity getActivity();

    }
}
