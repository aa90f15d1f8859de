package com.evtanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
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
    public void blankProcessFilterStopsInitBeforeTheMusicStarts() throws Exception {
        GameMusicController controller = new GameMusicController();
        controller.init(RuntimeEnvironment.getApplication());

        Field isInit = GameMusicController.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        assertFalse(isInit.getBoolean(controller));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
