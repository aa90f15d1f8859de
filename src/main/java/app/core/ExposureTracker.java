package app.core;

/**
 * Follows the exposure of one shown ad.
 */
public class ExposureTracker {
}
