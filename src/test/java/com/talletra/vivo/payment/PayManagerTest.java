package com.talletra.vivo.payment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayManagerTest {

    /** The bodies are native (no library here): the manager loads, is the channel type PayParams names, and its tasks hold it. */
    @Test
    public void payManagerLoadsAsPayParamsChannelAndItsTasksHoldIt() {
        PayManager manager = new PayManager();
        assertTrue(manager instanceof com.pay.channel.base.PayChannelBase);
        assertSame(manager, new PayManager$InitTask(manager).payManager);
        assertSame(manager, new PayManager$RealNameCallback(manager).payManager);
        manager.scheduler.shutdownNow();
    }
}
