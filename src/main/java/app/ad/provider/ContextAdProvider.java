/*
 * Builds the scene request from the app key alone, using the context held by ConfigHolder, and
 * merges it with an empty AdInfo as the default.
 */
package app.ad.provider;

import request.AdRequestBuilder;
import request.AdTemplateSource;
import request.ContextAdLoader;

import android.content.Context;

import config.ConfigHolder;

import ad.tracking.AdInfo;

public class ContextAdProvider extends BaseAdProvider {
    public final String appKey;

    public ContextAdProvider(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public AdInfo createDefaultRequest() {
        return new AdInfo();
    }

    /**
     * The scene argument is not used. Each call builds a fresh loader and template source from the
     * current ConfigHolder context.
     */
    @Override
    public AdInfo createRequest(int scene) {
        Context context = ConfigHolder.getInstance().getContext();
        ContextAdLoader loader = new ContextAdLoader(context, new AdTemplateSource(context));
        return new AdRequestBuilder(this.appKey, loader).build();
    }
}
