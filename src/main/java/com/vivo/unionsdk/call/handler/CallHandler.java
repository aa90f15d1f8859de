package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

/** Answers one kind of SDK call with the client that takes it. */
public interface CallHandler {
    void handle(ISdkClient client, SdkCall call);
}
