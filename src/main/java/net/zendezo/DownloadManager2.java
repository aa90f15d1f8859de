/*
 * Tracks download tasks by long id, keeping TaskBuilder settings and TaskListener callbacks in
 * plain HashMaps, plus two string-keyed maps of booleans. It receives TaskEvent posts from the
 * default EventBus on the main thread. The constructor registers the new object with EventBus, so
 * onMessageEvent receives posts from that point on. TaskBuilder gathers per-download options,
 * defaulting to one thread and one retry, and exposes them through static getters that take the
 * builder as an argument.
 */
package net.zendezo;

import android.content.Context;
import android.support.util.mFSNf;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManager2 {
    public Context context;
    /**
     * None of these maps is synchronized, and EventBus delivers onMessageEvent on the main thread.
     */
    public HashMap<Long, TaskBuilder> tasks;
    public HashMap<String, Boolean> pausedUrls;
    public HashMap<String, Boolean> enabled;
    public HashMap<Long, TaskListener> listeners;

    public static DownloadManager2 instance;

    /**
     * This is a per-task callback type, stored by task id in the listeners map.
     */
    public interface TaskListener {
        void onTaskEvent(TaskEvent event);
    }

    static {
        mFSNf.classes2Init0(111);
    }

    public native static DownloadManager2 O0o0oO(Context context);

    public native long O0o0ooO0(TaskBuilder builder);

    public DownloadManager2(Context context) {
        this.context = context;
        tasks = new HashMap<>();
        pausedUrls = new HashMap<>();
        enabled = new HashMap<>();
        listeners = new HashMap<>();

        // EventBus throws an EventBusException at register time if the class has no @Subscribe
        // method. onMessageEvent satisfies that requirement.
        EventBus.getDefault().register(this);
    }

    public final native long o0o0O0o0(TaskBuilder builder);

    public native void OOOooo(String url);

    public native void OoOoo(long taskId, TaskListener listener);

    public final native void o0OO0o(long taskId);

    /**
     * With ThreadMode.MAIN, EventBus calls this directly when the post comes from the main thread
     * and queues it to the main looper otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(TaskEvent msg);

    public static class TaskBuilder {
        public String url;
        /**
         * folder and fileName default to empty strings rather than null, while url and tag have no
         * default, so tag stays null unless set.
         */
        public String folder = "";
        public String fileName = "";
        public boolean allowMobile;
        public boolean resumable;
        /**
         * An unconfigured task therefore uses one thread and a retryTimes of 1.
         */
        public int threadCount = 1;
        public int retryTimes = 1;
        public String tag;

        static {
            mFSNf.classes2Init0(475);
        }

        /**
         * These static accessors read a field of the given builder, so a null builder throws
         * NullPointerException.
         */
        public static int getThreadCount(TaskBuilder builder) {
            return builder.threadCount;
        }

        public static boolean isResumable(TaskBuilder builder) {
            return builder.resumable;
        }

        public static String getUrl(TaskBuilder builder) {
            return builder.url;
        }

        public static int getRetryTimes(TaskBuilder builder) {
            return builder.retryTimes;
        }

        public static String getFolder(TaskBuilder builder) {
            return builder.folder;
        }

        public static String getFileName(TaskBuilder builder) {
            return builder.fileName;
        }

        public static boolean isAllowMobile(TaskBuilder builder) {
            return builder.allowMobile;
        }

        public static String getTag(TaskBuilder builder) {
            return builder.tag;
        }

        /**
         * Each native setter returns a TaskBuilder, which allows chained calls such as new
         * TaskBuilder(url).o0o(3).ooOOOoo(2).
         */
        public native TaskBuilder Oo0ooOO(String fileName);

        public native TaskBuilder o0o(int retryTimes);

        public native TaskBuilder ooOOOoo(int threadCount);

        public native TaskBuilder oO0o0O(String tag);

        public native TaskBuilder OOo0OO0(boolean resumable);

        public native TaskBuilder oOo0OO(boolean allowMobile);

        public TaskBuilder(String url) {
            this.url = url;
        }
    }

    public final native String oOOooO0(Context context);
}
