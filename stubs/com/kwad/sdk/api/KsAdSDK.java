// Stand-in for the KS ad SDK's entry class: the SDK is not part of this build, so it reports no version
// and its load manager fills no ad.
package com.kwad.sdk.api;

public class KsAdSDK {

    public static String getSDKVersion() {
        return "";
    }

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
