/*
 * Makes sure an ad for the given source is cached, returning 0 on success and 1 on failure while
 * reporting the same outcome to the optional listener.
 */
package com.vivo.mobilead.request;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.util.LogUtil;

import java.util.concurrent.Callable;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class PreloadTask implements Callable<Integer> {

    private String source;

    private AdErrorListener listener;

    public PreloadTask(String versionCode, String source, AdErrorListener listener){
        this.source = source;
        this.listener = listener;
    }

    @Override
    public Integer call() throws Exception {
        // A null source fails at once with error 402122, touching neither cache nor network.
        if (source == null) {
            if (listener != null) {
                listener.onFailure(new AdError(402122, AgreementHolder.decode(new byte[]{}, 169), null, null));
            }
            return 1;
        }
        // A cached entry counts as success and skips the network request.
        boolean hasVideoCache = AdManager.getInstance().isAvailable(source);
        LogUtil.info(KeyedDecryptor.decode(new byte[]{}, 16), AgreementHolder.decode(new byte[]{}, 80) + hasVideoCache);
        if (hasVideoCache) {
            if (listener != null) {
                listener.onSuccess();
            }
            return 0;
        } else {
            // Otherwise the source is fetched with requestWithRetry(3); only a RequestException
            // becomes a failure, other exceptions escape call() without notifying the listener.
            AdRequest videoRequest = new AdRequest(source,null);
            HttpRequest requestImpl = new HttpRequest(videoRequest);
            try {
                requestImpl.requestWithRetry(3);
            } catch (RequestException e) {
                if (listener != null) {
                    listener.onFailure(new AdError(e.getErrorCode(), e.getErrorMsg(), null, null));
                }
                return 1;
            }
            if (listener != null) {
                listener.onSuccess();
            }
            return 0;
        }
    }
}
