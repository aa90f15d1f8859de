// Stand-in for the ad SDK's express view of a third-party feed ad: it shows the feed ad's own view.
package com.vivo.mobilead.unified.base.view.express;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.nativead.NativeAdBase;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class FeedViewRenderer extends VivoNativeExpressView {
    private final NativeAdBase nativeAd;

    public FeedViewRenderer(Context context, View feedView, NativeAdBase nativeAd) {
        super(context);
        this.nativeAd = nativeAd;
        if (feedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) feedView.getParent()).removeView(feedView);
        }
        addView(feedView);
    }
}
