// Stand-in for the ad SDK's AdHelper type (a field of SplashActivity; the splash ad service is not part of this project).
package com.helper;

public class AdHelper {
}
