/*
 * Fetches ad information on a worker thread. The constructor builds a parameter map from the app
 * key and a timestamp, and wraps it in a DataRequest with an AdInfoParser. call() runs that
 * request through HttpRequest and reports the parsed result, or the error code and message, to the
 * optional callback.
 */
package com.vivo.mobilead.request;

import com.vivo.mobilead.model.AdInfo;
import com.vivo.mobilead.model.UrlConstants;
import com.vivo.mobilead.parser.AdInfoParser;
import com.vivo.mobilead.util.AdTypeUtils;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.crypto.StringDecoderA;

public class AdInfoCallable implements Callable<AdInfo> {
    private ResponseCallback callback;
    private DataRequest request;

    public AdInfoCallable(String appKey, ResponseCallback callback) {
        this.callback = callback;
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoderA.decode(new byte[]{}, 42), appKey);
        // The timestamp is taken when the callable is constructed, not when call() runs.
        String timeStamp = String.valueOf(AdTypeUtils.getTimestamp());
        params.put(StringDecoderA.decode(new byte[]{}, 9), timeStamp);
        request = new DataRequest(2,
                UrlConstants.AD_INFO_URL,
                params,
                null, new AdInfoParser());
    }

    @Override
    public AdInfo call() throws Exception {
        AdInfo adInfo = null;
        HttpRequest httpRequest = new HttpRequest(request);
        try {
            adInfo = (AdInfo) httpRequest.execute();
            if (callback != null) {
                callback.onSuccess(adInfo);
            }
        } catch (RequestException e) {
            if (callback != null) {
                callback.onFailure(e.getCode(), e.getErrorMessage());
            }
        }

        // Returns null after a caught RequestException. Any other exception reaches the caller
        // without touching the callback.
        return adInfo;
    }
}
