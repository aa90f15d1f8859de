// Stand-in for the attribution SDK's listener (the analytics service is not part of this project).
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionFail(int errorCode);

    void onAttributionSuccess(JSONObject attributionData);
}
