package app.reward.api;

import app.ad.model.AdContext;

/**
 * Contract that exposes availability state in the reward-video flow.
 */
public interface Availability<Model extends AdContext> {

    /**
     * Returns whether this source is available.
     */
    boolean isAvailable();
}
