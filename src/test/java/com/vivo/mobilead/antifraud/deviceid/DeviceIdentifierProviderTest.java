package com.vivo.mobilead.antifraud.deviceid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdentifierProviderTest {

    // The vendor names are hidden strings, blank here, so every manufacturer picks the first
    // (bound-service) source; no service connects, so the timed look-up gives up with "".
    @Test
    public void blankVendorNamesPickBoundServiceSource_whichGivesEmptyIdWhenNoServiceConnectsInTime() {
        DeviceIdentifierProvider provider = new DeviceIdentifierProvider(RuntimeEnvironment.getApplication());

        assertEquals("", provider.getIdentifier());
        assertEquals("", new DeviceIdentifierProvider().getIdentifier());
    }
}
