/*
 * Implements AnalyticsService and marks the class with @ServiceImpl. Every overridden method is
 * native, so the Java class only binds signatures and runs mFSNf.classesInit0 at class
 * initialization.
 */
package analytics2;

import analytics.AnalyticsService;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

/**
 * The class implements AnalyticsService, not AnalyticsApi, so it answers to that interface's
 * method set and not to the abstract API above.
 */
@ServiceImpl
public class AnalyticsImpl implements AnalyticsService {
    static {
        mFSNf.classesInit0(251);
    }

    @Override
    public native void OoOoo(Context context);

    @Override
    public native void OOo0OO0(Application application, Context context);

    @Override
    public native void O0o0ooO0(Application application);

    @Override
    public native void oOo0OO(Context context, String s, HashMap<String, String> hashMap);

    @Override
    public native void o0o();

    @Override
    public native void O0o0oO(Activity activity);

    @Override
    public native void o0o0oO0(Activity activity);

    @Override
    public native void oOOooO0(Activity activity);

    @Override
    public native void ooOOOoo(String title, HashMap<String, Object> posts);
}
