package com.vivo.ad.model;

/** Layout hints of an ad card. */
public class AdInfo {
    public boolean isNoTopPadding() { return false; }
}
