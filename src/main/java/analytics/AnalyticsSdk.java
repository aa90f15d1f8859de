/*
 * Coordinates analytics as a singleton tied to an Application. It keeps a list of
 * AnalyticsProvider backends, a queue of pending events, an active-flag field, an initialized
 * marker and a background monitor thread. Its entry points cover the application, the Activity
 * lifecycle, events, payments and event-trigger queries. The lifecycle entry points are named
 * after the callbacks they shadow, from attachBaseContext through onDestroy. Every method is
 * native, so the Java side only fixes the state that those methods share.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import app.core2.SingletonBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsSdk extends SingletonBase {

    private Application application = null;
    /**
     * The thread is created along with the instance but is not started here, and its run method is
     * native. The anonymous subclass has its own static initializer, which runs when that thread
     * class is first loaded.
     */
    private Thread monitorThread = new Thread() {
        static {
            mFSNf.classesInit0(125);
        }

        @Override
        public native void run();
    };
    /**
     * Each entry pairs an event name with its argument map in a list. This keeps insertion order
     * and keeps repeated events with the same name, both of which a map keyed by name would lose.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> eventList = new ArrayList<>();
    private static final List<String> triggerEvents;
    private static final List<String> monitorEvents;

    static {
        mFSNf.classesInit0(14);
        // Both lists are static and start empty once the class initializer call has run, so every
        // instance shares them.
        triggerEvents = new ArrayList<>();
        monitorEvents = new ArrayList<>();
    }

    /**
     * Written as a binary literal, the flag starts with no bits set.
     */
    private int activeFlag = 0b0000;
    /**
     * Holds backends of the AnalyticsProvider contract; the field is final, so the list object
     * stays the same while its entries change.
     */
    private final List<AnalyticsProvider> providers = new ArrayList<>();
    private boolean initialized = false;

    public static native AnalyticsSdk getInstance();

    public native Application getApplication();

    public native void init();

    public native void applicationAttachBaseContext(Application application, Context context);

    public native void applicationOnCreate(Application application);

    public native void activityOnCreate(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public native void activityOnPause(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void event(String eventType, String eventLabel);

    public native void event(String eventType, HashMap<String, String> args);

    public native void pay(double cash, double realCash, int coinNum);

    public native void pay(double cash, String payChannel, int coinNum, double virtualCurrencyAmount, int payType);

    private native boolean a(String eventType);

    public native void keyBehaviorEvent(String eventType, HashMap<String, String> args);

    /**
     * 查询触发事件的时间
     */
    public native long queryEventTriggerNewTime(String eventType);

    /**
     * 查询事件是否已经可以触发
     */
    public native boolean isQueryEventTrigger(String eventType);

    /**
     * 查询广告类型显示次数
     */
    public native int queryAdTypeDisPlayCount(String adType);

    public native int queryAdTypeDisPlayIgnoreAdOutsideCount(String ad);

    /**
     * 注册监听事件
     */
    public native void registerMonitorEvent(ArrayList<String> monitorEvents);

    public native void setAppointEventListener(EventMonitor.EventListener listener);

    public native void setActiveFlag(int flag);

    public native int getActiveFlag();

    private native void a();

    private native void a(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> events);

    private native void b();

}
