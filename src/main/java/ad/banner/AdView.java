package ad.banner;

/**
 * The banner view an interstitial ad is created over.
 */
public interface AdView {
}
