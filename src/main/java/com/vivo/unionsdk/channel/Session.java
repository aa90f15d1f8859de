package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.request.ResponseData;

/** The channel server's answer: its code (0 success), its message and whether the channel is enabled. */
public class Session extends ResponseData {
    private String message;
    private boolean enabled;

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
