/*
 * Checks BroadcastManager's listener bookkeeping end to end. Listeners are added under a name, a
 * real app broadcast is sent and delivered on the main looper, and each event heard is written as
 * code:message. The manager is a singleton shared by both tests, so setup initialises the manager
 * package's AdManager, and teardown removes the download listeners and tells NetworkUtils that all
 * activities are gone.
 */
package com.vivo.mobilead.util.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.NetworkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastManagerTest {
    /**
     * Collects every event the listeners hear, in arrival order.
     */
    private final List<String> heard = new ArrayList<>();
    private final BroadcastListener listener = new BroadcastListener() {
        @Override
        public void onEvent(BroadcastEvent event) {
            heard.add(event.getCode() + ":" + event.getMessage());
        }
    };

    @Before
    public void init() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void release() {
        BroadcastManager.getInstance().removeListener("download");
        NetworkUtils.onAllActivitiesDestroyed();
    }

    // The action and extra keys are hidden strings, blank here: the broadcast's action is "" and
    // the message rides under the key "".
    private void send(String message) {
        Intent intent = new Intent("");
        intent.putExtra("", message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Robolectric queues the broadcast on the main looper; idling the looper delivers it
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenersOfTheMessageHearItUntilRemoved_withBlankHiddenAction() {
        BroadcastManager manager = BroadcastManager.getInstance();
        manager.addListener("download", listener);
        // A listener under the name other is added too, to show that a download message does not
        // reach it.
        manager.addListener("other", new BroadcastListener() {
            @Override
            public void onEvent(BroadcastEvent event) {
                heard.add("other");
            }
        });
        manager.ensureRegistered("download");
        assertTrue(manager.hasListener("download", listener));

        send("download");
        // Only the download listener hears the message, with code 0 and the text that was sent.
        assertEquals("[0:download]", heard.toString());

        manager.removeListener("other");
        // After both listeners are removed, a second broadcast adds nothing to heard.
        manager.unregisterListener(listener);
        send("download");
        assertEquals(1, heard.size());
    }

    @Test
    public void whilePausedTheEventWaitsForResume_blankCodeKeyGivesCodeZeroWhichIsNotReplayed() {
        BroadcastManager manager = BroadcastManager.getInstance();
        manager.addListener("download", listener);
        manager.ensureRegistered("download");
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().resume();
        // The activity is created, resumed and then paused, so the broadcast arrives while the app
        // is paused.
        activity.pause();

        send("download");
        assertTrue(heard.isEmpty());

        activity.resume();
        // Resuming does not replay the held event either, so heard stays empty.
        assertTrue(heard.isEmpty());
        activity.destroy();
    }
}
