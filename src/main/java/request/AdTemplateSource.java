package request;

import android.content.Context;

import ad.tracking.AdInfo;

/**
 * Where a request's values come from: the host's ad info when the request is for a shown ad,
 * else a fresh empty info.
 */
public class AdTemplateSource {
    public final Context context;
    public final AdRequestParams params;

    public AdTemplateSource(Context context) {
        this(context, null);
    }

    public AdTemplateSource(Context context, AdRequestParams params) {
        this.context = context;
        this.params = params;
    }

    public AdInfo template() {
        if (params != null && params.host != null && params.host.getAdInfo() != null) {
            return params.host.getAdInfo();
        }
        return new AdInfo();
    }
}
