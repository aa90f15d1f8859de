package com.vivo.mobilead.util;

/** How opening a deep link went: success, or the failure's code and message. */
public class DeeplinkResult {
    public boolean success;
    public int code;
    public String message;

    public DeeplinkResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
