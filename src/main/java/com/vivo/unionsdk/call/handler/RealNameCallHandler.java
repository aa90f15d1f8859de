/*
 * Serves a real-name call by asking the SDK client for real-name info and turning either callback
 * outcome into a string map that is passed to the call's own callback.
 */
package com.vivo.unionsdk.call.handler;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.HashMap;
import java.util.Map;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 实名认证请求处理器。
 */
public class RealNameCallHandler implements CallHandler {
    /**
     * 处理实名请求。
     * 获取实名认证结果，并将结果返回sdk调用方。
     */
    @Override
    public void handle(ISdkClient client, SdkCall call) {
        // The call's context is cast to Activity, so a call built with a non-Activity context
        // fails with ClassCastException before the query starts.
        client.getRealNameInfo((Activity) call.getContext(), new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoFailed() {
                Map<String, String> result = new HashMap<>();
                // On failure the map holds a single entry whose value is the text "true".
                result.put(StringDecoder.decode(new byte[]{}, 92), String.valueOf(true));
                call.getCallback().onSdkResult(result);
            }

            @Override
            public void onGetRealNameInfoSucc(boolean isInvolve, int legalType) {
                Map<String, String> result = new HashMap<>();
                // On success three entries are added, with each value turned into text by
                // String.valueOf; for example, legalType 2 is stored as "2".
                result.put(ByteStringDecrypter.decryptToString(new byte[]{}, 74), String.valueOf(true));
                result.put(StringDecoder.decode(new byte[]{}, 226), String.valueOf(isInvolve));
                result.put(StringDecoder.decode(new byte[]{}, 152), String.valueOf(legalType));
                call.getCallback().onSdkResult(result);
            }
        });
    }
}
