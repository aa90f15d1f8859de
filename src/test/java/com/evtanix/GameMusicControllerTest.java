package com.evtanix;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameMusicControllerTest {

    /**
     * Every process name contains the blank hidden process filter, so init logs and returns
     * before the float ball, the music and the lifecycle hooks (which would reach the native
     * AdManager.getInstance()).
     */
    @Test
    public void blankProcessFilterStopsInitBeforeTheMusicStarts() {
        GameMusicController controller = new GameMusicController();
        controller.init(RuntimeEnvironment.getApplication());
        controller.init(RuntimeEnvironment.getApplication());
    }
}
