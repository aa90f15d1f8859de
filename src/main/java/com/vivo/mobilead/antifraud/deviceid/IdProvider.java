package com.vivo.mobilead.antifraud.deviceid;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A vendor's source of the device identifier. A source answers through {@link #getId()} or
 * {@link #getIdentifier()}; the timed form gives "" when the source has not answered in time.
 */
public abstract class IdProvider {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** This source's id; "" when it has none. */
    public String getId() {
        return "";
    }

    public String getIdentifier() {
        return getId();
    }

    public final String getIdentifier(long timeoutMs) {
        Future<String> future = EXECUTOR.submit((Callable<String>) this::getIdentifier);
        try {
            String id = future.get(timeoutMs, TimeUnit.MILLISECONDS);
            return id == null ? "" : id;
        } catch (Exception e) {
            future.cancel(true);
            return "";
        }
    }
}
