package com.vivo.mobilead.unified.icon;

/** Stand-in for the ad SDK's float icon ad (the ad service is not rebuilt). */
public class UnifiedVivoFloatIconAd {
}
