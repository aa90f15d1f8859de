package app.ad.meta;

/**
 * The SDK's settings for one ad placement.
 */
public class AdConfig {
}
