package com.vivo.mobilead.internal.config;

public class SdkConfig {
    /** Version of this ad SDK, sent with its reports. */
    public static final int VERSION_CODE = 1;
}
