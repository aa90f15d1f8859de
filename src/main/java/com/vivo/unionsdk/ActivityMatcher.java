package com.vivo.unionsdk;

/** Tells the game's own activities from the SDK's pages. */
public final class ActivityMatcher {
    private ActivityMatcher() {
    }

    public static boolean isTargetActivity(String className) {
        return className != null && !className.startsWith("com.vivo.");
    }
}
