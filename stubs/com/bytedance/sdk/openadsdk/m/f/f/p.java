// Stand-in for the ad SDK's native ad object, handed across as a bridge; it answers no calls.
package com.bytedance.sdk.openadsdk.m.f.f;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import valueset.ValueSetBuilder;

public class p implements Bridge {

    @Override
    public <T> T call(int funcId, ValueSet params, Class<T> valueType) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUES;
    }
}
