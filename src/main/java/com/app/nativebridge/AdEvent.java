package com.app.nativebridge;

/**
 * An ad event posted on the event bus to the game activity.
 */
public class AdEvent {
}
