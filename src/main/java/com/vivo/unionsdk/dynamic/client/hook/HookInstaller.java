package com.vivo.unionsdk.dynamic.client.hook;

import android.content.Context;

import com.vivo.unionsdk.dynamic.client.internal.HostContext;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

/**
 * Prepares the host for the client: keeps the host's context and, once done, runs the task on the
 * main thread. The built-in client needs no hooks, so the hook config is only passed along.
 */
public final class HookInstaller {
    private HookInstaller() {
    }

    public static void install(Context context, String hookConfig, SafetyTask onInstalled) {
        HostContext.set(context);
        ThreadUtils.runOnUiThread(onInstalled);
    }
}
