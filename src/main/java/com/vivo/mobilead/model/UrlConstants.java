package com.vivo.mobilead.model;

/**
 * The ad server's addresses. The real ones are not part of this project, so they start empty;
 * the host points them at its server.
 */
public class UrlConstants {
    public static String AD_URL = "";
    public static String AD_INFO_URL = "";
}
