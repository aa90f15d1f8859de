package com.GARVODOR.ads;

/**
 * Status of one ad session; a new session starts at IDLE.
 */
public enum AdStatus {
    IDLE
}
