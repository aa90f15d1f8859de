package com.vivo.mobilead.model;

import org.json.JSONObject;

/** The media's ad info as the server sent it (its keys are not part of this project, so it keeps the JSON). */
public class AdInfo {
    private final JSONObject json;

    public AdInfo(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
