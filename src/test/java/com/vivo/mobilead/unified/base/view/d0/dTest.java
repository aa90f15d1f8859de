/*
 * Builds d around a recording VideoAdView under two faked active networks, and expects play() zero
 * times on mobile and once on Wi-Fi. It then installs a MediaListener and fires the player's
 * VideoListener by hand. The test checks which MediaListener calls come out and in what order,
 * including how a null error is reported.
 */
package com.vivo.mobilead.unified.base.view.d0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.ErrorInfo;
import video.VideoAdView;
import video.VideoListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class dTest {

    /**
     * Records the listener it is given and counts play() calls, still passing both to VideoAdView,
     * so the test can fire player events itself.
     */
    static class Player extends VideoAdView {
        VideoListener listener;
        int plays;

        Player(Context context) {
            super(context);
        }

        @Override
        public void setVideoListener(VideoListener listener) {
            this.listener = listener;
            super.setVideoListener(listener);
        }

        @Override
        public void play() {
            plays++;
            super.play();
        }
    }

    /**
     * Turns each MediaListener call into a short word in seen; errors carry their code so the code
     * given for a null error can be checked.
     */
    static class Events implements MediaListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onVideoStart() { seen.add("start"); }
        @Override public void onVideoPlay() { seen.add("play"); }
        @Override public void onVideoPause() { seen.add("pause"); }
        @Override public void onVideoCompletion() { seen.add("complete"); }
        @Override public void onVideoCached() { seen.add("cached"); }
        @Override public void onVideoError(VivoAdError error) { seen.add("error " + error.getCode()); }
    }

    /**
     * Replaces the application's active network with a connected one of the given
     * ConnectivityManager type through the Robolectric shadow.
     */
    private static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void playsAtOnceOnlyOnAWirelessLanAndForwardsThePlayerEvents() {
        Application app = RuntimeEnvironment.getApplication();
        network(ConnectivityManager.TYPE_MOBILE);
        Player onMobile = new Player(app);
        // With a mobile network active, constructing d is expected to leave the player unplayed.
        new d(app, onMobile, "ad", "req", "src", null);
        assertEquals(0, onMobile.plays);

        network(ConnectivityManager.TYPE_WIFI);
        Player onWifi = new Player(app);
        // The same construction on a Wi-Fi network is expected to call play() exactly once.
        d view = new d(app, onWifi, "ad", "req", "src", null);
        assertEquals(1, onWifi.plays);

        Events events = new Events();
        view.setMediaListener(events);
        onWifi.listener.onVideoStart(onWifi);
        onWifi.listener.onVideoPause(onWifi);
        // A null error is expected to come out as code -1, while a real ErrorInfo keeps its code
        // 7.
        onWifi.listener.onVideoError(onWifi, null);
        onWifi.listener.onVideoError(onWifi, new ErrorInfo(7, "x"));
        onWifi.listener.onVideoComplete(onWifi);
        // onVideoPlay and onVideoCached are never fired here, so only the five fired events
        // appear, in firing order.
        assertEquals("[start, pause, error -1, error 7, complete]", events.seen.toString());
    }
}
