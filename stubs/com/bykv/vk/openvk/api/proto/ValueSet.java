// Stand-in for the ad SDK's packed argument list, read by index.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    <T> T objectValue(int index, Class<T> type);

    float floatValue(int index);

    boolean booleanValue(int index);
}
