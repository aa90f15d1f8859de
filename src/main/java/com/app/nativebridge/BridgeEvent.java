package com.app.nativebridge;

/**
 * A bridge event posted on the event bus to the game activity.
 */
public class BridgeEvent {
}
