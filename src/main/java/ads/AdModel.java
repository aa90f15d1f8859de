package ads;

import ad.tracking.AdInfo;

/**
 * One loaded ad: its info.
 */
public class AdModel {
    public final AdInfo adInfo;

    public AdModel(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
