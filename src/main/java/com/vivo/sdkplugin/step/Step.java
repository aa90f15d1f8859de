package com.vivo.sdkplugin.step;

/** One step of a flow: it runs against the flow's context and moves it on with {@link StepContext#next()}. */
public interface Step {
    void execute(StepContext stepContext);
}
