/*
 * Carries one report's captured data from ReportTask to the cached pool and forwards it to
 * ExposureReporter.
 */
package app.image;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class SubmitTask implements Runnable {
    public final ReportTask reportTask;
    public final Bitmap bitmap;
    public final Boolean secure;
    public final JSONObject extra;
    public final Integer viewType;

    public SubmitTask(ReportTask reportTask, Bitmap bitmap, Boolean secure,
                      JSONObject extra, Integer viewType) {
        this.reportTask = reportTask;
        this.bitmap = bitmap;
        this.secure = secure;
        this.extra = extra;
        this.viewType = viewType;
    }

    @Override
    public void run() {
        // reportType becomes the compression quality and configJson becomes the cset argument.
        ExposureReporter.forwardReport(bitmap, reportTask.reportType, reportTask.adContext,
                reportTask.adId, secure, extra, reportTask.configJson, viewType);
    }
}
