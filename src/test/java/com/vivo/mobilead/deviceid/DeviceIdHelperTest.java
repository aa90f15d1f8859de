package com.vivo.mobilead.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdHelperTest {

    // The vendor names, the support flag and the provider URIs are hidden strings, blank here:
    // "" is part of every manufacturer, so the vendor path is taken; the unset support property
    // reads "" and so counts as supported; no provider answers the blank URIs, so there are no ids.
    @Test
    public void blankHiddenVendorMatchesEveryDevice_soSupportIsOneAndIdsComeFromAbsentProvider() {
        DeviceIdHelper helper = DeviceIdHelper.getInstance();
        helper.setContext(RuntimeEnvironment.getApplication());

        assertEquals(1, helper.getSupportState());
        assertNull(helper.getOaid());
        assertNull(helper.getVaid());
    }
}
