package com.vivo.ad.model;

/** How an ad's smart page is driven: its bridge version and the script (template and parameters) it is given. */
public class SmartH5Style {
    public int getJsVersion() { return 1; }
    public String getScriptTemplate() { return ""; }
    public String getScriptParams() { return ""; }
}
