package com.vivo.unionsdk.utils;

/** The app-filing (MIIT) settings of the build. */
public final class MiitHelper {
    private MiitHelper() {
    }

    /** True for a build released outside the SDK's own store; this build carries no such mark. */
    public static boolean isOutward() {
        return false;
    }
}
