/*
 * Drives a VideoPlayerView through one failed load, one cached load and a pause and resume, and
 * records each callback the view reports in the shared events list. The view delivers its
 * callbacks through the main looper. waitFor therefore idles that looper in 20 ms steps until the
 * wanted event appears or 15 s pass. It returns quietly on timeout, so a missing event only shows
 * up in the final list comparison. The two ad models differ only in their image URL, and both
 * report a video duration of 1.
 */
package com.vivo.mobilead.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;
import com.vivo.mobilead.cache3.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerViewTest {

    /**
     * Filled only by the callback set in the test and read by waitFor and the final assertion;
     * JUnit makes a new test instance per method, so it starts empty.
     */
    private final List<String> events = new ArrayList<>();

    private void waitFor(String event) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!events.contains(event) && System.currentTimeMillis() < end) {
            // Runs whatever has been posted to the main looper, so callbacks delivered there can
            // add their events; the sleep leaves time for background work between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Every getter not overridden here keeps the base class's behaviour; only the single image URL
     * and the duration of 1 are set.
     */
    private static AdModel ad(final String imageUrl) {
        final AdMaterial material = new AdMaterial() {
            @Override
            public List<String> getImageUrls() {
                return Collections.singletonList(imageUrl);
            }
        };
        final AdSettings settings = new AdSettings() {
            @Override
            public int getVideoDuration() {
                return 1;
            }
        };
        return new AdModel() {
            @Override
            public AdMaterial getAdMaterial() {
                return material;
            }

            @Override
            public AdSettings getSettings() {
                return settings;
            }
        };
    }

    // The GIF suffix is a blank hidden string, so a cached image comes as GIF bytes and the still-image
    // prepare is not reached; an uncached one fails (the fetch's method name is blank too) with 40214.
    @Test
    public void statesReachListener_blankHiddenGifSuffixSkipsPrepare() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Both AdManager singletons, the cache one imported above and the manager one named in
        // full, are initialised with the application before the view is built.
        com.vivo.mobilead.manager.AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        String cached = "http://127.0.0.1:1/cached.png";
        // Seeds three bytes under the cached URL, so the second setAdData finds the image without
        // a fetch.
        AdManager.getInstance().putToSession1(cached, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication());
        view.setMediaCallback(new Session() {
            public void onVideoPrepared() { events.add("prepared"); }
            public void onVideoStart() { events.add("start"); }
            public void onVideoPause() { events.add("pause"); }
            public void onVideoResume() { events.add("resume"); }
            public void onVideoProgress(long position, long duration) { }
            public void onVideoDuration(int duration) { }
            public void onVideoCompletion() { events.add("complete"); }
            public void onVideoStop() { }
            public void onVideoError(int what, int extra, String message) { events.add("error " + what); }
        });

        // The uncached URL goes first, so its 40214 error is the first recorded event, before any
        // playback call.
        view.setAdData(ad("http://127.0.0.1:1/missing.png"));
        waitFor("error 40214");
        view.setAdData(ad(cached));
        view.startPlayback();
        waitFor("start");
        view.pause();
        waitFor("pause");
        view.resume();
        // Waits for "complete" rather than "resume", because with the one-unit duration playback
        // ends soon after resuming; the final list still requires "resume" before "complete".
        waitFor("complete");
        // The duration of 1 in the settings comes back from getDuration as 1000.
        assertEquals(1000, view.getDuration());
        // No "prepared" entry is expected, which matches the skipped still-image prepare.
        assertEquals(java.util.Arrays.asList("error 40214", "start", "pause", "resume", "complete"), events);
    }
}
