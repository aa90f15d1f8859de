// Stand-in for the KS ad SDK's entry class: the SDK is not part of this build, so it reports no version.
package com.kwad.sdk.api;

public class KsAdSDK {

    public static String getSDKVersion() {
        return "";
    }
}
