package app.reward.impl;

/**
 * Supported reward-page variants.
 */
public enum PageType {
    /**
     * RewardVideoAd opens the page only for PAGE; every other value opens the video.
     */
    MEDIA,
    PAGE
}
