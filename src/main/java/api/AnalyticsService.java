/*
 * Declares seven lifecycle hooks by signature only: one takes a context, one an application and
 * context, one an application, one nothing, three an activity.
 */
package api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The analytics service's lifecycle hooks, as com.telvirix.service.ServiceRegistry registers it. */
public interface AnalyticsService {
    void OoOoo(Context context);

    void OOo0OO0(Application application, Context context);

    void O0o0ooO0(Application application);

    void o0o();

    void O0o0oO(Activity activity);

    void o0o0oO0(Activity activity);

    void oOOooO0(Activity activity);
}
