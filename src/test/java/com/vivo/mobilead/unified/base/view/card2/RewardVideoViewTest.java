/*
 * Drives RewardVideoView's playback listener by hand with progress ticks, and checks the countdown
 * text, the single reward, stall detection and what a back press does. load builds a fresh
 * activity and a Template whose virtual view answers every name with the same TextNode, so all
 * text the view sets lands on that node. It also wires a Recorder as both the reward listener and
 * the media listener. After loadAd it replaces videoView with a stub whose only override is the
 * given duration, so no real playback runs. load overwrites the template and recorder fields, so
 * the assertions always read the most recently loaded view.
 */
package com.vivo.mobilead.unified.base.view.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.model.AdCallback;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.render.view.VideoView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoViewTest {

    /** A template node that answers every (blank) name with itself, so the view's text nodes land on it. */
    static class TextNode extends NativeText {
        @Override
        public ViewBase findViewBaseByName(String name) {
            return this;
        }
    }

    /**
     * A plain View implementing IContainer, so the reward view can reach the virtual view through
     * getVirtualView; it always returns its one TextNode.
     */
    static class Template extends View implements IContainer {
        final TextNode node = new TextNode();

        Template(Activity activity) {
            super(activity);
        }

        @Override
        public ViewBase getVirtualView() {
            return node;
        }
    }

    /**
     * Counts reward callbacks and keeps error codes in arrival order; every other callback is
     * ignored.
     */
    static class Recorder implements UnifiedVivoRewardVideoAdListener, MediaListener {
        int rewards;
        final List<Integer> errors = new ArrayList<>();

        @Override public void onAdReady() { }
        @Override public void onAdShow() { }
        @Override public void onAdClick() { }
        @Override public void onAdClose() { }
        @Override public void onAdFailed(VivoAdError error) { }
        @Override public void onRewardVerify() { rewards++; }
        @Override public void onVideoStart() { }
        @Override public void onVideoPlay() { }
        @Override public void onVideoPause() { }
        @Override public void onVideoCompletion() { }
        @Override public void onVideoCached() { }
        @Override public void onVideoError(VivoAdError error) { errors.add(error.getCode()); }
    }

    /**
     * Each getSettings call builds a new AdSettings, but all of them return the same reward
     * seconds, a check interval of 5 and an end-card threshold of 80 percent.
     */
    private static AdModel ad(final int rewardSeconds) {
        return new AdModel() {
            @Override
            public AdSettings getSettings() {
                return new AdSettings() {
                    @Override public int getRewardDuration() { return rewardSeconds; }
                    @Override public int getProgressCheckInterval() { return 5; }
                    @Override public int getEndCardPercent() { return 80; }
                };
            }
        };
    }

    private Template template;
    private Recorder recorder;

    private RewardVideoView load(int rewardSeconds, final int videoMillis) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        template = new Template(activity);
        recorder = new Recorder();
        // The callback hands over the template as the ad's view and a null VafContext; the
        // trailing 1 is passed through unchanged.
        RewardVideoView view = new RewardVideoView(activity, new AdCallback() {
            @Override public View getView() { return template; }
            @Override public VafContext getVafContext() { return null; }
            @Override public void release() { }
        }, 1);
        view.setRewardVideoAdListener(recorder);
        view.setMediaListener(recorder);
        view.loadAd(ad(rewardSeconds), null, "", 1, 1, false);
        // Set after loadAd, so whatever video view loading created is replaced by the stub that
        // reports videoMillis.
        view.videoView = new VideoView() {
            @Override
            public int getDuration() {
                return videoMillis;
            }
        };
        return view;
    }

    @Test
    public void playbackRewardsOnceAtTheRewardTimeAndCountsDownUntilThen() {
        // Reward at 15 s on a 30 s video: onPrepared shows the full 15, and at the 10 s tick the
        // countdown reads 15 − 10 = 5.
        RewardVideoView view = load(15, 30000);
        view.videoListener.onPrepared();
        assertEquals("15", template.node.getText());
        view.videoListener.onVideoStart();
        for (int i = 1; i <= 25; i++) {
            view.videoListener.onProgress(1000L * i, 30000L);
            if (i == 10) {
                assertEquals("5", template.node.getText());
            }
            // Ticks 1 to 14 give no reward, the 15 000 ms tick gives exactly one, and ticks 16 to
            // 25 keep the count at 1.
            assertEquals(i < 15 ? 0 : 1, recorder.rewards);
        }
        assertTrue(recorder.errors.isEmpty());
    }

    @Test
    public void progressThatStopsMovingIsReportedAsAStall() {
        RewardVideoView view = load(15, 30000);
        VideoView video = view.videoView;
        // The first check compares with 0, so a position held at 2 s passes tick 5 and stalls at tick 10.
        for (int i = 1; i <= 9; i++) {
            view.videoListener.onProgress(2000L, 30000L);
        }
        assertTrue(recorder.errors.isEmpty());
        view.videoListener.onProgress(2000L, 30000L);
        assertEquals(1, recorder.errors.size());
        // The stall is reported once, as 40221; the video view is then set to GONE and the field
        // cleared.
        assertEquals(40221, (int) recorder.errors.get(0));
        assertEquals(ViewBase.GONE, video.getVisibility());
        assertNull(view.videoView);
    }

    @Test
    public void backPressPastTheEndCardThresholdAsksToStayOtherwiseItEndsPlayback() {
        // Not rewarded, below the threshold: (15 s + 1 s) / 20 s is not above 80 %.
        RewardVideoView early = load(30, 20000);
        // A 30 s reward time on a 20 s video means no tick can reward, so only the threshold
        // decides what a back press does.
        for (int i = 1; i <= 15; i++) {
            early.videoListener.onProgress(1000L * i, 20000L);
        }
        // Below the threshold, a back press ends playback at once: no dialog, and videoView
        // cleared.
        early.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(early.videoView);

        // Not rewarded, past the threshold: the stay-or-leave popup, video kept.
        RewardVideoView late = load(30, 20000);
        // Sixteen ticks end at 16 s: (16 s + 1 s) / 20 s = 85 %, above the 80 % threshold.
        for (int i = 1; i <= 16; i++) {
            late.videoListener.onProgress(1000L * i, 20000L);
        }
        late.onBackPressed();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertNotNull(late.videoView);
        popup.dismiss();

        // Rewarded: playback ends without asking.
        ShadowAlertDialog.reset();
        // A 1 s reward time means the first tick at 1000 ms rewards; the recorder is the fresh one
        // from this load, so the count is exactly 1.
        RewardVideoView rewarded = load(1, 20000);
        rewarded.videoListener.onProgress(1000L, 20000L);
        assertEquals(1, recorder.rewards);
        rewarded.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(rewarded.videoView);
        assertFalse(recorder.errors.size() > 0);
    }
}
