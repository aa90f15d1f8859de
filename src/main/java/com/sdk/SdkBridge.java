package com.sdk;

/**
 * Marks the activity that the SDK bridge calls into (com.game.GameActivity).
 */
public interface SdkBridge {
}
