// Stand-in for the ad SDK's native express ad view (the ad service is not rebuilt): a frame holding
// the rendered ad, with the ad, its bidding handle and the listener of its video.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    protected MediaListener mediaListener;
    protected AdModel adModel;
    protected IBidding iBidding;

    public VivoNativeExpressView(Context context) {
        super(context);
    }

    public VivoNativeExpressView(Context context, AdModel adModel, IBidding iBidding) {
        super(context);
        this.adModel = adModel;
        this.iBidding = iBidding;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
    }
}
