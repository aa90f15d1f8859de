/*
 * Checks that AdManager.init ties the host app's lifecycle together. It registers a connectivity
 * receiver, and the activity tracker and app-state manager then follow a Robolectric activity
 * through resume, pause and destroy. The receiver copies the saved link params into ParamReplacer
 * on the first broadcast only, and it goes away once the last activity is destroyed. Two smaller
 * tests check the fixed results of the SDK and platform checks and of the ROM property reader.
 */
package com.vivo.mobilead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.vivo.mobilead.log.RomUtils;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AppStateManager;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.util.sdkcheck.KsSdkChecker;
import com.vivo.mobilead.util.sdkcheck.PlatformChecker;
import com.vivo.mobilead.util.sdkcheck.TtSdkChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostJoinTest {

    @Test
    public void initTracksActivitiesAndListensForTheNetworkUntilTheLastActivityGoes() {
        Application app = RuntimeEnvironment.getApplication();
        // Saved before init so the receiver has a value to load; commit rather than apply makes it
        // visible at once.
        app.getSharedPreferences("ad_link_params", Context.MODE_PRIVATE).edit().putString("__NET__", "wifi").commit();
        AdManager.getInstance().init(app);
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowOf(app).hasReceiverForIntent(connectivity));

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().resume();
        assertEquals("Activity", ActivityTracker.getInstance().getTopActivityName());
        assertTrue(ActivityTracker.getInstance().isTopActivity(activity.get()));
        assertTrue(AppStateManager.getInstance().isForeground());

        // the network is there: the receiver loads the link params once
        app.sendBroadcast(connectivity);
        // Broadcasts are delivered on the main looper, so it must be idled before the params are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wifi", ParamReplacer.getInstance().getParams().get("__NET__"));
        app.getSharedPreferences("ad_link_params", Context.MODE_PRIVATE).edit().putString("__NET__", "4g").commit();
        app.sendBroadcast(connectivity);
        shadowOf(Looper.getMainLooper()).idle();
        // Still "wifi" although the stored value is now "4g": the second broadcast does not reload
        // the params.
        assertEquals("wifi", ParamReplacer.getInstance().getParams().get("__NET__"));

        activity.pause();
        assertTrue(ActivityTracker.getInstance().isPaused());
        assertFalse(AppStateManager.getInstance().isForeground());
        // Destroying the only tracked activity clears the top name to "" and unregisters the
        // connectivity receiver.
        activity.stop().destroy();
        assertEquals("", ActivityTracker.getInstance().getTopActivityName());
        assertFalse(shadowOf(app).hasReceiverForIntent(connectivity));
    }

    @Test
    public void sdkChecksCompareWithBlankHiddenVersions_standInsReportNone() {
        // Each checker is static and needs no init; all three are expected to return true.
        assertTrue(KsSdkChecker.isKsSdkVersion());
        assertTrue(TtSdkChecker.isTtSdkVersion());
        assertTrue(PlatformChecker.isPlatformMatch());
    }

    @Test
    public void romPropertyWithBlankHiddenReaderClassFallsBackToEmpty() {
        // The caller's default "x" is not returned: a failed read falls back to "" regardless of
        // the default given.
        assertEquals("", RomUtils.getProperty("ro.build.display.id", "x"));
        assertFalse(RomUtils.hasVendorPropertyFlag());
    }
}
