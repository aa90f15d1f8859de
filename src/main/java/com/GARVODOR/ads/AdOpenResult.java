package com.GARVODOR.ads;

/**
 * Result of opening an ad, handed to AdStatusListener.onOpenResult.
 */
public class AdOpenResult {
}
