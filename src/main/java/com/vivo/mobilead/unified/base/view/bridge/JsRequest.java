/*
 * Holds one page request parsed from the JSON object that a bridge method received. The
 * constructor reads an event name, a nested params object, an action and a callback id from that
 * object by key. Handlers read only the callback id and params, and toString prints all four
 * fields.
 */
package com.vivo.mobilead.unified.base.view.bridge;

import com.vivo.ic.webview.JsonParserUtil;

import crypto.KeyedDecryptor;
import crypto.AgreementHolder;

import org.json.JSONObject;

public class JsRequest {
    private String event;
    private JSONObject params;
    private String callbackId;
    private String action;

    /**
     * Every key is read from the top-level object; params is the nested object from which handlers
     * read their arguments.
     */
    public JsRequest(JSONObject params) {
        String eventKey = AgreementHolder.decrypt(new byte[]{}, 142);
        this.event = JsonParserUtil.getString(eventKey,params);
        String paramsKey = KeyedDecryptor.decrypt(new byte[]{}, 127);
        this.params = JsonParserUtil.getObject(paramsKey,params);
        String actionKey = KeyedDecryptor.decrypt(new byte[]{}, 78);
        this.action = JsonParserUtil.getString(actionKey,params);
        String callbackKey = AgreementHolder.decrypt(new byte[]{}, 124);
        this.callbackId = JsonParserUtil.getString(callbackKey,params);
    }

    public String getCallbackId() {
        return callbackId;
    }

    public JSONObject getParams() {
        return params;
    }

    @Override
    public String toString() {
        return AgreementHolder.decrypt(new byte[]{}, 78)
                + event
                + '\''
                + KeyedDecryptor.decrypt(new byte[]{}, 88)
                + params
                + KeyedDecryptor.decrypt(new byte[]{}, 30)
                + callbackId + '\''
                + AgreementHolder.decrypt(new byte[]{}, 190)
                + action + '\'' +
                '}';
    }
}
