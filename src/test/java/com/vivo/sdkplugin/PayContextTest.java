/*
 * Walks a PayContext through its steps in a Robolectric activity. execute is expected to open a
 * VIEW page carrying the caller's package, with no failure reported. An OrderSubmitStep then turns
 * server command 50202 into a verifyFailed code, and a ResultCallback given a negative result
 * opens a VIEW page again.
 */
package com.vivo.sdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.sdkplugin.step.OrderSubmitStep;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.AuthenticCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayContextTest {

    /**
     * Keeps the last code passed to verifyFailed; null means no failure reached it.
     */
    static class Recorder implements AuthenticCallback {
        Integer failed;

        @Override
        public void verifyOk() {
        }

        @Override
        public void verifyFailed(int code) {
            failed = code;
        }
    }

    /**
     * The parameter check's failure texts are blank hidden strings, so a missing product passes it; the
     * client check then opens the client page (at a blank hidden address), no client being connected.
     * The order submit's result code comes back under a blank hidden key.
     */
    @Test
    public void blankFailureTextLetsCheckPassThenClientPageOpensAndOrderResultUnderBlankKeyReachesCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder callback = new Recorder();

        PayContext payContext = PayContext.create(callback, activity, "", "app-1", "open-1", "token-1");
        payContext.execute();
        Intent clientPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, clientPage.getAction());
        assertEquals(activity.getPackageName(), clientPage.getStringExtra(JumpUtils.EXTRA_CALLER_PACKAGE));
        // No failure has reached the callback after execute opened the page.
        assertNull(callback.failed);

        new OrderSubmitStep().execute(payContext);
        // The command's JSON carries the value 7, which the callback is expected to receive as
        // verifyFailed(7).
        CommandClient.getInstance().onReceiveServerCommand(50202, "{\"\":\"7\"}", true);
        assertEquals(Integer.valueOf(7), callback.failed);

        ResultCallback result = new ResultCallback();
        result.readJsonArg("{\"\":\"-500\"}");
        // A result of -500 run against the activity is expected to open another VIEW page.
        result.doExec(activity, true);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
