package app.reward.api;

import app.ad.model.AdContext;

/**
 * Delegates {@link Availability#isAvailable()} to an inner readiness source.
 */
public class DelegatingAvailability<Model extends AdContext> implements Availability<Model> {

    /**
     * Delegate that is allowed to evaluate the availability check.
     */
    public Availability<Model> delegate;

    /**
     * Reads the field once, so a change between check and call cannot reach the call; no delegate
     * means unavailable.
     */
    @Override
    public boolean isAvailable() {
        Availability<Model> current = delegate;
        if (current != null) {
            return current.isAvailable();
        }
        return false;
    }
}
