package app.loader;

import app.activity.ActivityResolver;
import app.ad.meta.AdConfig;
import app.ad.meta.ReportRequest;
import app.report.SessionInfo;

/**
 * Prepares an ad's media before it is shown; the SDK hands one to the ad.
 */
public interface AdLoader<T> {
    void prepare(T model, AdConfig config, ActivityResolver options, ReportRequest request, Object extra, SessionInfo session);

    void begin(AdConfig config, ActivityResolver options, ReportRequest request, SessionInfo session);
}
