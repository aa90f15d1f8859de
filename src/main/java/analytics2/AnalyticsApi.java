/*
 * Declares an abstract analytics facade. Concrete subclasses supply the abstract event, profile,
 * lifecycle, purchase and level methods. The page-tracking, account, callback, parameter and
 * upload methods are native and shared by every subclass. The class declares no fields, so any
 * state lives in subclasses or behind the native methods. The static initializer calls
 * mFSNf.classesInit0 when the class is first initialized, which the JVM does before any method of
 * this class or a subclass runs.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import callback.EventListener;

public abstract class AnalyticsApi {

    static {
        // This runs once per class loader, at class initialization. Initializing any subclass
        // triggers it too, because a superclass is always initialized before its subclass.
        mFSNf.classesInit0(235);
    }

    public abstract boolean init(Context context);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void setDebugMode(boolean isDebug);

    public abstract void event(Context context, String event);

    public abstract void event(Context context, String event, String label);

    public abstract void event(Context context, String event, HashMap<String, String> params);

    public abstract void eventValue(Context context, String event, HashMap<String, String> trackAttrs, int du);

    public abstract void profileSignIn(String provider, String ID);

    public abstract void profileSignIn(String ID);

    public abstract void profileSignOff();

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void setOpenGLContext(GL10 glContext);

    public abstract void onActivityResult(Activity activity, int intentResult, int responseHeaderData, Intent data);

    public abstract void onDestroy(Activity activity);

    public abstract void buy(String item, int amount, double price);

    public abstract void use(String item, int amount, double price);

    public abstract void bonus(String item, int amount, double price, int trigger);

    /**
     * This overload takes no item, only a coin amount and a trigger, unlike the four-argument
     * bonus above.
     */
    public abstract void bonus(double coins, int trigger);

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level, String accountId);

    public abstract void failLevel(String level, String amount);

    public abstract void setPlayerLevel(int level);

    public abstract void pay(double cash, double coin, int source);

    /**
     * Here orderId is an int, so an identifier above Integer.MAX_VALUE (2147483647) cannot be
     * passed through this overload.
     */
    public abstract void pay(double cash, String currency, int amount, double price, int orderId);

    /**
     * From here on the methods are native rather than abstract, so subclasses inherit one
     * implementation and are not forced to supply their own. They can still override these
     * methods, since none is final.
     */
    public native void onPageStart(String pageName);

    public native void onPageEnd(String pageName);

    public native void setAccountId(String accountId);

    /**
     * The listener is passed to the native layer, and the Java side keeps no reference to it
     * because the class has no fields.
     */
    public native void setDNAnalyticsInitCallBack(EventListener aCallback);

    public native void trackCustomParameter(String labelValue);

    /**
     * This takes a Map with Object values, unlike the String-valued HashMaps that the event
     * overloads accept.
     */
    public native void trackCommonParameter(Map<String, Object> labelValue);

    public native void realTimeUpload(String eventLabel, HashMap<String, Object> eventValue);

    /**
     * This has the same label-plus-HashMap shape as realTimeUpload, and the signature requires a
     * HashMap, not just any Map.
     */
    public native void crashUpload(String eventLabel, HashMap<String, Object> eventValue);

    public native void setFirstLaunchEvent(Context context, List<String> event);
}
