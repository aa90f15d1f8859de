/*
 * Handles call names that the factory does not recognize by writing one error log line with the
 * call name appended; the call's callback is never invoked, so no result is returned.
 */
package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.LOG;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 未知的call请求处理器。
 */
public class UnsupportedCallHandler implements CallHandler {
    /**
     * 处理未知请求。
     * 此处简单的打印日志。
     */
    @Override
    public void handle(ISdkClient client, SdkCall call) {
        LOG.e(ByteStringDecrypter.decryptToString(new byte[]{}, 83),
                StringDecoder.decode(new byte[]{}, 236)
                        + call.getCall());
    }
}
