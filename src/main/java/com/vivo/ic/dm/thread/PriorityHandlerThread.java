/*
 * Handler thread whose OS priority follows the shared PriorityThread flag unless a priority is
 * passed in.
 */
package com.vivo.ic.dm.thread;

import android.os.HandlerThread;
import android.os.Process;

import com.vivo.ic.VLog;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class PriorityHandlerThread extends HandlerThread {
    private static final String tag = null;

    /**
     * The flag is read at construction, so changing it later doesn't affect a thread already made.
     */
    private static boolean shouldSetPriority(String name) {
        boolean highPriority = PriorityThread.highPriority;
        VLog.d(ByteStringDecrypter.decryptToString(new byte[0], 135),
                StringDecoder.decode(new byte[0], 213) + highPriority + StringDecoder.decode(new byte[0], 191) + name);
        return highPriority;
    }

    public PriorityHandlerThread(String name) {
        // A set flag gives background priority, otherwise the default.
        super(name, shouldSetPriority(name) ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
    }

    public PriorityHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
