/*
 * A CommonWebView subclass that adds the S5View interface and three private strings set from
 * decode calls. The constructor forwards the context and the fingerMonitor flag unchanged to
 * CommonWebView.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S5View;

import app.crypto.StringDecoderA;

public class ClickWebContainer extends CommonWebView implements S5View {
    private String viewTag = StringDecoderA.decode(new byte[]{13}, 63);
    private String typeTag = StringDecoderA.decode(new byte[]{-35}, 233);
    private String extraTag = StringDecoderA.decode(new byte[]{125}, 72);

    public ClickWebContainer(Context context, boolean fingerMonitor) {
        super(context, fingerMonitor);
    }

}
