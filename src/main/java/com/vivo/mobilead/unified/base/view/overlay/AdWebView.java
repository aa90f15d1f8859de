/*
 * Hosts ad web content in a transparent web view raised above its siblings. It exposes a
 * JavaScript bridge to a components listener and reports page load errors for the bound ad. loadAd
 * stores the ad, applies its cookie setting and installs the error-reporting client.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.ComponentsListener;
import com.vivo.mobilead.unified.base.callback.JsBridge;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.web.AdWebViewClient;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class AdWebView extends CommonWebView implements S9View {
    private ComponentsListener componentsListener;
    private AdModel adModel;
    private String hintText = AgreementHolder.decrypt(new byte[0], 232);

    private String titleText = KeyedDecryptor.decrypt(new byte[0], 91);

    private String footerText = KeyedDecryptor.decrypt(new byte[0], 21);

    public AdWebView(Context context) {
        super(context, false);
        setupView();
    }

    /**
     * Static reader used by the error callback, so each report carries the ad bound when the error
     * occurs, not when the client was created.
     */
    public static AdModel getAdModel(AdWebView webView) {
        return webView.adModel;
    }

    private void setupView() {
        setBackgroundColor(Color.TRANSPARENT);
        bringToFront();
    }

    /**
     * The bridge is registered only for a non-null listener; passing null clears the field but
     * leaves any bridge added by an earlier call in place.
     */
    public void setLightComponentsListener(ComponentsListener componentsListener) {
        this.componentsListener = componentsListener;
        if (componentsListener != null) {
            addJavascriptInterface(
                    new JsBridge(getContext(), this, this.componentsListener),
                    KeyedDecryptor.decrypt(new byte[0], 135)
            );
        }
    }

    public void loadAd(AdModel adModel, final String url) {
        // Stored before the null check, so loadAd(null) clears the model that error reports read.
        this.adModel = adModel;
        if (adModel == null) {
            return;
        }
        AdSettings adSettings = adModel.getSettings();
        if (adSettings != null) {
            // Without settings, the inherited cookie flag keeps its current value.
            isCookieAccess = adSettings.isCookieAccess();
        }
        setWebViewClient(new AdWebViewClient(getContext(), AdWebView.this, AdWebView.this, adModel.getWebOption(), false, adModel) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Reports the url passed to loadAd, captured when the client was installed, rather
                // than failingUrl.
                WebReporter.reportLoadError(AdWebView.getAdModel(AdWebView.this), url, 1, 1);
            }
        });
    }
}
