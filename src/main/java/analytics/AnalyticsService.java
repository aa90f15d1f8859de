package analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * The analytics service: the lifecycle hooks of api.AnalyticsService plus event tracking.
 */
public interface AnalyticsService extends api.AnalyticsService {
    void oOo0OO(Context context, String event, HashMap<String, String> params);

    void ooOOOoo(String title, HashMap<String, Object> posts);
}
