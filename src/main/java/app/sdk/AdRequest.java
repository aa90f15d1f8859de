package app.sdk;

/**
 * A request the ad manager answers through {@link AdManager.RequestCallback}.
 */
public class AdRequest {
}
