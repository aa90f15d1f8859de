package com.vivo.mobilead.model;

/** An error inside the ad SDK, such as a failed image load: a message and a code. */
public class VivoAdError {
    private final String msg;
    private final int code;

    public VivoAdError(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
