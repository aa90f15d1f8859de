package report;

import ads.AdModel;

/**
 * The params of a stat event about one ad (none when the ad is missing).
 */
public class AdParams {
    public final AdModel ad;

    public AdParams(AdModel ad) {
        this.ad = ad;
    }

    public static AdParams from(AdModel ad) {
        return new AdParams(ad);
    }
}
