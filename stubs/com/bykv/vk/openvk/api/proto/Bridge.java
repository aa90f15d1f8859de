// Stand-in for the ad SDK's call bridge: a function id and its packed arguments in, a value out.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int funcId, ValueSet params, Class<T> valueType);

    ValueSet values();
}
