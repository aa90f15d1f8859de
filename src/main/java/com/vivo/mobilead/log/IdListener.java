/*
 * Receives the result of a device identifier lookup: the id, or the exception.
 */
package com.vivo.mobilead.log;

/**
 * 设备标识获取结果回调
 */
public interface IdListener {
    void onSuccess(String id);

    void onFailure(Exception e);
}
