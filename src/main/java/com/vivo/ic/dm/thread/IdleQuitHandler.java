/*
 * Keeps a handler thread alive while work is scheduled and retires it once nothing has been due
 * for ten seconds. Each non-quit send pushes a shared deadline to the latest due time and cancels
 * any pending quit. After each dispatch, once that deadline has passed, a quit message is queued
 * ten seconds out. When the quit runs, it rechecks the deadline under the ThreadManager lock, then
 * unregisters the handler, which stops its looper.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.vivo.ic.VLog;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

// Handler that quits its looper after the thread has been idle for a while.
class IdleQuitHandler extends Handler {
    private static final String tag = null;
    private static final boolean logEnabled = true;
    private static final int idleTimeout = 10000;
    private static final int QUIT_WHAT = -27;
    private final String name;
    private boolean quit = false;
    /**
     * Latest due time, in uptime millis, of any non-quit message sent; starting at -1 lets the
     * first send raise it.
     */
    private long deadline = -1;

    public IdleQuitHandler(String name, Looper looper) {
        super(looper);
        this.name = name;
        log(ByteStringDecrypter.decryptToString(new byte[0], 173));
    }

    private void scheduleIdleQuit() {
        if (!quit) {
            // Non-negative once the latest scheduled message is due: deadline 5000 at now 5200
            // gives 200 and arms the quit for 15200, while a later pending task gives a negative
            // value and no quit. The idle timer only starts after a first dispatch.
            long remain = SystemClock.uptimeMillis() - deadline;
            log(StringDecoder.decode(new byte[0], 99) + remain + StringDecoder.decode(new byte[0], 98));
            if (remain >= 0) {
                removeMessages(QUIT_WHAT);
                sendEmptyMessageDelayed(QUIT_WHAT, idleTimeout);
            }
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        log(ByteStringDecrypter.decryptToString(new byte[0], 46) + msg.what);
        super.dispatchMessage(msg);
        scheduleIdleQuit();
    }

    @Override
    public void handleMessage(Message msg) {
        log(ByteStringDecrypter.decryptToString(new byte[0], 98) + msg.what);
        if (msg.what == QUIT_WHAT) {
            // This is the same lock ThreadManager's methods hold, so a post through them can't
            // slip between this check and the removal.
            synchronized (ThreadManager.getInstance()) {
                // a task posted since the quit fell due keeps the thread
                if (deadline >= msg.getWhen()) {
                    return;
                }
                ThreadManager.getInstance().removeHandler(name);
                removeMessages(QUIT_WHAT);
                // Stops scheduleIdleQuit from rearming after this dispatch returns.
                quit = true;
            }
        } else {
            super.handleMessage(msg);
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        log(ByteStringDecrypter.decryptToString(new byte[0], 138) + msg.what);
        // post and the sendMessage variants all end here, so every queued task defers the quit;
        // the quit's own send leaves the deadline alone.
        if (msg.what != QUIT_WHAT) {
            if (this.deadline < uptimeMillis) {
                this.deadline = uptimeMillis;
                removeMessages(QUIT_WHAT);
            }
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    private void log(String content) {
        if (logEnabled) {
            content = name + ByteStringDecrypter.decryptToString(new byte[0], 241) + content;
            VLog.d(ByteStringDecrypter.decryptToString(new byte[0], 54), content);
        }
    }
}
