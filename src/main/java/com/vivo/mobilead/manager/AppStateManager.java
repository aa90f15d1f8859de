package com.vivo.mobilead.manager;

/**
 * Whether the app is in the foreground, as the activity tracker reports it, and when it last
 * resumed and paused.
 */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private volatile boolean foreground;
    private volatile long resumeTime;
    private volatile long pauseTime;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void onResume() {
        resumeTime = System.currentTimeMillis();
    }

    public void onPause() {
        pauseTime = System.currentTimeMillis();
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    private volatile boolean autoInstallEnabled;

    /** Whether a finished download starts its install by itself (off unless the host turns it on). */
    public boolean isAutoInstallEnabled() {
        return autoInstallEnabled;
    }

    public void setAutoInstallEnabled(boolean enabled) {
        this.autoInstallEnabled = enabled;
    }
}
