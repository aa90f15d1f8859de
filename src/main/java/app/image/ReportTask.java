/*
 * Runs after the delay to capture the ad layout as a bitmap, build its view tree, and read the
 * window's FLAG_SECURE state. It then hands everything to a SubmitTask on the cached pool.
 */
package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.AdContext;

public final class ReportTask implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference parentRef;
    public final int timeoutSeconds;
    public final int reportType;
    public final AdContext adContext;
    public final String adId;
    public final String configJson;

    public ReportTask(WeakReference viewRef, WeakReference parentRef,
                      int timeoutSeconds, int reportType, AdContext adContext,
                      String adId, String configJson) {
        this.viewRef = viewRef;
        this.parentRef = parentRef;
        this.timeoutSeconds = timeoutSeconds;
        this.reportType = reportType;
        this.adContext = adContext;
        this.adId = adId;
        this.configJson = configJson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // The task stops without reporting when the layout was collected or the bitmap is null.
        View view = viewRef != null ? (View) viewRef.get() : null;
        if (view == null) {
            return;
        }

        Bitmap bitmap = ExposureReporter.captureBitmap(view);
        if (bitmap == null) {
            return;
        }

        // parentRef holds the view to flag in the tree; it is the marked argument for both the
        // downward and the upward walk.
        View parentView = (View) parentRef.get();
        // viewType is the second element of the result of ViewInfo.getInfo for this view and
        // timeoutSeconds.
        Integer viewType = (Integer) ViewInfo.getInfo(view, timeoutSeconds).second;

        JSONObject extra = null;
        // A failure in either walk leaves extra null, so the report omits the tree.
        try {
            JSONArray childrenArray = ExposureReporter.collectViewJson(view, parentView);
            extra = ExposureReporter.buildViewTree(view, childrenArray, parentView);
        } catch (Throwable ignore) {
        }

        // 窗口是否设置了 FLAG_SECURE，无法获取 Activity 窗口时为 null
        Boolean secure = null;
        Activity activity = ActivityResolver.resolveActivity(view);
        Window window;
        if (activity != null && (window = activity.getWindow()) != null) {
            secure = (window.getAttributes().flags &
                    WindowManager.LayoutParams.FLAG_SECURE) != 0;
        }

        SubmitTask submitTask = new SubmitTask(this, bitmap, secure, extra, viewType);
        // Compression and upload run as a separate task on the cached pool.
        ThreadPools.cachedPool.submit(submitTask);
    }
}
