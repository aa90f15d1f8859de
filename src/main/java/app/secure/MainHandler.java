/*
 * Reaches the main-thread handler and posts work to it, all through ThreadUtils2; get and
 * getHandler return the same handler.
 */
package app.secure;

import android.os.Handler;

import app.image.ThreadUtils2;

/**
 * The main thread's handler, over {@link ThreadUtils2}.
 */
public final class MainHandler {

    public static Handler get() {
        return ThreadUtils2.getHandler();
    }

    public static Handler getHandler() {
        return ThreadUtils2.getHandler();
    }

    public static boolean post(Runnable runnable) {
        return ThreadUtils2.post2(runnable);
    }

    /**
     * The delay is in milliseconds, and the result is whatever ThreadUtils2 returns for the post.
     */
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return ThreadUtils2.postDelayed2(runnable, delayMillis);
    }
}
