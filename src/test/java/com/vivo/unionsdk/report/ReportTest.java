/*
 * Checks that StatsReporter.reportWithDefaults adds default entries to the caller's own map in
 * place. The send runs off the test thread, where it fails with a MalformedURLException that ends
 * up in the log.
 */
package com.vivo.unionsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.net.MalformedURLException;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportTest {
    /** The defaults' keys and the report URL are blank hidden strings: the defaults share one key, the send fails at the URL. */
    @Test
    public void eventKeepsItsParamsGainsDefaultsUnderTheBlankHiddenKeyAndTheBlankHiddenUrlDropsTheSend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("1", "login");

        StatsReporter.reportWithDefaults(params, app);

        assertEquals("login", params.get("1"));
        assertTrue(params.containsKey(""));
        // The defaults share the one blank key, so one caller entry plus one default gives a size
        // of 2.
        assertEquals(2, params.size());
        Throwable failure = null;
        // The send runs on another thread, so the log is polled up to 100 times at 50 ms, about
        // five seconds, for an entry with a throwable.
        for (int i = 0; i < 100 && failure == null; i++) {
            Thread.sleep(50);
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.throwable != null) {
                    failure = item.throwable;
                }
            }
        }
        assertTrue(failure instanceof MalformedURLException);
    }
}
