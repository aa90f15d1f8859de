/*
 * Holds one loaded ad as public fields, each read back through a getter. As the AdContext seen by
 * loaders it adds play duration, availability, price level, source type and a list of child ads.
 */
package app.ad.model;

import app.core.ExposureTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded ad with its media: how long it plays, and the ads it holds.
 */
public class AdModel implements AdContext {
    public String objectId;
    public ExposureTracker tracker;
    public String appIdentifier;
    public int position;
    /**
     * Starts as an empty map, so getExtraParams gives an empty map rather than null until the
     * field is reassigned.
     */
    public Map<String, Object> extraParams = new HashMap<>();
    public boolean loaded;
    public String adId;
    public int durationSeconds;
    public boolean available;
    public String modelId;
    /**
     * getChildCount and getChild both read this list.
     */
    public final List<AdContext> children = new ArrayList<>();
    /**
     * This is separate from appIdentifier; IntentLauncher puts this one in the launch intent's
     * appid extra.
     */
    public String appId;
    public int priceLevel;
    public int sourceType;

    public String getObjectId() {
        return objectId;
    }

    public ExposureTracker getTracker() {
        return tracker;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public int getPosition() {
        return position;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getAdId() {
        return adId;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getModelId() {
        return modelId;
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * An index outside 0 to getChildCount() minus one throws IndexOutOfBoundsException.
     */
    public AdContext getChild(int index) {
        return children.get(index);
    }

    public String getAppId() {
        return appId;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    public int getSourceType() {
        return sourceType;
    }
}
