package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.AdInfo;

import org.json.JSONObject;

/** Builds the SDK's models from the server's JSON. */
public class AdModelFactory {
    private static final AdModelFactory INSTANCE = new AdModelFactory();

    private AdModelFactory() {
    }

    public static AdModelFactory getInstance() {
        return INSTANCE;
    }

    /** The media's ad info from the server's data object; null when there is none. */
    public AdInfo createAdInfo(JSONObject data) {
        return data == null ? null : new AdInfo(data);
    }
}
