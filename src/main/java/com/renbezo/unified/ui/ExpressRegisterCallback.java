/*
 * RegisterListener for express native ads that binds a container, click views and layout params.
 * Registration itself is native and draws on the NativeExpressAdListener and VivoNativeExpressView
 * fixed at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renbezo.core.nativead.RegisterListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.List;

public class ExpressRegisterCallback implements RegisterListener {
    static {
        mFSNf.classesInit0(141);
    }

    @Override
    public native void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams);

    public ExpressRegisterCallback(NativeExpressAdListener nativeAgent, VivoNativeExpressView expressView) {
        this.nativeAgent = nativeAgent;
        this.expressView = expressView;
    }

    /**
     * Final, so the view this callback serves cannot change after construction.
     */
    public final VivoNativeExpressView expressView;
    public final NativeExpressAdListener nativeAgent;
}
