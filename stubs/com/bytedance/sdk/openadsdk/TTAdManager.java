// Stand-in for the TT ad SDK's ad manager: the SDK is not part of this build, so it reports no version.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {

    public String getSDKVersion() {
        return "";
    }
}
