/*
 * Builds a BaseInterstitialView subclass whose body is a bare click container. With it, the tests
 * check two things. First, that the info button reaches the close listener and the popup opens a
 * dialog whose visibility changes are reported. Second, that an enabled entry animation puts an
 * AdFloatView as the first child of the root layout. Dialog and popup work is posted to the main
 * looper, so the tests idle it before looking at the results.
 */
package com.vivo.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AnimationConfig;
import com.vivo.ad.view.AdFloatView;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.unified.base.view.clickable.CoordinateClickAdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseInterstitialViewTest {

    /**
     * Overrides initSubViews to do nothing, initBody to add a container, and onPopupVisibility to
     * log "popup true" or "popup false" into events; "pos" and 1 fill the constructor's string and
     * int slots.
     */
    private static BaseInterstitialView interstitial(Activity activity, AdModel ad, final List<String> events) {
        return new BaseInterstitialView(activity, ad, null, null, "pos", null, null, 1) {
            @Override
            public void initSubViews() {
            }

            @Override
            public void initBody() {
                // The body is an empty CoordinateClickAdView added to contentLayout, so only the
                // frame built by the base class is under test.
                adContainer = new CoordinateClickAdView(getContext());
                contentLayout.addView(adContainer);
            }

            @Override
            public void onPopupVisibility(boolean visibility) {
                events.add("popup " + visibility);
            }
        };
    }

    /** The interstitial lays out its ad, routes the info button to the close listener and opens the ad's info dialog. */
    @Test
    public void interstitialBindsAdAndRoutesCloseAndInfoClicks() {
        // setup() takes the activity through create, start and resume, so it has a window for
        // setContentView and for the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        BaseInterstitialView view = interstitial(activity, new AdModel(), events);
        view.setOnCloseListener(() -> events.add("close"));
        activity.setContentView(view);

        // Style 0 is expected to leave infoButton visible.
        view.setInterstitialStyle(0);
        assertEquals(View.VISIBLE, view.infoButton.getVisibility());
        // The info button is expected to reach the close listener, giving "close" as the first
        // event.
        view.infoButton.performClick();
        assertEquals("close", events.get(0));

        assertNotNull(view.popupView);
        view.popupView.performClick();
        // Runs the posted work so the dialog is showing before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("popup true", events.get(1));
        ShadowDialog.getLatestDialog().dismiss();
        // Idling again delivers the dismiss, which reports "popup false" as the third event.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("popup false", events.get(2));
    }

    @Test
    public void theEntryAnimationPlaysBehindTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 ARGB image compressed to PNG gives the view real image bytes to decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        AdManager.getInstance().init(activity.getApplication());
        // Stored under "anim", the same string the animation config below returns as its URL.
        AdManager.getInstance().putToSession1("anim", new ByteArrayInputStream(png.toByteArray()));
        // Only the animation config is overridden: enabled, with URL "anim".
        final AdDisplayInfo display = new AdDisplayInfo() {
            @Override
            public AnimationConfig getAnimationConfig() {
                return new AnimationConfig() {
                    @Override
                    public boolean isEnabled() { return true; }

                    @Override
                    public String getAnimationUrl() { return "anim"; }
                };
            }
        };
        AdModel ad = new AdModel() {
            @Override
            public AdDisplayInfo getDisplayInfo() { return display; }
        };
        BaseInterstitialView view = interstitial(activity, ad, new ArrayList<String>());
        // Index 0 is the first child, so the float view comes before the children added after it.
        assertTrue(view.rootLayout.getChildAt(0) instanceof AdFloatView);
    }
}
