/*
 * Tracks the download and install of one advertised app, shows its state on every registered ad
 * view and sends tracking reports. Status updates arrive through onStatusChanged, applyStatus and
 * checkAndStart and are kept in the status field; getDisplayStatus reloads that field from
 * DownloadUtils and maps it to a display code. onStateEvent is a single toggle that starts, pauses
 * or resumes depending on the current status. After an install is launched, a 3-second poll and a
 * 10-minute check decide whether the package got installed. All view updates are posted to the
 * main thread, and DownloadManager calls run on a worker thread.
 */
package com.vivo.mobilead.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.ad.file.FileUriHelper;
import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache2.CacheManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AppStateManager;
import com.vivo.mobilead.unified.base.view.BaseAdView;
import com.vivo.mobilead.util.MathUtils;
import com.vivo.mobilead.util.broadcast.AdIdUtils;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.TaskExecutor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

public class AdDownloadTask {

    /**
     * Copy-on-write so main-thread loops over the views cannot fail while other threads add,
     * remove or clear them.
     */
    private final CopyOnWriteArrayList<BaseAdView> listeners;
    /**
     * Counts firings of timeoutTask; cancelDownload sets it back to 0 so a later beginDownload
     * gets a full set of retries.
     */
    private final AtomicInteger retryCounter;
    /**
     * Raw download status; 1 means idle, and the success, pause, error and downloading checks come
     * from Downloads.Impl.
     */
    private int status;
    private String url;
    private String packageName;
    /**
     * Filled by findDownloadId or DownloadManager.start; findDownloadId returns -1 when nothing
     * matches, and any value of 1 or less makes pause and resume look it up again.
     */
    private long downloadId;
    /**
     * This flag and the next two stop repeat calls to onStateEvent from sending the same request
     * twice; onStatusChanged clears all three.
     */
    private final AtomicBoolean resumeRequested;
    private final AtomicBoolean pauseRequested;
    private final AtomicBoolean startRequested;
    private String appName;
    private String appTitle;
    /**
     * 0 before install, 1 after the installer is launched, 2 once the package is found installed;
     * getDisplayStatus turns these into 4, 6 and 7.
     */
    private int finishType;
    /**
     * Holds the error value last passed to onStateEvent (9 at first) and is sent with the resume
     * and start reports.
     */
    private int retryLimit;
    /**
     * Holds the delayMinutes value from onStateEvent (1 at first), sent only by reportStart.
     */
    private int retryDelay;
    /**
     * This flag and the two volatile flags below make each report run at most once per task.
     */
    private volatile boolean reportSent;
    private String requestId;
    private volatile boolean clickReported;
    private volatile boolean showReported;
    /**
     * Once true, onResume will not launch the installer on its own; it is set when the package
     * version is already cached at construction and after each install launch.
     */
    private boolean installPending;
    /**
     * True from install launch until the poll, cancelPoll or onResume clears it, so only the first
     * of them reports an install result.
     */
    private boolean installWaiting;
    /**
     * Makes showInstalled report the install only once; a fresh download resets it.
     */
    private boolean installNotified;
    /**
     * Run 15 seconds after beginDownload; it does not reschedule itself, so each beginDownload
     * gives one firing.
     */
    private SafeRunnable timeoutTask;
    private final Runnable timeoutRunnable;
    private final Runnable pollRunnable;
    private AdModel ad;

    /**
     * Holds the task weakly so a pending delayed poll does not keep it in memory; if the task was
     * collected the run does nothing.
     */
    public static class WeakPollRunnable extends SafeRunnable {
        private WeakReference<AdDownloadTask> owner;

        public WeakPollRunnable(AdDownloadTask task) {
            owner = new WeakReference<>(task);
        }

        @Override
        public void safelyRun() {
            AdDownloadTask task = owner.get();
            if (task == null) {
                return;
            }
            AdDownloadTask.dispatchPoll(task, this);
        }
    }

    /**
     * Same weak hold as the poll runnable, for the 10-minute install check.
     */
    public static class WeakTimeoutRunnable extends SafeRunnable {
        private WeakReference<AdDownloadTask> owner;

