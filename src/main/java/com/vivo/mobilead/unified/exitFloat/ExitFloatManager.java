package com.vivo.mobilead.unified.exitFloat;

/** Whether the exit float ad may show; the server can turn it off. */
public class ExitFloatManager {
    private static final ExitFloatManager INSTANCE = new ExitFloatManager();
    private volatile boolean enabled = true;

    private ExitFloatManager() {
    }

    public static ExitFloatManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
