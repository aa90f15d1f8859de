/*
 * Callbacks for rewarded-ad events. onReward receives a map with transId and, when supplied,
 * rewardAction.
 */
package app.ad.reward;

import java.util.Map;

import app.ad.util.ErrorInfo;

public interface RewardListener {
    void onADClick();

    void onADClose();

    void onADExpose();

    void onADLoad();

    void onADShow();

    void onError(ErrorInfo errorInfo);

    void onReward(Map<String, Object> map);

    void onVideoCached();

    void onVideoComplete();
}
