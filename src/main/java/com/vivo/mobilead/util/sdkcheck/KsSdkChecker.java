/*
 * Reports whether the version string from KsAdSDK.getSDKVersion exactly equals a decoded constant,
 * returning false otherwise.
 */
package com.vivo.mobilead.util.sdkcheck;

import com.kwad.sdk.api.KsAdSDK;

import crypto.StringDecoder;

public class KsSdkChecker {

    public static boolean isKsSdkVersion() {
        String s = KsAdSDK.getSDKVersion();

        if (StringDecoder.decryptToString(new byte[]{}, 83).equals(s)) {

            return true;
        }

        return false;
    }

}
