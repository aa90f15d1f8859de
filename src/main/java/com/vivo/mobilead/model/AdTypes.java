package com.vivo.mobilead.model;

public class AdTypes {

    /** Where on the ad a click landed; the other ClickArea names hand out these values. */
    public enum ClickArea {
        NORMAL, WIDGET, VIEW, BACKGROUND, BUTTON, ENDING_CARD, TAP, GESTURE, defaultArea
    }

    /** The ad event a monitoring report is for. */
    public enum AdTemplate {
        EXPOSURE, CLICK, VIDEO_START, VIDEO_COMPLETE
    }
}
