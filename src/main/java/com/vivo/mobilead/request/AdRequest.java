/*
 * Downloads a material as request type 1, then parse streams the body into the material cache
 * under the request's URL and reports whether the cache took it.
 */
package com.vivo.mobilead.request;

import java.io.IOException;
import java.util.Map;

/** Fetches a material (image, video) by its address into the material cache. */
public class AdRequest extends BaseRequest<AdRequest.Response> {

    public AdRequest(String url, RequestConfig config) {
        super(1, url, config);
    }

    @Override
    public Response parse(HttpResponse response) throws RequestException {
        Response result = new Response();
        // A missing response or body gives success false without touching the cache.
        if (response == null || response.content == null) {
            return result;
        }
        result.success = com.vivo.mobilead.cache3.AdManager.getInstance().putToSession1(getUrl(), response.content);
        // The body is closed after caching; a close failure is ignored.
        try {
            response.content.close();
        } catch (IOException e) {
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    /** Whether the material reached the cache. */
    public static class Response {
        public boolean success;
    }
}
