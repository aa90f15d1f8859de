/*
 * Maps an incoming SDK call to its handler by comparing the call's name with one decoded action
 * string; every other name gets the unsupported handler.
 */
package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.template.SdkCall;

import crypto.StringDecoder;

/**
 * 请求处理器工厂类。
 */
public class CallHandlerFactory {
    /**
     * 根据请求名称创建合适的请求处理器。
     */
    public static CallHandler create(SdkCall call) {
        String action = call.getCall();
        // equals is called on the call name itself, so a call with a null name throws here instead
        // of reaching the fallback.
        if (action.equals(StringDecoder.decode(new byte[]{}, 120))) {
            return new RealNameCallHandler();
        }
        return new UnsupportedCallHandler();
    }
}
