package com.vivo.mobilead.model.template;

/** The kind of page an ad's event comes from. */
public enum AdTemplate {
    WEB
}
