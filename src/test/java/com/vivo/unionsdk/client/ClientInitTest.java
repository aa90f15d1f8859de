/*
 * Checks that VivoSdkImpl.initSdk calls its SdkInitCallback once the main looper is drained when
 * it runs in the app's own process. When the params name another process, the callback is not
 * called at all.
 */
package com.vivo.unionsdk.client;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vivo.unionsdk.open.SdkInitCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientInitTest {
    @Test
    public void initInTheAppsProcessReachesTheFinishedCallbackButNotInAnotherProcess() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger finished = new AtomicInteger();
        // One counter spans both inits, so an unchanged count after the second shows it added no
        // call.
        SdkInitCallback callback = finished::incrementAndGet;

        new VivoSdkImpl().initSdk(app, "123", new HashMap<>(), callback, null);
        // The callback arrives through the main looper, so the looper is drained before the count
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, finished.get());

        Map<String, String> otherProcess = new HashMap<>();
        // The package name plus :remote differs from the running process's name.
        otherProcess.put("processName", app.getPackageName() + ":remote");
        new VivoSdkImpl().initSdk(app, "123", otherProcess, callback, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, finished.get());
    }
}
