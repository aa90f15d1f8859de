package com.vivo.ad.model;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * One ad as the server sent it. The server's keys are not part of this project, so a parsed ad
 * keeps its JSON and answers with empty values; what the app itself marks on it (id, times,
 * click) it holds.
 */
public class AdModel {
    private final JSONObject json;
    private String uuid;
    private boolean clicked;
    private long showTime;
    private long exposureTime;
    private final AdConfig adConfig = new AdConfig(null);
    private final LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> floatLayerConfigs = new LinkedHashMap<>();

    public AdModel() {
        this(new JSONObject());
    }

    public AdModel(JSONObject json) {
        this.json = json;
    }

    /** Kept for the callers that prepare an ad before showing it; the values come from the JSON's unknown keys. */
    public void initData() {
    }

    public JSONObject getJson() { return json; }
    public String getAdId() { return ""; }
    public String getPositionId() { return ""; }
    public String getRequestId() { return ""; }
    public String getMaterialId() { return ""; }
    public String getTitle() { return ""; }
    public String getDescription() { return ""; }
    public String getIconUrl() { return ""; }
    public String getPreviewUrl() { return ""; }
    public String getEndCardUrl() { return ""; }
    public String getSmartH5Url() { return ""; }
    public String getSourceInfo() { return ""; }
    public String getWebOption() { return ""; }
    public int getAdStyle() { return 0; }
    public SmartH5Style getSmartH5Style() { return null; }
    public int getDisplayType() { return 0; }
    public boolean isAutoJump() { return false; }
    public boolean isAsyncLoad() { return false; }
    /** True when the ad carries a score for its app. */
    public boolean hasRating() { AdDisplayInfo info = getDisplayInfo(); return info != null && info.getScore() > 0f; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void markClicked() { clicked = true; }
    public boolean isClicked() { return clicked; }
    public long getShowTime() { return showTime; }
    public void setShowTime(long showTime) { this.showTime = showTime; }
    public long getExposureTime() { return exposureTime; }
    public void setExposureTime(long exposureTime) { this.exposureTime = exposureTime; }
    public AdSettings getSettings() { return null; }
    public AdSettings getAdSettings() { return getSettings(); }
    public AdSettings getMaterialInfo() { return getSettings(); }
    public AdDisplayInfo getDisplayInfo() { return null; }
    public AdDisplayInfo getDisplayConfig() { return getDisplayInfo(); }
    public AdDisplayInfo getTitleInfo() { return getDisplayInfo(); }
    public AdDisplayInfo getDescInfo() { return getDisplayInfo(); }
    public AppInfo getAppInfo() { return null; }
    public AdImageMaterial getImageMaterial() { return null; }
    public AdMaterial getAdMaterial() { return null; }
    public AdImageMaterial getVideo() { return null; }
    public Deeplink getDeeplink() { return null; }
    public JSONObject getClickInfo() { return null; }
    public AdConfig getAdConfig() { return adConfig; }
    public AdInfo getAdInfo() { return null; }
    public AdImageMaterial getWebData() { return null; }
    public AdImageMaterial getInteractInfo() { return null; }
    public AdImageMaterial getBidInfo() { return null; }
    public LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> getFloatLayerConfigs() { return floatLayerConfigs; }
}
