// Stand-in for the ad service's splash loads and exposure reports (no ad filled, nothing sent).
package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's splash loads and exposure reports: no ad is filled and no
 * exposure is sent.
 */
public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public <T> List<T> loadAds(String appId, String posId, String adInfo, int adType, int count, Object extra) {
        return new ArrayList<>();
    }

    public void reportExposure(int count, Object extra, String appId, String posId, String adInfo, int adSource,
            int adType, Object ad, int exposureType) {
    }
}
