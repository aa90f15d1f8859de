/*
 * Base for the response parsers. `parse` rejects a null `json` with code 402123 and otherwise
 * hands it to the subclass's `parseData`, so subclasses reached through `parse` never see null.
 */
package com.vivo.mobilead.parser;

import app.crypto.StringDecoderA;

import com.vivo.mobilead.request.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一解析json的规则
 */
public abstract class ResponseParser extends DirectSession {

    // 子类实现
    public abstract Object parseData(JSONObject json) throws RequestException, JSONException;

    public Object parse(JSONObject json) throws RequestException, JSONException {
        if (json != null) {
            return parseData(json);
        } else {
            throw new RequestException(402123, StringDecoderA.decode(new byte[]{}, 200));
        }
    }
}
