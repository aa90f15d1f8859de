/*
 * Keeps the process-wide set of ad types in an EnumSet, so adding a type twice keeps one entry.
 */
package app.payload;

import app.ad.meta.AdType;

import java.util.EnumSet;
import java.util.Set;

/**
 * The ad types this program carries.
 */
public final class PayloadRegistry {
    private static final PayloadRegistry INSTANCE = new PayloadRegistry();

    public final Set<AdType> types = EnumSet.noneOf(AdType.class);

    public static PayloadRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because an EnumSet is not thread-safe on its own.
     */
    public synchronized void addType(AdType type) {
        types.add(type);
    }
}
