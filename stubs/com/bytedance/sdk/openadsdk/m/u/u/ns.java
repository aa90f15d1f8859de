// Stand-in for the ad SDK's native ad seen through its bridge.
package com.bytedance.sdk.openadsdk.m.u.u;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class ns implements TTNativeAd {

    public final Bridge bridge;

    public ns(Bridge bridge) {
        this.bridge = bridge;
    }
}
