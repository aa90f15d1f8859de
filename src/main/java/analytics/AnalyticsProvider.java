/*
 * Defines the contract that an analytics backend fills in. It has a one-time init against a
 * Context that reports success as a boolean, three event overloads (bare, with a category, or with
 * a key/value map) and two payment records. It also has hooks that mirror the Activity lifecycle
 * from onCreate to onDestroy. Subclasses supply all of these, and only trackEvent has a body,
 * implemented natively.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import java.util.HashMap;

public abstract class AnalyticsProvider {
    static {
        mFSNf.classesInit0(107);
    }

    public abstract boolean init(Context context);

    public abstract void event(Context context, String eventType);

    public abstract void event(Context context, String eventType, String category);

    public abstract void event(Context context, String eventType, HashMap<String, String> args);

    public abstract void pay(double cash, double realCash, int coinNum);

    public abstract void pay(double cash, String payChannel, int coinNum, double virtualCurrencyAmount, int paytype);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public native void trackEvent(Context context, String eventId, HashMap<String, String> args);
}
