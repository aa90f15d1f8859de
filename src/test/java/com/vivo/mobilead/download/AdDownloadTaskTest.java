/*
 * Walks one AdDownloadTask through its life. A click starts a download through DownloadManager and
 * shows a toast, and status and progress updates reach the registered views. Repeated timeouts
 * retry the download until the task gives up and drops its views. An install intent is then
 * started and later reset. Work runs partly on TaskExecutor's worker and partly on the main
 * looper, so each step is followed by drainWorker and ShadowLooper idling to let both finish.
 */
package com.vivo.mobilead.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.unified.base.view.BaseAdView;
import com.vivo.mobilead.util.thread.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadTaskTest {

    /**
     * Counts setInstallText calls so the test can tell whether the task still updates this view.
     */
    static class CountingView extends BaseAdView {
        int updates;

        CountingView(Application app) {
            super(app);
        }

        @Override
        public void setInstallText(String text) {
            updates++;
            super.setInstallText(text);
        }
    }

    // The button texts, download columns and notification service name are hidden strings, blank
    // here: views get "" and no notification can be posted.
    @Test
    public void downloadStartsRetriesOnTimeoutGivesUpAndInstallPollResetsWithBlankTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().init(app);
        DownloadUtils.init2(app);
        AdDownloadTask task = new AdDownloadTask(new AdModel() {
            @Override
            public AdDisplayInfo getDisplayInfo() {
                return new AdDisplayInfo() {
                    @Override
                    public String getDownloadUrl() { return "http://127.0.0.1/game.apk"; }
                    @Override
                    public String getAppTitle() { return "Game"; }
                    @Override
                    public String getPackageName() { return "com.example.game"; }
                };
            }
        });
        CountingView view = new CountingView(app);
        task.registerView(view);
        assertTrue(task.isIdle());

        // Number of stored downloads beforehand, so the one this event adds can be counted.
        int before = downloads();
        // This event starts a download: one more is stored, and a toast shows the app title.
        task.onStateEvent(3, 5);
        drainWorker();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, downloads());
        assertEquals("Game", ShadowToast.getTextOfLatestToast());

        // Reporting this status gives the view one text update.
        task.onStatusChanged(192);
        assertEquals(1, view.updates);
        task.updateProgress(50, 100);
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.updates); // it already shows the (blank) progress text
        // No notification was posted.
        assertEquals(0, app.getSystemService(NotificationManager.class).getActiveNotifications().length);

        // each timeout of a started download retries it; the fifth gives up and lets the views go
        for (int i = 0; i < 5; i++) {
            // Each pass starts the download, moves the main looper 15 seconds past its timeout,
            // then drains the worker so the retry is queued.
            task.beginDownload(190);
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            drainWorker();
        }
        assertEquals(before + 1 + 4 - 1, downloads()); // four retries, the last cancelled on giving up
        // After giving up, the task is idle and no longer updates the view.
        assertTrue(task.isIdle());
        int updates = view.updates;
        task.onStatusChanged(192);
        assertEquals(updates, view.updates);

        // Registered again so the install step has a view to drive.
        task.registerView(view);
        task.startInstall();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        // the blank file name leaves the cache directory as the package's path
        assertEquals(app.getCacheDir().getAbsolutePath(), install.getData().getPath());
        // Ten minutes on the main looper runs the install poll to its end; the task then goes
        // idle, drops its views and starts no other activity.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        drainWorker();
        assertTrue(task.isIdle());
        updates = view.updates;
        task.onStatusChanged(192);
        assertEquals(updates, view.updates);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static int downloads() {
        return DownloadManager.getInstance().queryDownloads(null, null, null).size();
    }

    private static void drainWorker() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.runOnWorker(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
