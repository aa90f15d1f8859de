/*
 * Checks whether the SDK version reported by the TTAdSdk ad manager exactly equals a decoded
 * constant; the manager is fetched on every call.
 */
package com.vivo.mobilead.util.sdkcheck;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.crypto.ByteStringDecrypter;

public class TtSdkChecker {

    public static boolean isTtSdkVersion() {
        String s = TTAdSdk.getAdManager().getSDKVersion();
        if (ByteStringDecrypter.decode(new byte[]{}, 90).equals(s)) {

            return true;
        }

        return false;
    }

}
