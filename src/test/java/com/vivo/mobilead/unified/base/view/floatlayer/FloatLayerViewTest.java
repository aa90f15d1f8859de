/*
 * Exercises the cache3 AdManager's asynchronous load for an empty url, and FloatLayerView's choice
 * of which queued layer to show at a given time. Layers sit in a queue stored under key 2 in the
 * ad's float-layer map, and only two of the three ids get cached data. The listener appends
 * onEvent types, onLayerChanged positions and onLayerVisibility calls to one list so their order
 * can be compared.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.mobilead.cache3.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatLayerViewTest {

    /**
     * Builds an always-enabled layer config with a fixed id, start time and end time.
     */
    private static FloatLayerConfig layer(final String id, final long start, final long end) {
        return new FloatLayerConfig() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public long getStartTime() {
                return start;
            }

            @Override
            public long getEndTime() {
                return end;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
    }

    @Test
    public void aLoadWithNoAddressIsAnsweredOnce() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Starting the latch at 2 exposes a duplicate answer: one callback leaves the count at 1,
        // and only a second one would bring it to 0.
        CountDownLatch answers = new CountDownLatch(2);
        AdManager.getInstance().loadAsync("", 1, (url, file) -> answers.countDown());
        // The count is already 1 when loadAsync returns, so the single answer arrives on the
        // calling thread.
        assertEquals(1, answers.getCount());
        // Waiting 500 ms without reaching 0 shows that no second answer followed.
        assertFalse(answers.await(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void layersShowFromTheirStartTimeAndExpireAfterTheirEndTime() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().init(app);
        AdManager.getInstance().putToSession1("a", new ByteArrayInputStream(new byte[]{1}));
        AdManager.getInstance().putToSession1("b", new ByteArrayInputStream(new byte[]{2}));

        AdModel ad = new AdModel();
        LinkedList<FloatLayerConfig> queue = new LinkedList<>();
        queue.add(layer("a", 3, 8));
        queue.add(layer("uncached", 9, 9));
        queue.add(layer("b", 10, 12));
        // Key 2 matches the second argument of every obtainFloatView call below.
        ad.getFloatLayerConfigs().put(2, queue);
        final List<String> events = new ArrayList<>();
        FloatLayerView view = new FloatLayerView(app, false);
        view.setup(ad, null, null, new FloatLayerView.FloatLayerListener() {
            @Override
            public void onLayerEvent(int count, int pos, String adsId) {
            }

            @Override
            public void onLayerChanged(int position) {
                events.add("changed " + position);
            }

            @Override
            public void onEvent(String id, String type) {
                events.add("event " + type);
            }

            @Override
            public void onLayerVisibility(int count, boolean hide) {
                events.add("empty");
            }
        });

        // Time 1 is before a's start of 3, so nothing is shown; at 3 layer a becomes current.
        assertNull(view.obtainFloatView(1, 2, null, true));
        assertNotNull(view.obtainFloatView(3, 2, null, true));
        assertEquals("a", view.getFloatLayerConfigInfo().getId());
        // At 8, a's end time, and at 9, the middle layer's only time, no view comes back; by then
        // a's event and a change at position 2 have been reported.
        assertNull(view.obtainFloatView(8, 2, null, true));
        assertNull(view.obtainFloatView(9, 2, null, true));
        assertEquals("[event a, changed 2]", events.toString());
        assertNull(view.obtainFloatView(10, 2, null, true)); // drops the uncached layer
        // A second call at the same time 10 returns layer b, so reaching b takes two calls.
        assertNotNull(view.obtainFloatView(10, 2, null, true));
        assertEquals("b", view.getFloatLayerConfigInfo().getId());
        // At 13, past b's end of 12, the queue is used up and onLayerVisibility is recorded as
        // empty.
        assertNull(view.obtainFloatView(13, 2, null, true));
        assertEquals("[event a, changed 2, event b, changed 2, empty]", events.toString());
    }
}
