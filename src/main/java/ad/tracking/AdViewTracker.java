/*
 * Keeps a process-wide registry of ad views, keyed by System.identityHashCode and mapped to a
 * ViewImpression built at registration. report picks a text provider for a view or a context
 * string and asks it for text. An empty result is reported with a code saying why, and the text
 * then goes to AdUtils.checkInstalledApk.
 */
package ad.tracking;

import ads.AdModel;

import impression.ViewImpression;

import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.plugin.m0.f;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.provider.ContextAdProvider;
import app.ad.provider.TextLookup;
import app.ad.provider.ViewAdProvider;

import report.ReportParams;

public class AdViewTracker {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built tracker to
     * other threads.
     */
    public static volatile AdViewTracker instance;
    public final Map<Integer, ViewImpression> impressions = new ConcurrentHashMap<>();

    public AdViewTracker() {
        f.OoOoo();
    }

    public static AdViewTracker getInstance() {
        if (instance == null) {
            synchronized (AdViewTracker.class) {
                if (instance == null) {
                    instance = new AdViewTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Identity hash codes ignore equals and hashCode overrides but are not guaranteed unique, so
     * two live views can share a key, and a later registration then replaces the earlier entry.
     */
    public static int identityOf(View view) {
        return System.identityHashCode(view);
    }

    public void unregister(View view) {
        if (view != null) {
            int id = identityOf(view);
            ViewImpression imp = impressions.get(id);
            if (imp != null) {
                imp.detach(id);
                impressions.remove(id);
            }
        }
    }

    public AdViewTracker registerView(View view, AdModel ad) {
        return registerWithText(view, ad, null);
    }

    public AdViewTracker registerWithText(View view, AdModel ad, String context) {
        // A null view or ad still sends an impression report, with the possibly null ad, and
        // nothing is stored. The tracker is returned either way for chaining.
        if (view == null || ad == null) {
            AdUtils.reportImpression(ad);
            return this;
        }
        int id = identityOf(view);
        ViewImpression imp = new ViewImpression(id, view, ad);
        impressions.put(id, imp);
        if (!TextUtils.isEmpty(context)) {
            imp.setExtra(context);
        }
        AdUtils.checkBackgroundAttach(view, ad);
        return this;
    }

    public String getReport(View view) {
        return report(view, null, 2);
    }

    public final TextLookup createReporter(View view, String context, int type) {
        // Types 1 and 2 need a registered view, while type 4 needs only the context string. Any
        // other type, or an unregistered view, gives null.
        if (type == 1 || type == 2) {
            if (view == null) {
                return null;
            }
            int id = identityOf(view);
            ViewImpression imp = impressions.get(id);
            return imp != null ? new ViewAdProvider(imp, view) : null;
        } else if (type == 4) {
            return new ContextAdProvider(context);
        } else {
            return null;
        }
    }

    public final String report(View view, String context, int type) {
        System.currentTimeMillis();
        TextLookup repo = createReporter(view, context, type);
        String result = repo != null ? repo.getText(type) : "";
        // Error code trace: no view gives 1, a view with no provider gives 2, and a provider that
        // returned empty text gives 3. A null result from getText counts as empty.
        int errorType = 1;
        if (TextUtils.isEmpty(result)) {
            if (view != null) {
                errorType = repo == null ? 2 : 3;
            }
            AdUtils.reportError(type, errorType);
        }
        if (view != null) {
            AdUtils.checkInstalledApk(view.getContext(), result);
        }
        return result;
    }

    public ViewImpression getImpression(View view) {
        if (view == null) {
            return null;
        }
        int id = identityOf(view);
        ViewImpression imp = impressions.get(id);
        if (imp == null) {
            ReportParams params = new ReportParams();
            params.put("msg", view.toString());
            AdUtils.sendReport(params);
        }
        return imp;
    }
}
