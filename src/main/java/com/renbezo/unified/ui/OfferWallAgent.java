package com.renbezo.unified.ui;

/**
 * Self-rendered native ad agent; its listeners and runnables hold it.
 */
public class OfferWallAgent {
}
