/*
 * Builds requests from an AdHost and a View. The host supplies the default AdInfo and the
 * AdContext that carries the app key. The view supplies the Android context and, together with the
 * scene, the request parameters.
 */
package app.ad.provider;

import host.AdContext;

import request.AdHost;
import request.AdRequestBuilder;
import request.ContextAdLoader;
import request.AdRequestParams;
import request.AdTemplateSource;

import android.view.View;

import ad.tracking.AdInfo;

public class ViewAdProvider extends BaseAdProvider {
    public final AdHost provider;
    public final View view;

    public ViewAdProvider(AdHost adHost, View view) {
        this.provider = adHost;
        this.view = view;
    }

    @Override // app.ad.provider.BaseAdProvider
    public AdInfo createDefaultRequest() {
        AdHost adHost = this.provider;
        if (adHost != null) {
            return adHost.getAdInfo();
        }
        return null;
    }

    @Override // app.ad.provider.TextLookup
    public String getText(int scene) {
        // createRequest dereferences both provider and view without checks, so the base flow runs
        // only when both are present; otherwise the result is an empty string.
        if (this.provider == null || this.view == null) {
            return "";
        }
        return super.getText(scene);
    }

    @Override // app.ad.provider.BaseAdProvider
    public AdInfo createRequest(int scene) {
        AdContext hostCtx = this.provider.getAdContext();
        // The scene goes into AdRequestParams, so each scene gets its own template source, unlike
        // ContextAdProvider.
        AdRequestParams reqParams = new AdRequestParams(this.view, hostCtx, this.provider, scene);
        ContextAdLoader contextAdLoader = new ContextAdLoader(this.view.getContext(), new AdTemplateSource(this.view.getContext(), reqParams));
        return new AdRequestBuilder(hostCtx.getAppKey(), contextAdLoader).build();
    }
}
