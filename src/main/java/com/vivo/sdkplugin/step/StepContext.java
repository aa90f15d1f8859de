package com.vivo.sdkplugin.step;

/** A flow of steps: {@link #next()} runs the step after the current one. */
public interface StepContext {
    void next();
}
