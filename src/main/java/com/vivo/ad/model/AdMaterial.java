/*
 * A new instance has type 0, maximum length 0, and null text and description until the setters
 * run. Image URLs, material type and countdown always return null or 0.
 */
package com.vivo.ad.model;

import java.util.List;

/** One text or image material of an ad. */
public class AdMaterial {
    private int type;
    private int maxLength;
    private String text;
    private String description;

    public int getType() { return type; }
    public List<String> getImageUrls() { return null; }
    public void setType(int type) { this.type = type; }
    /**
     * Does not follow setType; it returns 0 whatever the type is.
     */
    public int getMaterialType() { return 0; }
    public int getCountdown() { return 0; }
    public int getMaxLength() { return maxLength; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
