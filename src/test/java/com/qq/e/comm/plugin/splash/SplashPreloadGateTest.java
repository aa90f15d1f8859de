/*
 * Checks that SplashPreloadGate lets the first preload for a position through, then blocks it
 * until the stored preload time is older than the configured interval.
 */
package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.image.ActivityTracker;
import app.image.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashPreloadGateTest {

    @Test
    public void firstCallPassesThenWaitsForTheInterval() {
        // The tracker is started with the application before any gate call.
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        SplashConfig.preloadIntervals.put("pos", 600L);
        assertTrue(SplashPreloadGate.shouldPreload("pos"));
        // The pass just made records the current time, so an immediate second call is inside the
        // 600 s window.
        assertFalse(SplashPreloadGate.shouldPreload("pos"));
        // A preload recorded more than 600 s ago lets the next one through.
        SharedPrefsHelper.putLongPref("preloadTimepos", System.currentTimeMillis() - 601_000L);
        // The time stored is 601 s ago, one second beyond the 600 s interval set above.
        assertTrue(SplashPreloadGate.shouldPreload("pos"));
        assertFalse(SplashPreloadGate.shouldPreload("pos"));
    }
}
