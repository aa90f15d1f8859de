package app.image;

import app.core.ExposureTracker;
import app.report.ErrorReporter;

/**
 * Reports an event of a shown ad, with the ad's tracker.
 */
public final class ImageReporter {

    public static void reportEvent(ExposureTracker tracker, int event) {
        ErrorReporter.report(event, tracker, 0, 0, null);
    }
}
