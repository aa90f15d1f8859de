package com.vivo.ad.model;

/** The deep link of an ad and whether it is in force (status 1). */
public class Deeplink {
    public String getUrl() { return ""; }
    public int getStatus() { return 0; }
}
