package com.vivo.mobilead.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsCollectorTest {

    // The provider URIs are hidden strings, blank here: no provider answers, so each look-up
    // counts as a failure, and a change the observer hears looks the id up again.
    @Test
    public void idLookUpsThroughBlankHiddenUriCountFailures_andTheObserverLooksAgainOnChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatsCollector collector = StatsCollector.init(app);
        assertNotNull(collector);

        assertNull(collector.fetchId());
        assertEquals(1, StatsCollector.getType0Failure());
        assertEquals(1, StatsCollector.getType8Failure());
        assertEquals(0, StatsCollector.getType8Success());

        app.getContentResolver().notifyChange(Uri.parse(""), null);
        long end = System.currentTimeMillis() + 5000;
        while (StatsCollector.getType8Failure() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(2, StatsCollector.getType8Failure());
    }
}
