package com.vivo.mobilead.util;

/** How a load ended: success, or the error code and message; and the ad service it came from. */
public class ResultInfo {
    private boolean success;
    private int code;
    private String message;
    private Integer adType;

    public ResultInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultInfo setAdType(Integer adType) {
        this.adType = adType;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getAdType() {
        return adType;
    }
}
