package com.adevents;

/** Listener of a splash ad's events (SplashAdView binds it natively). */
public interface AdEventListener {
}
