/*
 * Checks that CallHandlerFactory picks RealNameCallHandler for a call named with the blank string
 * and UnsupportedCallHandler for "other". It also checks that the real-name handler turns a failed
 * lookup from the client into one result map. The client is a dynamic proxy: it answers
 * getRealNameInfo by calling the failure method on the callback in its second argument, and
 * returns null for every method.
 */
package com.vivo.unionsdk.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.call.handler.CallHandlerFactory;
import com.vivo.unionsdk.call.handler.RealNameCallHandler;
import com.vivo.unionsdk.call.handler.UnsupportedCallHandler;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallHandlerTest {
    @Test
    public void withBlankHiddenNamesTheBlankCallIsAnsweredByTheRealNameHandlerAndOthersAreUnsupported() {
        List<Map<String, String>> results = new ArrayList<>();
        ISdkClient client = (ISdkClient) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ISdkClient.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getRealNameInfo")) {
                        ((VivoRealNameInfoCallback) args[1]).onGetRealNameInfoFailed();
                    }
                    return null;
                });
        // The call's callback appends each result map, so the list size counts results.
        SdkCall call = SdkCall.newCall("").setCallback(results::add);

        assertTrue(CallHandlerFactory.create(call) instanceof RealNameCallHandler);
        CallHandlerFactory.create(call).handle(client, call);
        assertEquals(1, results.size());
        // After the failed lookup, the single result holds "true" under the blank key.
        assertEquals("true", results.get(0).get(""));

        assertTrue(CallHandlerFactory.create(SdkCall.newCall("other")) instanceof UnsupportedCallHandler);
    }
}
