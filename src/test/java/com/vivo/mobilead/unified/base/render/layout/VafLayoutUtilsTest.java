/*
 * Checks VafLayoutUtils' banner size table, scale ratio and rectangle parsing on the 360×640 dp
 * mdpi screen set by the qualifiers, where one dp is one pixel. The scale ratio is the requested
 * express width over the 360 dp screen width, with the width kept between 240 and 360. A 100 dp
 * request is raised to 240 and gives 240/360 ≈ 0.667. A 500 dp request is capped at 360 and gives
 * 1.0. Parameters with no width, or null parameters, also give 1.0.
 */
package com.vivo.mobilead.unified.base.render.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-mdpi")
public class VafLayoutUtilsTest {

    @Test
    public void scaleRatioClampsTheExpressWidthBetweenBannerAndScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Type 7 has its own size, 131×292, while a type with no entry, such as 99, falls back to
        // 240×210.
        assertArrayEquals(new int[]{131, 292}, VafLayoutUtils.getBannerSize(7));
        assertArrayEquals(new int[]{240, 210}, VafLayoutUtils.getBannerSize(99));
        assertEquals(1.0f, VafLayoutUtils.getScaleRatio(new AdParams.Builder("1").build(), context, 1), 1e-6);
        AdParams narrow = new AdParams.Builder("1").setNativeExpressWidth(100).build();
        assertEquals(240f / 360f, VafLayoutUtils.getScaleRatio(narrow, context, 1), 1e-6);
        AdParams wide = new AdParams.Builder("1").setNativeExpressWidth(500).build();
        assertEquals(1.0f, VafLayoutUtils.getScaleRatio(wide, context, 1), 1e-6);
        assertEquals(1.0f, VafLayoutUtils.getScaleRatio(null, context, 1), 1e-6);
    }

    @Test
    public void parseRectWithBlankHiddenMarkersReadsOneValuePerCharacter() {
        // Blank separator and suffix: "[1234]" splits into four one-character values.
        assertNotNull(VafLayoutUtils.parseRect(null, "[1234]"));
        // Two characters give two values, too few for a rectangle, and in "[12x4]" the 'x' is not
        // a number, so both give null.
        assertNull(VafLayoutUtils.parseRect(null, "[12]"));
        assertNull(VafLayoutUtils.parseRect(null, "[12x4]"));
    }
}
