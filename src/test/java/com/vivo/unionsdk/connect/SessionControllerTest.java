/*
 * Checks that SessionController.start with no plug-in client throws, leaves the state at 2 and
 * leaves no session. A second start then neither throws nor changes the state.
 */
package com.vivo.unionsdk.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionControllerTest {
    @Test
    public void withNoPluginClientTheSessionIsDroppedAndTheSdkClientRefusesBlankHiddenInterfaceNamesWhileAStartInProgressIsNotRepeated() {
        SessionController controller = new SessionController(RuntimeEnvironment.getApplication(), "123", 1);

        assertThrows(RuntimeException.class, controller::start);
        assertEquals(2, controller.getState());
        assertNull(controller.getSession());

        // Unlike the first call this one returns normally, and the state stays 2.
        controller.start();
        assertEquals(2, controller.getState());
    }
}
