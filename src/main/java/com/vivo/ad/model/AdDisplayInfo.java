/*
 * Every getter returns an empty string, zero or null. Several getters only forward to another one
 * (app name to name, version to version name, package size to size, count text to download count),
 * so a real value in the target getter also reaches its alias.
 */
package com.vivo.ad.model;

/** What an ad shows of itself or of its app (empty: the keys are not part of this project). */
public class AdDisplayInfo {
    public String getTitle() { return ""; }
    public String getSubtitle() { return ""; }
    public String getLabel() { return ""; }
    public String getHint() { return ""; }
    public String getName() { return ""; }
    public String getAppName() { return getName(); }
    public String getAppTitle() { return ""; }
    public String getPackageName() { return ""; }
    public String getDownloadUrl() { return ""; }
    public String getVersionName() { return ""; }
    public String getVersion() { return getVersionName(); }
    public long getVersionCode() { return 0L; }
    public String getDeveloper() { return ""; }
    public long getSize() { return 0L; }
    public long getPackageSize() { return getSize(); }
    public String getDownloadCount() { return ""; }
    public String getCountText() { return getDownloadCount(); }
    /**
     * Because the score is 0, AdModel.hasRating returns false.
     */
    public float getScore() { return 0f; }
    public int getDownloadMode() { return 0; }
    public int getBlurType() { return 0; }
    public AnimationConfig getAnimationConfig() { return null; }
}
