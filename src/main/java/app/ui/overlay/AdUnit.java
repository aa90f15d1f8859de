package app.ui.overlay;

/**
 * One ad unit of the ad manager (splash, interstitial, reward).
 */
public class AdUnit {
}
