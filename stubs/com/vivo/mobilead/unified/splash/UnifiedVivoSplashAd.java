package com.vivo.mobilead.unified.splash;

/** Stand-in for the ad SDK's splash ad (the ad service is not rebuilt). */
public class UnifiedVivoSplashAd {
}
