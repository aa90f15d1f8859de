/*
 * Checks that an ErrorPrompt built from a parameter map shows its dialog with the message stored
 * under the blank key, takes the back key, and kills the current process when its right button is
 * clicked. The dialog is read back through ShadowDialog and the kill through ShadowProcess, so
 * onCreate must run before the latest dialog is fetched.
 */
package com.vivo.sdkplugin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorPromptTest {

    /** The message key is a blank hidden string: the message stored under "" is the one shown. */
    @Test
    public void errorPromptShowsMessageUnderBlankKeyAndItsButtonEndsTheProcess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        // Only the "" entry is set, and its value is the exact text the dialog must show.
        params.put("", "server down");
        ErrorPrompt prompt = new ErrorPrompt(activity, params);

        prompt.onCreate();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ErrorPrompt.ErrorPromptDialog);
        assertTrue(shown.isShowing());
        ErrorPrompt.ErrorPromptDialog dialog = (ErrorPrompt.ErrorPromptDialog) shown;
        assertEquals("server down", dialog.contentView.getContentView().getText().toString());
        // A true result means the prompt takes the back key while it is up.
        assertTrue(prompt.onBackPressed());

        // Checked before the click, so the later true can only come from the button.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        dialog.contentView.getRightButton().performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
