/*
 * Drives RewardVideoAd.showAd through its error paths and its two kinds of opened screen. Each
 * test builds a fresh ad with its own empty flag map and a dispatcher that fails on any event
 * other than type 107 and records that event's integer payload. Error codes can then be compared
 * as a list once the main looper has run. Successful shows are checked through the started Intent
 * and the per-object services that ServiceRegistry holds under the model's objectId.
 */
package app.reward.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;

import app.ad.model.AdModel;
import app.bind.LoggerBinder;
import app.core.TypeToken;
import app.service.ClickTracker;
import app.service.ServiceRegistry;
import event.AdEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdTest {

    private final List<Integer> errors = new ArrayList<>();

    private RewardVideoAd ad() {
        RewardVideoAd ad = new RewardVideoAd();
        ad.reportedFlags = new java.util.HashMap<>();
        ad.eventDispatcher = event -> {
            assertEquals(107, event.getType());
            errors.add(event.getParam(Integer.class));
        };
        return ad;
    }

    /**
     * The model is marked loaded with a fixed appId; tests that expect a successful show also set
     * a current loadTimestamp on the ad.
     */
    private static AdModel model(String objectId) {
        AdModel model = new AdModel();
        model.objectId = objectId;
        model.appId = "app-1";
        model.loaded = true;
        return model;
    }

    @Test
    public void showingWithoutAnAdWhileShowingOrAfterExpiryReportsItsErrorCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAd ad = ad();
        // The expected codes are compared in dispatch order, so these calls must stay in this
        // sequence.
        ad.attachActivity(null);
        ad.showAd(activity, false);
        ad.adData = model("expired");
        ad.showAd(activity, false);
        ad.showing = true;
        ad.showAd(activity, false);
        // Idling the main looper runs any posted error reports before the list is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(4001, 4014, 5012, 4015), errors);
    }

    @Test
    public void withAnAdItOpensTheRewardPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAd ad = ad();
        AdModel model = model("page-1");
        ad.adData = model;
        // A current timestamp keeps the ad from counting as expired, unlike the model in the first
        // test, which gets no timestamp and is expected to report errors.
        ad.loadTimestamp = System.currentTimeMillis();
        ad.pageType = PageType.PAGE;

        ad.showAd(activity, false);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("app-1", intent.getStringExtra("appid"));
        assertEquals("page-1", intent.getStringExtra("objectId"));
        // After a successful open the ad is refreshing, and the object's ClickTracker holds both
        // the clicked model and the ad among its registrations.
        assertTrue(ad.isRefreshing());
        ClickTracker clicks = ServiceRegistry.get("page-1", ClickTracker.class);
        assertSame(model, clicks.clicked);
        assertTrue(clicks.registered.contains(ad));
        ShadowLooper.idleMainLooper();
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aRewardPageThatFailsToOpenCanBeShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The wrapper's startActivity always throws, so the first show fails to open anything; the
        // second show through the real activity must still open the page, and neither call may
        // report an error code.
        ContextWrapper failing = new ContextWrapper(activity) {
            @Override
            public void startActivity(Intent intent) {
                throw new ActivityNotFoundException();
            }
        };
        RewardVideoAd ad = ad();
        ad.adData = model("page-2");
        ad.loadTimestamp = System.currentTimeMillis();
        ad.pageType = PageType.PAGE;

        ad.showAd(failing, false);
        ad.showAd(activity, false);

        assertEquals("page-2", shadowOf(activity).getNextStartedActivity().getStringExtra("objectId"));
        ShadowLooper.idleMainLooper();
        assertTrue(errors.isEmpty());
    }

    @Test
    public void withAnAdOfTheVideoKindItBindsToTheObjectsServicesAndOpensTheVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAd ad = ad();
        ad.adData = model("video-1");
        // No pageType is set here, and the ad is expected to open the video screen.
        ad.loadTimestamp = System.currentTimeMillis();

        ad.showAd(activity, false);

        assertEquals("video-1", shadowOf(activity).getNextStartedActivity().getStringExtra("objectId"));
        List<Object> bound = ServiceRegistry.get("video-1", LoggerBinder.class).registered;
        // The first LoggerBinder registration is a TypeToken whose owner is this ad.
        assertSame(ad, ((TypeToken<?>) bound.get(0)).owner);
        assertTrue(ServiceRegistry.get("video-1", ClickTracker.class).registered.contains(ad));
    }

    @Test
    public void loadingStartsASession() {
        RewardVideoAd ad = ad();
        ad.loadAd();
        // Loading records a positive session start time in availability.
        assertTrue(ad.availability.startTime > 0);
    }
}
