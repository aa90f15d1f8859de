package com.vivo.ad.model;

/** The app an ad promotes. */
public class AppInfo extends AdDisplayInfo {
}
