/*
 * A process-wide singleton that keeps every reported throwable in a list. All methods synchronize
 * on it, and getErrors hands back a copy, so callers can read while reports keep arriving.
 */
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.List;

/** Keeps the errors the SDK caught, fatal or not, since it was started. */
public class StabilityMonitor {
    private static final StabilityMonitor INSTANCE = new StabilityMonitor();

    private final List<Throwable> errors = new ArrayList<>();
    private Context context;

    public static StabilityMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        // Only the application context is kept, so an activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    public synchronized void reportException(Throwable error, boolean fatal) {
        errors.add(error);
        LOG.e("StabilityMonitor", fatal ? "fatal" : "caught", error);
    }

    public synchronized List<Throwable> getErrors() {
        return new ArrayList<>(errors);
    }
}
