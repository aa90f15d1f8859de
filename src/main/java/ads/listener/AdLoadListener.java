/*
 * Callback contract for an ad's load life cycle: start with a watermark, success with ad unit IDs,
 * failure with a reason, plus click and close events.
 */
package ads.listener;

import java.util.List;

public interface AdLoadListener {
    void onLoadFailed(String reason);
    void onLoadStarted(int watermark);
    void onLoadSucceeded(List<String> adUnitIds);
    void onClicked(int placementTier);
    void onClosed(int dismissCount);
}
