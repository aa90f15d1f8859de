package com.vivo.mobilead.antifraud.net;

/** Where a request goes and the app credentials it carries. */
public final class HttpConfig {
    final String url;
    final String appId;
    final String appSecret;

    private HttpConfig(String url, String appId, String appSecret) {
        this.url = url;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public static HttpConfig create(String url, String appId, String appSecret) {
        return new HttpConfig(url, appId, appSecret);
    }
}
