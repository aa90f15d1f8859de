// Stand-in for the ad SDK's AdView type (a field of SplashActivity; the splash ad service is not part of this project).
package com.adlib.sdk.api.ads;

public class AdView {
}
