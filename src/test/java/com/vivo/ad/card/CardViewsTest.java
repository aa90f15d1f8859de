package com.vivo.ad.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.AdTypes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardViewsTest {

    /** A click on the card's icon hands the listener a request with where the touch ended and the manager's area. */
    @Test
    public void cardIconClickRoutesRequestWithTouchPoint() {
        Context context = RuntimeEnvironment.getApplication();
        ClickableCardView icon = new ClickableCardView(context, 0);
        final List<Object> seen = new ArrayList<>();
        icon.setOnADWidgetClickListener((View view, AdRequest request) -> {
            seen.add(view);
            seen.add(request);
        });
        long now = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 6, 0));
        icon.performClick();

        assertSame(icon, seen.get(0));
        AdRequest request = (AdRequest) seen.get(1);
        assertEquals(5, request.x);
        assertEquals(6, request.y);
        assertTrue(request.handlerJump);
        assertEquals(AdTypes.ClickArea.defaultArea, request.area);
    }

    /** The title colour is a blank hidden string, so the app detail panel stops at Color.parseColor(""). */
    @Test
    public void appDetailPanelStopsAtBlankHiddenTitleColour() {
        try {
            new AppDetailView(RuntimeEnvironment.getApplication());
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    /** The divider colour of the five-element row is a blank hidden string, so the row stops at Color.parseColor(""). */
    @Test
    public void fiveElementRowStopsAtBlankHiddenDividerColour() {
        try {
            new EndingCardFiveElementView(RuntimeEnvironment.getApplication());
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    /**
     * The reward bar's fill colour (AdCardView) and the app card's score colour (EndCardView, through its
     * EndingCardView) are blank hidden strings, so both full-screen end cards stop at Color.parseColor("").
     */
    @Test
    public void fullScreenEndCardsStopAtBlankHiddenColours() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            new AdCardView(context, 1);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
            assertEquals("com.vivo.ad.card.DrawableUtils", callerOfParseColor(expected));
        }
        try {
            new EndCardView(context, 0);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
            assertEquals("com.vivo.ad.card.EndingCardView", callerOfParseColor(expected));
        }
    }

    private static String callerOfParseColor(Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        for (int i = 0; i + 1 < trace.length; i++) {
            if (trace[i].getClassName().equals("android.graphics.Color") && trace[i].getMethodName().equals("parseColor")) {
                return trace[i + 1].getClassName();
            }
        }
        return null;
    }

    /** The score colour of the end card is a blank hidden string, so the card stops at Color.parseColor(""). */
    @Test
    public void endingCardStopsAtBlankHiddenScoreColour() {
        try {
            new EndingCardView(RuntimeEnvironment.getApplication());
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }
}
