/*
 * Checks that building a SwingLayout with scale 1 throws NullPointerException, because its blank
 * panel image names match no bitmap.
 */
package com.vivo.mobilead.unified.base.view.card;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwingLayoutTest {

    @Test
    public void swingLayoutWithBlankPanelImageNamesFindsNoBitmapAndFailsToBuild() {
        assertThrows(NullPointerException.class,
                () -> new SwingLayout(RuntimeEnvironment.getApplication(), 1f));
    }
}
