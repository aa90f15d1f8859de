/*
 * Empty interface that only carries a type parameter bounded by AdContext.
 */
package app.reward.impl;

import app.ad.model.AdContext;

public interface RewardModelBound<T extends AdContext> {
}
