package com.vivo.unionsdk.request;

import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/** Sends a request on a worker thread; its answer goes to the listener. */
public final class DataLoader {
    public static final int METHOD_POST = 0;
    public static final int METHOD_GET = 1;

    private DataLoader() {
    }

    public static void load(String url, Map<String, String> params, DataListener listener, DataParser parser) {
        load(url, METHOD_POST, params, listener, parser);
    }

    public static void load(String url, int method, Map<String, String> params, DataListener listener, DataParser parser) {
        HashMap<String, String> copy = params == null ? null : new HashMap<>(params);
        ThreadUtils.runOnWorkerThread(new HttpDataTask(copy, method, url, listener, parser));
    }
}
