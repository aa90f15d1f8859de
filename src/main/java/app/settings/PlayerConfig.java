package app.settings;

/**
 * The player settings an ad view is shown with (AdViewListener.onAdReady, FullScreenAd).
 */
public class PlayerConfig {
}
