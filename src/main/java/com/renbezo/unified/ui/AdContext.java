package com.renbezo.unified.ui;

/**
 * Native express ad agent; its listeners, runnables and timer hold it.
 */
public class AdContext {
}
