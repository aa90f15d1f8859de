/*
 * Supplies the exposure tracker of an ad to code that holds the provider.
 */
package app.core;

public interface AdInfoProvider {
    ExposureTracker getExposureTracker();
}
