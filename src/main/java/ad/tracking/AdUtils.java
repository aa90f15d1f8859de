/*
 * Thin helpers that turn ad-view events into ErrorReporter calls, each under its own fixed numeric
 * code. AdViewTracker uses them for missing impressions, empty text results, views whose context
 * matches the stopped activity, and a check of the text it returns.
 */
package ad.tracking;

import ads.AdModel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import app.image.ActivityTracker2;
import app.image.Logger;

import report.AdParams;
import report.ErrorReporter;
import report.ReportParams;

import org.json.JSONObject;

public class AdUtils {

    public static void sendReport(ReportParams params) {
        Integer zero = 0;
        ErrorReporter.report(1130016, null, zero, zero, params);
    }

    /**
     * Reports only when the two fields differ or the text fails to parse. For {"as":"a","cas":"a"}
     * it returns early, while {"as":"a","cas":"b"} reports both values plus the app's source path.
     * A parse failure is swallowed, leaving as, cas and dir empty and file null, so that report
     * carries isDir "null".
     */
    public static void checkInstalledApk(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) return;

        String as = "";
        String cas = "";
        String dir = "";
        File file = null;

        try {
            JSONObject data = new JSONObject(text);
            as = data.optString("as");
            cas = data.optString("cas");
            if (as.equals(cas)) return;

            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);

            dir = appInfo.sourceDir;
            file = new File(dir);
        } catch (Exception ignored) {
        }

        ReportParams params = new ReportParams();
        params.put("as", as);
        params.put("cas", cas);
        params.put("dir", dir);
        params.put("isDir", file == null ? "null" : String.valueOf(file.isDirectory()));
        ErrorReporter.report(11300011, null, 0, 0, params);
    }

    public static void reportError(int type, int code) {
        ErrorReporter.report(11300010, null, type, code, null);
    }

    public static void reportImpression(AdModel ad) {
        ErrorReporter.reportEvent(1130008, AdParams.from(ad));
    }

    public static void checkBackgroundAttach(View view, AdModel ad) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // The match is made on hashCode only: the event fires when the view's context hash equals
        // the id returned by getStoppedActivityId.
        int stoppedActivityId = ActivityTracker2.getInstance().getStoppedActivityId();
        if (context.hashCode() == stoppedActivityId) {
            Logger.logInfo("AdView attached activity is start from background " + context);
            ErrorReporter.reportEvent(9120010, AdParams.from(ad));
        }
    }
}
