package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game activity is declared in the manifest, handles the configuration changes that its
 * onConfigurationChanged serves, and its class sets up on the engine's player activity without
 * asking the native lifecycle owner for its lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameActivityTest {

    @Test
    public void isDeclaredAndItsClassInitialises() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = context.getPackageManager().getActivityInfo(
                new ComponentName(context, "com.game.GameActivity"), 0);
        assertNotEquals(0, info.configChanges & ActivityInfo.CONFIG_ORIENTATION);

        Class<?> activity = Class.forName(info.name, true, getClass().getClassLoader());
        assertEquals("com.unity3d.player.UnityPlayerActivity", activity.getSuperclass().getName());
    }
}
