package request;

import android.view.View;

import host.AdContext;

/**
 * What a text request for a shown ad is made from: the ad's view, its app, its host and the scene.
 */
public class AdRequestParams {
    public final View view;
    public final AdContext adContext;
    public final AdHost host;
    public final int scene;

    public AdRequestParams(View view, AdContext adContext, AdHost host, int scene) {
        this.view = view;
        this.adContext = adContext;
        this.host = host;
        this.scene = scene;
    }
}
