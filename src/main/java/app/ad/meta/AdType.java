/*
 * Lists the ad types; only the reward video type is declared.
 */
package app.ad.meta;

public enum AdType {
    REWARDVIDEOAD
}
