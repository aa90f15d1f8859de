/*
 * Turns a server JSON response into a ConfigResult by reading one nested object and copying its
 * code, message, switch state, title, content, show count and interval into it.
 */
package com.vivo.sdkplugin.parser;

import com.vivo.sdkplugin.model.ConfigResult;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.JsonParser;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

import org.json.JSONObject;

public class PayInfoParser extends DataParser {
    @Override
    public ResponseData parseData(JSONObject data) {
        // A ConfigResult is returned even when the nested object is missing, so callers get an
        // unfilled result rather than null.
        ConfigResult configResult = new ConfigResult();
        JSONObject jsonObject = JsonParser.getJSONObject(data, AgreementHolder.decode(new byte[]{}, 53));
        if (null != jsonObject) {
            // Each field is read through JsonParser helpers, so what a missing key yields depends
            // on those helpers rather than on this method.
            configResult.setCode(JsonParser.getInt(jsonObject, KeyedDecryptor.decode(new byte[]{}, 67)));
            configResult.setMessage(JsonParser.getString(jsonObject, KeyedDecryptor.decode(new byte[]{}, 20)));
            configResult.setSwitchState(JsonParser.getInt(jsonObject, AgreementHolder.decode(new byte[]{}, 37)));
            configResult.setTitle(JsonParser.getString(jsonObject, AgreementHolder.decode(new byte[]{}, 191)));
            configResult.setContent(JsonParser.getString(jsonObject, AgreementHolder.decode(new byte[]{}, 173)));
            configResult.setShowCount(JsonParser.getInt(jsonObject, AgreementHolder.decode(new byte[]{}, 43)));
            configResult.setInterval(JsonParser.getInt(jsonObject, AgreementHolder.decode(new byte[]{}, 10)));
        }
        return configResult;
    }
}
