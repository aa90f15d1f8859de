package com.vivo.sdkplugin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.vivo.sdkplugin.callback.PayInfoCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayDialogTest {

    /**
     * The confirm type's key and values are blank hidden strings: a "" type picks the browser prompt,
     * whose open button launches the browser once (at a blank hidden address) and whose cancel closes the page.
     */
    @Test
    public void blankConfirmTypeShowsBrowserPromptThatOpensBrowserOnceAndCancelClosesPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        PayDialog page = new PayDialog(activity, params);

        page.onCreate();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog.BrowserPromptDialog);
        assertTrue(dialog.isShowing());

        dialog.contentView.getRightButton().performClick();
        dialog.contentView.getRightButton().performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.contentView.getLeftButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** Without the confirm type the page ends at once. */
    @Test
    public void missingConfirmTypeEndsThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PayDialog(activity, new HashMap<String, String>()).onCreate();
        assertTrue(activity.isFinishing());
    }

    /** The pay info's result key and its ok value are blank hidden strings: any other result means no order, and the confirm dialog is cancelled. */
    @Test
    public void payConfirmCancelledWhenClientSendsNoOrderUnderBlankKey() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayDialog.PayConfirmDialog dialog = new PayDialog.PayConfirmDialog(activity);
        final boolean[] cancelled = new boolean[1];
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled[0] = true;
            }
        });
        dialog.show();

        dialog.contentView.getRightButton().performClick();
        PayInfoCallback answer = new PayInfoCallback();
        answer.readJsonArg("{\"\":\"failed\"}");
        answer.doExec(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }
}
