package com.vivo.mobilead.model.constant;

/** The kind of page an ad's click comes from. */
public enum AdTemplate {
    H5
}
