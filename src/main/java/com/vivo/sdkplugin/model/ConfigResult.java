package com.vivo.sdkplugin.model;

import com.vivo.unionsdk.request.ResponseData;

/**
 * The plug-in's config answer: whether the switch is on, the text to show and how often, and the
 * minutes between requests. The switch state is the status the manager checks (1 is on).
 */
public class ConfigResult extends ResponseData {
    private String message;
    private int switchState;
    private String title;
    private String content;
    private int showCount;
    private int interval;
    private int remainingMinutes;
    private String requestId;
    private String launchParam;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public int getStatus() {
        return switchState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getIntervalMinutes() {
        return interval;
    }

    public int getRemainingMinutes() {
        return remainingMinutes;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLaunchParam() {
        return launchParam;
    }
}
