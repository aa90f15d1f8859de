/*
 * Empty interface, used only as the return type of AdProvider.createBannerAd.
 */
package ads.listener;

public interface AdResult {
}
