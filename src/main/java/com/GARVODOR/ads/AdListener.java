package com.GARVODOR.ads;

/**
 * 广告事件监听器接口
 * 通过此接口接收广告生命周期和状态事件回调
 */
public interface AdListener {
    void onAdShow();
    void onAdOpenSuccess();
    /**
     * Only the open-failure callback carries a code. The other three take no arguments.
     */
    void onAdOpenFail(int code);
    void onAdLoading();
}
