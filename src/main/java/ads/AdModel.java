package ads;

import ad.tracking.AdInfo;

/**
 * One loaded ad: its info and the key of the app it was loaded for.
 */
public class AdModel implements host.AdContext {
    public final AdInfo adInfo;
    public final String appKey;

    public AdModel(AdInfo adInfo) {
        this(adInfo, null);
    }

    public AdModel(AdInfo adInfo, String appKey) {
        this.adInfo = adInfo;
        this.appKey = appKey;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }
}
