/*
 * Implements AppLifecycleService and carries the ServiceImpl annotation. Each overridden hook is
 * native, taking an Application with a Context, an Application alone, an Activity or a Context.
 * The static initializer runs before any of these hooks.
 */
package analytics;

import service.AppLifecycleService;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AnalyticsServiceImpl implements AppLifecycleService {

    static {
        mFSNf.classesInit0(131);
    }

    @Override
    public native void o0o();

    @Override
    public native void OOo0OO0(Application application, Context context);

    @Override
    public native void o0o0oO0(Activity activity);

    @Override
    public native void O0o0ooO0(Application application);

    @Override
    public native void oO0o0O(Activity activity);

    @Override
    public native void O0o0oO(Activity activity);

    @Override
    public native void oOOooO0(Activity activity);

    @Override
    public native void OoOoo(Context context);
}
