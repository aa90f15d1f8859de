/*
 * Sends a channel number and a data string to a remote endpoint and turns the reply into one
 * integer result for a ChannelInfoManager.ChannelCallback. A local parser builds a Session from
 * the code, message and enabled fields, and the listener maps that Session, or a load error, to
 * the result code.
 */
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONObject;

public class RequestHelper {

    /**
     * The data argument goes into the request parameters; inside onDataLoadSucceeded the name data
     * refers to the response instead.
     */
    public static void requestData(final String data, String channelNo, final ChannelInfoManager.ChannelCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 212), channelNo);
        params.put(ByteStringDecrypter.decode(new byte[]{}, 215), data);
        DataListener listener = new DataListener() {

            @Override
            public void onDataLoadSucceeded(ResponseData data) {
                // The cast holds because the parser below always returns a Session. Results: 1
                // when enabled, 0 when disabled, -2 when the reply is not a success, each with the
                // server message.
                Session sessionData = (Session) data;
                if (sessionData.isSuccess()) {
                    callback.onResult(sessionData.isEnabled() ? 1 : 0, sessionData.getMessage());
                } else {
                    callback.onResult(-2, sessionData.getMessage());
                }
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // A null error or one with code 0 gives -1, and any other code gives -2; the
                // message is null in both cases.
                if (error != null && error.getCode() != 0) {
                    callback.onResult(-2, null);
                } else {
                    callback.onResult(-1, null);
                }
            }
        };
        DataParser parser = new DataParser() {
            
            @Override
            public ResponseData parseData(JSONObject jsObject) {
                Session sessionData = new Session();
                sessionData.setCode(JsonParser.getInt(jsObject, ByteStringDecrypter.decode(new byte[]{}, 4)));
                sessionData.setMessage(JsonParser.getString(jsObject, ByteStringDecrypter.decode(new byte[]{}, 36)));
                sessionData.setEnabled(JsonParser.getBoolean(jsObject, StringDecoder.decode(new byte[]{}, 102)));
                return sessionData;
            }
        };
        DataLoader.load(StringDecoder.decode(new byte[]{}, 220), params, listener, parser);
    }
}
