/*
 * Pins that constructing a NativeAdView with the int argument 1 in a bare application throws
 * StringIndexOutOfBoundsException.
 */
package com.vivo.mobilead.unified.base.view.item;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdViewTest {

    @Test
    public void iconItemWithABlankTitleColourStopsInItsConstructor() {
        Application app = RuntimeEnvironment.getApplication();
        // assertThrows fails the test if construction completes without throwing.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new NativeAdView(app, 1));
    }
}
