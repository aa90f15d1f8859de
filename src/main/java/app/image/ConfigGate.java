package app.image;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The AVIF decoding switch from the SDK's settings and its count of failed decodes. The status
 * stays 0 (off) until a setting sets it: 1 decodes AVIF and times it, 2 times plain decodes,
 * 3 holds AVIF decoding back.
 */
public final class ConfigGate {
    private static final ConfigGate INSTANCE = new ConfigGate();

    public volatile int status;
    public final AtomicInteger failures = new AtomicInteger();

    public static ConfigGate getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return status != 0;
    }

    public boolean isActiveStatus() {
        return status == 1;
    }

    public boolean isStatus2() {
        return status == 2;
    }

    public boolean isStatus3() {
        return status == 3;
    }

    public void incrementCounter() {
        failures.incrementAndGet();
    }

    public void resetCounter() {
        failures.set(0);
    }
}
