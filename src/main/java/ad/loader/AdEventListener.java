package ad.loader;

import app.ad.util.ErrorInfo;

public interface AdEventListener {
    /**
     * 广告状态改变回调
     */
    void onADStatusChanged();

    /**
     * 广告事件错误回调
     */
    void onADError(ErrorInfo errorInfo);

    /**
     * 广告请求曝光回调
     */
    void onADExposed();

    /**
     * 广告请求点击回调
     */
    void onADClicked();
}