        public WeakTimeoutRunnable(AdDownloadTask task) {
            owner = new WeakReference<>(task);
        }

        @Override
        public void safelyRun() {
            AdDownloadTask task = owner.get();
            if (task == null) {
                return;
            }
            AdDownloadTask.dispatchFinish(task, this);
        }
    }

    /**
     * With a null model only the flags and runnables are set up: url, package name and requestId
     * stay null.
     */
    public AdDownloadTask(AdModel model) {
        this.listeners = new CopyOnWriteArrayList<>();
        new AtomicBoolean(false);
        this.retryCounter = new AtomicInteger(0);
        this.status = 1;
        this.resumeRequested = new AtomicBoolean(false);
        this.pauseRequested = new AtomicBoolean(false);
        this.startRequested = new AtomicBoolean(false);
        this.finishType = 0;
        this.retryLimit = 9;
        this.retryDelay = 1;
        this.reportSent = false;
        this.clickReported = false;
        this.showReported = false;
        this.installPending = false;
        this.installWaiting = false;
        this.installNotified = false;
        this.timeoutTask = new SafeRunnable() {
            @Override
            public void safelyRun() {
                // Retry the download a few times before giving up
                if (AdDownloadTask.this.retryCounter.incrementAndGet() <= 4) {
                    AdDownloadTask.this.retryDownload();
                } else {
                    TaskExecutor.runOnMain(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                                baseAdView.setInstallText(ByteStringDecrypter.decrypt(new byte[0], 251));
                            }
                            AdDownloadTask.this.showSuffixedToast(AdDownloadTask.this.appTitle);
                        }
                    });
                    // Giving up returns the task to idle, cancels the download, drops all views
                    // and removes the package from PendingTaskRegistry.
                    AdDownloadTask.this.status = 1;
                    AdDownloadTask.this.cancelDownload();
                    AdDownloadTask.this.listeners.clear();
                    PendingTaskRegistry.getInstance().remove(AdDownloadTask.this.packageName);
                }
            }
        };
        this.timeoutRunnable = new WeakTimeoutRunnable(this);
        this.pollRunnable = new WeakPollRunnable(this);
        if (model == null) {
            return;
        }
        this.ad = model;
        AdDisplayInfo info = model.getDisplayInfo();
        if (info != null) {
            this.url = info.getDownloadUrl();
            this.appName = info.getAppName();
            this.appTitle = info.getAppTitle();
            this.packageName = info.getPackageName();
            // A cached file for this version already exists, so the installer must not be opened
            // again from onResume.
            if (CacheManager.getInstance().isCached(AdManager.getInstance().getContext(), this.packageName, info.getVersionCode())) {
                this.installPending = true;
            }
        }
        // One id per task ties all its download reports together.
        this.requestId = AdIdUtils.generateId();
    }

    /**
     * The package name is kept, so the task stays bound to the package it was built for; a model
     * without display info is ignored.
     */
    public void updateAd(AdModel model) {
        if (model != null) {
            AdDisplayInfo info = model.getDisplayInfo();
            if (info != null) {
                this.ad = model;
                this.url = info.getDownloadUrl();
                this.appName = info.getAppName();
                this.appTitle = info.getAppTitle();
            }
        }
    }

    public boolean isIdle() {
        return this.status == 1;
    }

    public boolean canStart() {
        // Idle, paused or finished downloads can take a start or resume request.
        return this.status == 1 || Downloads.Impl.isStatusPause(this.status) || Downloads.Impl.isStatusSuccess(this.status);
    }

    public void registerView(BaseAdView baseAdView) {
        if (baseAdView == null) {
            return;
        }
        if (this.listeners.contains(baseAdView)) {
            return;
        }
        this.listeners.add(baseAdView);
    }

    public void removeView(BaseAdView baseAdView) {
        if (baseAdView == null) {
            return;
        }
        this.listeners.remove(baseAdView);
    }

    /**
     * Reloads status from DownloadUtils first, so calling it changes the field. A cached file for
     * the current version wins over the download status: finishType 0, 1, 2 gives 4, 6, 7 (4 for
     * any other value). Otherwise success gives 4, 6, 7 (1 for any other finishType), error 5,
     * pause 2, status 190 gives 8, downloading 3, and anything else 1; for example a paused
     * download with no cached file returns 2.
     */
    public int getDisplayStatus() {
        this.status = DownloadUtils.queryStatus(this.packageName);
        if (this.ad != null && this.ad.getDisplayInfo() != null) {
            AdDisplayInfo info = this.ad.getDisplayInfo();
            if (CacheManager.getInstance().isCached(AdManager.getInstance().getContext(), this.packageName, info.getVersionCode())) {
                switch (this.finishType) {
                    case 0:
                        return 4;
                    case 1:
                        return 6;
                    case 2:
                        return 7;
                    default:
                        return 4;
                }
            }
        }
        if (Downloads.Impl.isStatusSuccess(this.status)) {
            switch (this.finishType) {
                case 0:
                    return 4;
                case 1:
                    return 6;
                case 2:
                    return 7;
                default:
                    return 1;
            }
        }
        if (Downloads.Impl.isStatusError(this.status)) {
            return 5;
        }
        if (Downloads.Impl.isStatusPause(this.status)) {
            return 2;
        }
        if (this.status == 190) {
            return 8;
        }
        return Downloads.Impl.isDownloading(this.status) ? 3 : 1;
    }

    /**
     * Marks the app installed: views get the installed text, the report goes out once, finishType
     * becomes 2, and the task drops its views and registry entry.
     */
    private void showInstalled() {
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                    baseAdView.setInstallText(ByteStringDecrypter.decrypt(new byte[0], 249));
                }
            }
        });
        if (!this.installNotified) {
            this.installNotified = true;
            WebReporter.reportInstalled(this.ad, 1);
        }
        this.finishType = 2;
        this.listeners.clear();
        PendingTaskRegistry.getInstance().remove(this.packageName);
    }

    /**
     * Clearing installWaiting first means a later poll or cancelPoll reports nothing. An installed
     * package is shown as installed; otherwise a cached file that has not yet been offered for
     * install starts the installer.
     */
    public void onResume() {
        this.installWaiting = false;
        if (MathUtils.isAppInstalled(AdManager.getInstance().getContext(), this.packageName)) {
            showInstalled();
        } else if (this.ad != null && this.ad.getDisplayInfo() != null && CacheManager.getInstance().isCached(AdManager.getInstance().getContext(), this.packageName, this.ad.getDisplayInfo().getVersionCode()) && !this.installPending) {
            startInstall();
        }
    }

    /**
     * Used by checkAndStart with 495 when the cached file fails checks: clears other downloads of
     * the package and arms timeoutTask, which retries the download.
     */
    public void beginDownload(int status) {
        this.status = status;
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                    baseAdView.setInstallText(KeyedDecryptor.decrypt(new byte[0], 154));
                }
                DownloadNotifier.getInstance().cancel();
            }
        });
        DownloadUtils.cancelDownloads(this.packageName);
        TaskExecutor.runDelayed(this.timeoutTask, 15000L);
    }

    public void onStatusChanged(int status) {
        // Any status report ends the pending start, pause or resume, so onStateEvent can act
        // again.
        this.startRequested.set(false);
        this.resumeRequested.set(false);
        this.pauseRequested.set(false);
        this.status = status;
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // The 192 check uses the argument, while the pause check reads the field, which
                // may have changed by the time this runs on the main thread.
                if (status == 192) {
                    for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                        baseAdView.setInstallText(KeyedDecryptor.decrypt(new byte[0], 101));
                    }
                } else if (Downloads.Impl.isStatusPause(AdDownloadTask.this.status)) {
                    for (BaseAdView baseAdView2 : AdDownloadTask.this.listeners) {
                        baseAdView2.setInstallText(KeyedDecryptor.decrypt(new byte[0], 114));
                    }
                }
            }
        });
    }

    public void applyStatus(int status) {
        // Ignored while paused, so a late update cannot override a pause.
        if (Downloads.Impl.isStatusPause(this.status)) {
            return;
        }
        this.status = status;
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                    baseAdView.setInstallText(ByteStringDecrypter.decrypt(new byte[0], 107));
                }
            }
        });
        WebReporter.reportDownloadStatus(this.ad, this.requestId);
    }

    /**
     * Paused resumes, downloading pauses unless error is 14, error only updates the text, and any
     * other status resets to idle and starts. Each branch fires once until onStatusChanged clears
     * its flag.
     */
    public void onStateEvent(int error, int delayMinutes) {
        if (Downloads.Impl.isStatusPause(this.status)) {
            if (!this.resumeRequested.get()) {
                this.resumeRequested.set(true);
                this.retryLimit = error;
                resume2();
            }
        } else if (Downloads.Impl.isDownloading(this.status)) {
            if (error != 14 && !this.pauseRequested.get()) {
                this.pauseRequested.set(true);
                pauseDownload();
            }
        } else if (Downloads.Impl.isStatusError(this.status)) {
            TaskExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                        baseAdView.setInstallText(KeyedDecryptor.decrypt(new byte[0], 245));
                    }
                }
            });
        } else if (!this.startRequested.get()) {
            this.status = 1;
            this.startRequested.set(true);
            this.retryLimit = error;
            startOrResume();
            // startOrResume works on a worker thread, so this value is in place before reportStart
            // usually reads it.
            this.retryDelay = delayMinutes;
        }
    }

    /**
     * Static bridges let the weak runnables reach the private handlers.
     */
    private static void dispatchPoll(AdDownloadTask task, WeakPollRunnable runnable) {
        task.handlePoll(runnable);
    }

    private static void dispatchFinish(AdDownloadTask task, Runnable runnable) {
        task.finishTask(runnable);
    }

    /**
     * The install was not detected: finishType goes back to 0, a not-installed report is sent, and
     * the task drops its views and registry entry.
     */
    private void resetState() {
        this.finishType = 0;
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (BaseAdView installText : AdDownloadTask.this.listeners) {
                    installText.setInstallText(ByteStringDecrypter.decrypt(new byte[0], 33));
                }
            }
        });
        WebReporter.reportInstalled(this.ad, 0);
        this.listeners.clear();
        PendingTaskRegistry.getInstance().remove(this.packageName);
    }

    /**
     * Runs 10 minutes after an install launch and removes itself first; an installed package sets
     * status 200, otherwise the task returns to idle.
     */
    private void finishTask(Runnable timeoutRunnable) {
        TaskExecutor.removeCallbacks(timeoutRunnable);
        if (MathUtils.isAppInstalled(AdManager.getInstance().getContext(), this.packageName)) {
            this.status = 200;
            showInstalled();
            return;
        }
        this.status = 1;
        resetState();
    }

    /**
     * Fires 3 seconds after the install launch; if still waiting it reports result 0 and ends the
     * wait, so cancelPoll then does nothing.
     */
    private void handlePoll(WeakPollRunnable runnable) {
        TaskExecutor.removeCallbacks(runnable);
        if (this.installWaiting) {
            this.installWaiting = false;
            WebReporter.reportInstallResult(this.ad, 0);
        }
    }

    /**
     * Result 1 is reported only if the poll has not run yet; cancelling the poll keeps the two
     * reports exclusive.
     */
    public void cancelPoll() {
        if (this.installWaiting) {
            this.installWaiting = false;
            TaskExecutor.removeCallbacks(this.pollRunnable);
            WebReporter.reportInstallResult(this.ad, 1);
        }
    }

    /**
     * Any exception ends the method silently, so steps after the failing one, such as scheduling
     * the checks, do not run.
     */
    public void startInstall() {
        try {
            this.status = 200;
            final String filePath = DownloadUtils.getFilePath(AdManager.getInstance().getContext(), this.packageName);
            TaskExecutor.runOnMain(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                        baseAdView.setInstallText(KeyedDecryptor.decrypt(new byte[0], 159));
                    }
                }
            });
            WebReporter.reportInstallStart(this.ad);
            this.finishType = 1;
            // Set before the installer opens so the poll scheduled next sees it.
            this.installWaiting = true;
            installApk(AdManager.getInstance().getContext(), filePath);
            scheduleTimeouts();
            this.installPending = true;
        } catch (Exception e) {
        }
    }

    /**
     * 3000 ms for the poll, 600000 ms (10 minutes) for the installed check.
     */
    private void scheduleTimeouts() {
        TaskExecutor.runOnWorkerDelayed(this.pollRunnable, 3000L);
        TaskExecutor.runOnWorkerDelayed(this.timeoutRunnable, 600000L);
    }

    /**
     * An existing download for the url and package is resumed and shown as running; when
     * findDownloadId gives -1 a new one is started and a toast shown on the main thread.
     */
    public void startOrResume() {
        TaskExecutor.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                AdDownloadTask.this.downloadId = DownloadUtils.findDownloadId(AdDownloadTask.this.url, AdDownloadTask.this.packageName);
                if (AdDownloadTask.this.downloadId != -1) {
                    AdDownloadTask.this.resume2();
                    AdDownloadTask.this.onStatusChanged(192);
                } else {
                    AdDownloadTask.this.installNotified = false;
                    AdDownloadTask.this.startDownload();
                    TaskExecutor.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            AdDownloadTask.this.showPrefixedToast(AdDownloadTask.this.appTitle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Skipped once the file is cached and the download succeeded. The id is looked up again if
     * still unset, and may stay -1 if no download matches.
     */
    public void pauseDownload() {
        if (!isInstallable(this.status)) {
            TaskExecutor.runOnWorker(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    if (AdDownloadTask.this.downloadId <= 1L) {
                        AdDownloadTask.this.downloadId = DownloadUtils.findDownloadId(AdDownloadTask.this.url, AdDownloadTask.this.packageName);
                    }
                    DownloadManager.getInstance().pause(AdDownloadTask.this.downloadId);
                }
            });
        }
    }

    /**
     * The resume report is sent right away, before the worker has called resume.
     */
    public void resume2() {
        if (!isInstallable(this.status)) {
            TaskExecutor.runOnWorker(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    if (AdDownloadTask.this.downloadId <= 1L) {
                        AdDownloadTask.this.downloadId = DownloadUtils.findDownloadId(AdDownloadTask.this.url, AdDownloadTask.this.packageName);
                    }
                    DownloadManager.getInstance().resume(AdDownloadTask.this.downloadId);
                }
            });
            WebReporter.reportDownloadResume(this.ad, this.retryLimit, this.requestId);
        }
    }

    /**
     * True only when the current version's file is cached and the given status counts as success;
     * a missing ad gives false.
     */
    public boolean isInstallable(int status) {
        boolean cached;
        if (this.ad == null || this.ad.getDisplayInfo() == null) {
            cached = false;
        } else {
            cached = CacheManager.getInstance().isCached(AdManager.getInstance().getContext(), this.packageName, this.ad.getDisplayInfo().getVersionCode());
        }
        return cached && Downloads.Impl.isStatusSuccess(status);
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT; an empty title or missing context shows nothing.
     */
    public void showPrefixedToast(String description) {
        Context context = AdManager.getInstance().getContext();
        if (!TextUtils.isEmpty(description) && context != null) {
            Toast.makeText(context, KeyedDecryptor.decrypt(new byte[0], 234) + description, 0).show();
        }
    }

    public void showSuffixedToast(String description) {
        Context context = AdManager.getInstance().getContext();
        if (!TextUtils.isEmpty(description) && context != null) {
            Toast.makeText(context, description + KeyedDecryptor.decrypt(new byte[0], 250), 0).show();
        }
    }

    /**
     * Cancels by the stored id on a worker thread and clears the progress notification on the main
     * thread.
     */
    public void cancelDownload() {
        this.retryCounter.set(0);
        TaskExecutor.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                DownloadManager.getInstance().cancel(AdDownloadTask.this.downloadId);
            }
        });
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                DownloadNotifier.getInstance().cancel();
            }
        });
    }

    /**
     * Started on a worker thread; a new id replaces the old one if the start succeeds.
     */
    public void retryDownload() {
        TaskExecutor.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                AdDownloadTask.this.startDownload();
            }
        });
    }

    // Enqueues a new download; failures are ignored.
    private void startDownload() {
        try {
            ContentValues values = new ContentValues();
            values.put(KeyedDecryptor.decrypt(new byte[0], 25), this.url);
            values.put(KeyedDecryptor.decrypt(new byte[0], 93), ByteStringDecrypter.decrypt(new byte[0], 80));
            values.put(KeyedDecryptor.decrypt(new byte[0], 241), DownloadUtils.getFileHint(this.packageName));
            values.put(ByteStringDecrypter.decrypt(new byte[0], 22), Integer.valueOf(3));
            values.put(ByteStringDecrypter.decrypt(new byte[0], 207), this.packageName);
            // The id returned here is what pause, resume and cancel later act on; if start throws,
            // the old id stays.
            this.downloadId = DownloadManager.getInstance().start(values);
        } catch (Exception e) {
        }
    }

    public void reportStart() {
        if (!this.reportSent) {
            this.reportSent = true;
            WebReporter.reportDownloadStart(this.ad, this.retryLimit, this.retryDelay, this.requestId);
        }
    }

    /**
     * Only the first call reports, so later positions are dropped.
     */
    public void reportProgress(int pos) {
        if (!this.clickReported) {
            this.clickReported = true;
            WebReporter.reportDownloadEvent(this.ad, 0, pos, this.requestId);
        }
    }

    public void reportShow() {
        if (!this.showReported) {
            this.showReported = true;
            // Sent with position -1, as it has no position.
            WebReporter.reportDownloadEvent(this.ad, 1, -1, this.requestId);
        }
    }

    /**
     * The file URI uses an authority built from the host package name plus a fixed suffix, with
     * read permission granted to the receiving app; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start it.
     */
    public void installApk(Context mContext, String path) {
        Uri uri = FileUriHelper.getUriForFile(mContext, mContext.getPackageName() + ByteStringDecrypter.decrypt(new byte[0], 61), new File(path));
        Intent intent = new Intent(KeyedDecryptor.decrypt(new byte[0], 133));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, ByteStringDecrypter.decrypt(new byte[0], 240));
        mContext.startActivity(intent);
    }

    private void openUrl(Context mContext, String url) {
        Intent intent = new Intent(ByteStringDecrypter.decrypt(new byte[0], 94));
        intent.setDataAndType(Uri.parse(ByteStringDecrypter.decrypt(new byte[0], 132) + url), KeyedDecryptor.decrypt(new byte[0], 194));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * verifyCache checks the file for pkg, and only if that passes does addToCache record it under
     * this task's package; failing either restarts the download and returns false. With no ad or
     * display info the checks are skipped. On success the status is stored, the installer opens if
     * auto install is on, and the download entry and notification are cancelled.
     */
    public boolean checkAndStart(int status, String pkg) {
        if (this.ad != null) {
            AdDisplayInfo info = this.ad.getDisplayInfo();
            if (info != null && (!CacheManager.getInstance().verifyCache(AdManager.getInstance().getContext(), pkg, info.getVersionCode()) || !CacheManager.getInstance().addToCache(AdManager.getInstance().getContext(), this.packageName, info.getVersionCode()))) {
                beginDownload(495);
                return false;
            }
        }
        this.status = status;
        if (AppStateManager.getInstance().isAutoInstallEnabled()) {
            startInstall();
        }
        cancelDownload();
        return true;
    }

    public void updateProgress(final long progress, final long totalSize) {
        TaskExecutor.runOnMain(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (BaseAdView baseAdView : AdDownloadTask.this.listeners) {
                    String charSequence = baseAdView.getText().toString();
                    // Views already showing one particular text keep it; the rest get the progress
                    // text.
                    if (!ByteStringDecrypter.decrypt(new byte[0], 246).equals(charSequence)) {
                        baseAdView.setInstallText(KeyedDecryptor.decrypt(new byte[0], 145));
                    }
                }
                // Integer percent, e.g. 512 of 2048 bytes gives 25; a total of 0 skips the
                // notification and so avoids dividing by zero.
                if (totalSize > 0) {
                    DownloadNotifier.getInstance().showProgress((progress * 100) / totalSize, AdDownloadTask.this.appName, AdDownloadTask.this.packageName);
                }
            }
        });
    }
}
