package app.ui.overlay;

/**
 * The ad callbacks that the ad manager hands out (AdManager.adCallback, AdConfig.configListener).
 */
public class AdListenerSet {
}
