/*
 * Wraps the real-name query as a generic SDK call and converts the string map that comes back into
 * a success or failure call on VivoRealNameInfoCallback.
 */
package com.vivo.unionsdk.client2;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.Helpers;

import java.util.Map;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 实名认证查询者。
 */
public class RealNameQuery {
    /**
     * 异步调用实名认证接口。
     */
    public static void queryRealName(Activity activity, final VivoRealNameInfoCallback callback) {
        SdkCallback callback2 = new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> result) {
                // Success is read from one decoded key with false as the default, and a result of
                // false routes to onGetRealNameInfoFailed.
                boolean isSucc = Helpers.stringToBoolean(result.get(ByteStringDecrypter.decryptToString(new byte[]{}, 163)), false);
                if (isSucc) {
                    boolean isInvolve = Helpers.stringToBoolean(result.get(StringDecoder.decode(new byte[]{}, 148)), false);
                    // 0 is the fallback passed in, so a map without this key reports legalType 0.
                    int legalType = Helpers.stringToInt(result.get(ByteStringDecrypter.decryptToString(new byte[]{}, 199)), 0);
                    callback.onGetRealNameInfoSucc(isInvolve, legalType);
                } else {
                    callback.onGetRealNameInfoFailed();
                }
            }
        };
        // The name, context and callback are all set before call(); the handler on the other side
        // casts this context to Activity.
        SdkCall.newCall(ByteStringDecrypter.decryptToString(new byte[]{}, 4)).withContext(activity).setCallback(callback2).call();
    }

}
