package com.vivo.mobilead.unified.reward;

/** Stand-in for the ad SDK's reward video ad (the ad service is not rebuilt). */
public class UnifiedVivoRewardVideoAd {
}
