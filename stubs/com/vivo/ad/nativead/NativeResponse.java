package com.vivo.ad.nativead;

/** Stand-in for the ad SDK's native ad response (the ad service is not rebuilt). */
public interface NativeResponse {
}
