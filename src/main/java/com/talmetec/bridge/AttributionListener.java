/*
 * Receives attribution results, either success with a JSON payload or failure with an error code,
 * and hands both to native handlers; the owning bridge is kept in a final field set at
 * construction.
 */
package com.talmetec.bridge;

import android.support.util.mFSNf;

import com.reyun.solar.engine.OnAttributionListener;

import org.json.JSONObject;

public class AttributionListener implements OnAttributionListener {
    @Override
    public native void onAttributionFail(int errorCode);

    @Override
    public native void onAttributionSuccess(JSONObject attributionData);

    public final AnalyticsBridge bridge;

    static {
        mFSNf.classesInit0(87);
    }

    public AttributionListener(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }
}
