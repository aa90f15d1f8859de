/*
 * Holds two startup checks: startDynamicLoad queues a ConfigChecker on a worker thread when
 * self-check is on and the dynamic environment is not active, and checkSdkInterfaces throws a
 * RuntimeException unless the canonical names of ISdkClient and IClientPolicy both equal
 * runtime-decoded expected names.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class SdkBootstrap {
    public static void startDynamicLoad(Context context) {
        // Returns at once if self-check is off or the dynamic environment is already active.
        if (!UnionSdkManager.getInstance().isSelfCheck() || Helpers.isDynamicEnv()) {
            return;
        }
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 103), AgreementHolder.decrypt(new byte[]{}, 202) + Helpers.isDynamicEnv());
        // The caller returns right away; ConfigChecker runs later on the worker thread.
        ThreadUtils.runOnWorkerThread(new ConfigChecker(context));
    }

    public static void checkSdkInterfaces() {
        boolean equals = TextUtils.equals(ISdkClient.class.getCanonicalName(), KeyedDecryptor.decrypt(new byte[]{}, 230));
        boolean equals2 = TextUtils.equals(IClientPolicy.class.getCanonicalName(), KeyedDecryptor.decrypt(new byte[]{}, 12));
        // Both names must match; a mismatch in either one throws.
        if (!equals || !equals2) {
            throw new RuntimeException(KeyedDecryptor.decrypt(new byte[]{}, 135));
        }
    }
}
