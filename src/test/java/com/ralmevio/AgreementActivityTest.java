/*
 * Tests AgreementActivity's handlers on an activity that is built but never created. An
 * AgreementHolder callback records each answer. A click tagged 2 accepts: it tells the callback,
 * finishes the activity and saves the choice. Tags 1 and 3 open a re-confirm dialog that throws
 * before any answer is given. The back key is consumed.
 */
package com.ralmevio;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.View;

import com.libExtention.AgreementHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** onCreate stops at a blank hidden colour, so these run the activity's handlers on their own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgreementActivityTest {

    /**
     * Answers from the callback in the order they arrive; a fresh list for each test instance.
     */
    private final List<String> answers = new ArrayList<>();

    private AgreementActivity activity() {
        // get() without the lifecycle calls, so onCreate never runs and only the handlers are
        // exercised.
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).get();
        // Installed again for every activity built, so each handler call reports into this test's
        // list.
        AgreementHolder.getInstance(activity).callback = new AgreementHolder.Callback() {
            @Override
            public void onAccepted() {
                answers.add("accepted");
            }

            @Override
            public void onRejected() {
                answers.add("rejected");
            }
        };
        return activity;
    }

    /**
     * The view is never attached; the handler sees only its Integer tag.
     */
    private static View tagged(AgreementActivity activity, int tag) {
        View view = new View(activity);
        view.setTag(tag);
        return view;
    }

    @Test
    public void acceptButtonAcceptsTellsTheCallerAndCloses() {
        AgreementActivity activity = activity();
        activity.onClick(tagged(activity, 2));
        assertEquals(List.of("accepted"), answers);
        assertTrue(activity.isFinishing());
        // Acceptance is saved in the "agreement" preferences under "accepted", with false as the
        // fallback when it is absent.
        assertTrue(activity.getSharedPreferences("agreement", 0).getBoolean("accepted", false));
    }

    @Test
    public void unsetAgreementFlagAsksAgainBeforeDecliningButTheBlankHiddenColourStopsTheDialog() {
        // Both the decline tag and tag 1 go through the same re-confirm path and are expected to
        // fail the same way.
        for (int tag : new int[] {1, 3}) {
            AgreementActivity activity = activity();
            try {
                activity.onClick(tagged(activity, tag));
                fail("the re-confirm dialog parses a blank colour");
            } catch (StringIndexOutOfBoundsException expected) {
                // Color.parseColor("") reads the first character
            }
            // Because the dialog throws first, no answer is recorded and the activity stays open,
            // for both tags.
            assertTrue(answers.isEmpty());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backKeyIsSwallowed() {
        // Returning true from onKeyDown means the back key is consumed rather than passed on.
        assertTrue(activity().onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
