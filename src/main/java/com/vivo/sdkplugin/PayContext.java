/*
 * Drives one payment check through a fixed chain of steps. Each step receives this context and
 * reads the call's values through the getters. It then calls next() to hand control to the
 * following step, and a step that never calls next() ends the chain there. The cursor current is
 * the only state that changes.
 */
package com.vivo.sdkplugin;

import android.app.Activity;

import com.vivo.sdkplugin.step.ClientInstallStep;
import com.vivo.sdkplugin.step.OrderSubmitStep;
import com.vivo.sdkplugin.step.ParamCheckStep;
import com.vivo.sdkplugin.step.Step;
import com.vivo.sdkplugin.step.StepContext;
import com.vivo.unionsdk.open.AuthenticCallback;

/**
 * One payment check: its parameters, and its steps run in order (parameter check, client install
 * check, order submit), each moving on with {@link #next()}.
 */
public class PayContext implements StepContext {
    private final AuthenticCallback callback;
    private final Activity activity;
    private final String productJson;
    private final String appId;
    private final String openId;
    private final String authToken;
    /**
     * Order matters, because a step runs only after the step before it calls next().
     */
    private final Step[] steps = {new ParamCheckStep(), new ClientInstallStep(), new OrderSubmitStep()};
    /**
     * -1 means no step has run yet. next() increments before indexing, so its first call runs
     * steps[0].
     */
    private int current = -1;

    private PayContext(AuthenticCallback callback, Activity activity, String productJson, String appId,
                       String openId, String authToken) {
        this.callback = callback;
        this.activity = activity;
        this.productJson = productJson;
        this.appId = appId;
        this.openId = openId;
        this.authToken = authToken;
    }

    public static PayContext create(AuthenticCallback callback, Activity activity, String productJson, String appId,
                                    String openId, String authToken) {
        return new PayContext(callback, activity, productJson, appId, openId, authToken);
    }

    /** Runs the first step. */
    public void execute() {
        // Resetting the cursor makes execute start again from the first step, even after an
        // earlier run.
        current = -1;
        next();
    }

    @Override
    public void next() {
        current++;
        // Past the last step next() does nothing. For example, with current at 3 and three steps,
        // no step runs.
        if (current < steps.length) {
            steps[current].execute(this);
        }
    }

    public AuthenticCallback getCallback() {
        return callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getProductJson() {
        return productJson;
    }
}
