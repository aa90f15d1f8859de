package com.vivo.mobilead.model;

/** The events reported of an ad. */
public class AdReport {

    public enum AdTemplate {
        SHOW_EVENT, CLICK_EVENT
    }
}
