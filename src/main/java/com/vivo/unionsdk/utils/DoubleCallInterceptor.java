package com.vivo.unionsdk.utils;

import java.util.HashSet;
import java.util.Set;

/** Lets a once-only method through the first time and stops every later call. */
public final class DoubleCallInterceptor {
    private static final Set<String> CALLED = new HashSet<>();

    private DoubleCallInterceptor() {
    }

    /** True when the method was called before and this call must be dropped. */
    public static synchronized boolean intercept(String methodName) {
        return !CALLED.add(methodName);
    }
}
