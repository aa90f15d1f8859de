/*
 * RegisterViewListener that pairs a NativeExpressAdListener with the VivoNativeExpressView it was
 * built for. When registerAd is called with an AdViewBinder, click views and layout params, its
 * native body does the registration using both stored references.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;
import android.widget.FrameLayout;

import com.renbezo.core.nativead.AdViewBinder;
import com.renbezo.core.nativead.RegisterViewListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.List;

public class ExpressBinderRegisterCallback implements RegisterViewListener {
    static {
        mFSNf.classesInit0(73);
    }

    @Override
    public native void registerAd(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams layoutParams);

    public ExpressBinderRegisterCallback(NativeExpressAdListener nativeAgent, VivoNativeExpressView expressView) {
        this.nativeAgent = nativeAgent;
        this.expressView = expressView;
    }

    /**
     * Both fields are final and set once, so every registerAd call on this instance works with the
     * same listener and view.
     */
    public final NativeExpressAdListener nativeAgent;
    public final VivoNativeExpressView expressView;
}
