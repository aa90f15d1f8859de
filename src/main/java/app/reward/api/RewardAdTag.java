/*
 * Marker interface with no members; it declares no behaviour.
 */
package app.reward.api;

public interface RewardAdTag {
}
