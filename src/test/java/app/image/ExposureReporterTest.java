/*
 * Tests ExposureReporter's report interval, its setting lookup from an ad session, the JSON tree
 * it builds from a view hierarchy and its bitmap encoding. The interval and last report time are
 * static atomics, so each test sets them itself.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import ad.AdContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExposureReporterTest {

    @Test
    public void reportsAtMostOncePerInterval() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        ExposureReporter.reportIntervalMs.set(60_000);
        // The last report is 1 s old with a 60 s interval, so no report is made and the time stays
        // as set.
        ExposureReporter.lastReportTime.set(now - 1_000);
        ExposureReporter.scheduleReport(view, new AdContext(), 0, "{}", "", null);
        assertEquals(now - 1_000, ExposureReporter.lastReportTime.get());

        // The last report is now 61 s old, past the interval, so reporting stamps the current
        // time.
        ExposureReporter.lastReportTime.set(now - 61_000);
        ExposureReporter.scheduleReport(view, new AdContext(), 0, "{}", "", null);
        assertTrue(ExposureReporter.lastReportTime.get() >= now);
    }

    @Test
    public void settingComesFromTheSessionUnderTheTokensKey() throws Exception {
        AdContext ad = new AdContext();
        ad.token = "tok";
        // With no session the setting is "".
        assertEquals("", ExposureReporter.fetchSetting("", ad));
        // The session maps the token to the setting's JSON text.
        ad.session = new JSONObject().putOpt("tok", "{\"a\":1}");
        // the config key is hidden and blank, so the key is the token alone
        assertEquals("{\"a\":1}", ExposureReporter.fetchSetting("", ad));
    }

    @Test
    public void viewTreeWithBlankKeysHoldsEachLevelsChildrenUpToTheRoot() throws Throwable {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout ad = new FrameLayout(RuntimeEnvironment.getApplication());
        ad.addView(new View(RuntimeEnvironment.getApplication()));
        root.addView(ad);
        root.addView(new View(RuntimeEnvironment.getApplication()));

        // The ad view has one child, so one entry comes back.
        JSONArray children = ExposureReporter.collectViewJson(ad, null);
        assertEquals(1, children.length());
        JSONObject tree = ExposureReporter.buildViewTree(ad, children, null);
        // every key is the blank hidden string, so each level keeps only its children under ""
        JSONArray siblings = tree.getJSONArray("");
        // The root holds two children: the ad frame and a plain view.
        assertEquals(2, siblings.length());
        assertEquals(1, siblings.getJSONObject(0).getJSONArray("").length());
        // The plain view has no children, so it gets no "" entry.
        assertFalse(siblings.getJSONObject(1).has(""));
    }

    @Test
    public void screenshotIsEncodedAsBase64() {
        // Encodes a 4x4 ARGB bitmap with 80 as the first argument. The check is only that the
        // result decodes to a non-empty byte array.
        String encoded = ExposureReporter.encodeBitmap(80, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertTrue(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT).length > 0);
    }
}
