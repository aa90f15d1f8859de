/*
 * A mutable set of report fields, each filled by its own setter, that getData turns into a
 * JSONObject by reflection through IoUtils.toJsonObject, one key per field.
 */
package com.vivo.mobilead.antifraud.identity;

import com.vivo.mobilead.antifraud.codec.IoUtils;

import org.json.JSONObject;

/** One event report: what happened, on which device and app. */
public final class ReportInfo {
    /**
     * The field names are the JSON keys, so renaming or adding an instance field changes every
     * report's format; fields never set stay null and are left out of the JSON.
     */
    private String eventName;
    private String type;
    private String source;
    private String osVersion;
    private String model;
    private String appId;
    private String appKey;
    private String imei;
    private String oaid;
    private String androidId;
    private String stackTrace;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /** The report's fields as JSON. */
    public JSONObject getData() {
        // Each call builds a fresh JSONObject from the fields' current values, so later setter
        // calls don't change JSON already returned.
        return IoUtils.toJsonObject(this);
    }
}
