package com.vivo.mobilead.unified.banner;

/** Stand-in for the ad SDK's banner ad (the ad service is not rebuilt). */
public class UnifiedVivoBannerAd {
}
