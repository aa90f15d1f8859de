/*
 * Checks PrivicyHelper's consent gate by storing a version code and a checked flag through
 * SharedPrefsUtils before calling check. When the stored code equals the current app version, the
 * confirm listener runs on every check. When it differs, check reaches its dialog, which here
 * throws a resource lookup exception before the listener runs.
 */
package com.galdavik.views;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;

import com.galdavik.utils.DeviceUtils;
import com.galdavik.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivicyHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts confirm callbacks across every check within one test.
     */
    private final AtomicInteger confirmed = new AtomicInteger();

    private void check() {
        // A new helper for each call, so anything that carries over from one call to the next
        // comes from the stored preferences.
        new PrivicyHelper(context).setConfirmClickListener(confirmed::incrementAndGet).check();
    }

    @Test
    public void consentGivenForThisVersionIsNotAskedAgain() {
        SharedPrefsUtils.put(context, "privacy_version_code", DeviceUtils.getAppVersionCode(context));
        SharedPrefsUtils.put(context, "privacy_checked", true);
        check();
        check();
        // Two checks give two confirmations, with no dialog between them.
        assertEquals(2, confirmed.get());
    }

    @Test
    public void consentForAnotherVersionAsksAgainButTheBlankLayoutNameStopsTheDialog() {
        // Adding one makes sure the stored code differs from the running version.
        SharedPrefsUtils.put(context, "privacy_version_code", DeviceUtils.getAppVersionCode(context) + 1);
        SharedPrefsUtils.put(context, "privacy_checked", true);
        try {
            check();
            fail("the dialog's layout is looked up by a blank name");
        } catch (Resources.NotFoundException expected) {
            assertEquals(0, confirmed.get());
        }
    }
}
