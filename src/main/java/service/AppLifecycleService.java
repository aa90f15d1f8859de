package service;

import android.app.Activity;

import api.AnalyticsService;

/** An analytics service that also follows the activities' lifecycle. */
public interface AppLifecycleService extends AnalyticsService {
    void oO0o0O(Activity activity);
}
