/*
 * Runs DeviceUtils against Robolectric's application context. One test installs a package record
 * with a chosen version code and reads the code back. The other checks that the reported physical
 * screen size equals the width and height from the resource display metrics.
 */
package com.galdavik.utils;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsTheAppVersionCode() throws Exception {
        // Starts from the package's own info, so installPackage replaces the record that
        // getAppVersionCode later finds under the same package name.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.setLongVersionCode(42);
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(42, DeviceUtils.getAppVersionCode(context));
    }

    @Test
    public void blankWindowServiceNameFallsBackToTheDisplaySize() {
        Pair<Integer, Integer> size = DeviceUtils.getPhysicalScreenSize(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rules out a match of two zero-sized pairs, which would pass the equality check without
        // showing anything.
        assertTrue(metrics.widthPixels > 0);
        assertEquals(Pair.create(metrics.widthPixels, metrics.heightPixels), size);
    }
}
