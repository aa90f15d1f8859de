package app.ad.model;

import app.core.ExposureTracker;

import java.util.Map;

/**
 * An ad as the loaders and availability checks see it: what the SDK knows of one loaded ad object.
 */
public interface AdContext {
    String getObjectId();

    ExposureTracker getTracker();

    String getAppIdentifier();

    int getPosition();

    Map<String, Object> getExtraParams();

    boolean isLoaded();

    String getAdId();
}
