package com.vivo.ad.model;

/** An image, video or web material of an ad: its addresses and ids (empty: the keys are not part of this project). */
public class AdImageMaterial {
    public String getUrl() { return ""; }
    public String getCover() { return ""; }
    public String getVideoId() { return ""; }
    public String getVideoUrl() { return ""; }
    public String getAdData() { return ""; }
    public String getBidResponse() { return ""; }
}
