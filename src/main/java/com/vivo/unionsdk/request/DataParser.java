package com.vivo.unionsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the JSON answer of a request into its data. */
public abstract class DataParser {
    public abstract ResponseData parseData(JSONObject object) throws JSONException;

    /** True when the answer is used whatever result code it carries. */
    public boolean ignorResultCodeCheck() {
        return false;
    }
}
