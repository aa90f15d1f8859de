/*
 * Checks that TaskDispatcher holds MethodInvokers enqueued before init. Once init gives it a
 * client, it calls initSdk on that client and then each queued method in enqueue order. The client
 * is a proxy that records each call's name, followed by its argument when there is exactly one.
 */
package com.vivo.unionsdk.init;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vivo.unionsdk.init.queue.MethodInvoker;
import com.vivo.unionsdk.init.queue.TaskDispatcher;
import com.vivo.unionsdk.open.shared.ISdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDispatcherTest {
    @Test
    public void callsQueuedBeforeInitRunInOrderAfterIt() throws Exception {
        List<String> calls = new ArrayList<>();
        ISdkClient client = (ISdkClient) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ISdkClient.class},
                (proxy, method, args) -> {
                    // initSdk takes several arguments and is recorded by name alone, while the
                    // one-int calls get their argument appended, as in gameVibrate1.
                    calls.add(method.getName() + (args != null && args.length == 1 ? args[0] : ""));
                    return null;
                });
        TaskDispatcher dispatcher = new TaskDispatcher();
        dispatcher.enqueue(new MethodInvoker(ISdkClient.class.getMethod("gameVibrate", int.class), new Object[]{1}));
        dispatcher.enqueue(new MethodInvoker(ISdkClient.class.getMethod("showCoolLight", int.class), new Object[]{2}));
        // Draining the looper before init shows the queue does not run without a client.
        ShadowLooper.idleMainLooper();
        assertEquals(0, calls.size());

        dispatcher.init(client, RuntimeEnvironment.getApplication(), "123", new HashMap<>(), null, null);
        // The queued calls run only after the looper is drained again.
        ShadowLooper.idleMainLooper();

        assertEquals("[initSdk, gameVibrate1, showCoolLight2]", calls.toString());
    }
}
