package request;

import android.text.TextUtils;

import ad.tracking.AdInfo;

/**
 * Builds the request of one app: none (null) without an app key, else the loader's info.
 */
public class AdRequestBuilder {
    public final String appKey;
    public final ContextAdLoader loader;

    public AdRequestBuilder(String appKey, ContextAdLoader loader) {
        this.appKey = appKey;
        this.loader = loader;
    }

    public AdInfo build() {
        if (TextUtils.isEmpty(appKey) || loader == null) {
            return null;
        }
        return loader.load();
    }
}
