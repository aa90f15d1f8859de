package com.vivo.mobilead.nnative;

/** Stand-in for the ad service's notice that an ad was shown: the server is not part of this project. */
public class NativeAdNotifier {

    public static void onAdShown() {
    }
}
