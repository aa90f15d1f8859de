/*
 * AdBase subclass built from a context and an ad session, used by the banner views. It overrides
 * the title, description, button-text and media-view getters. It adds methods that take strings, a
 * string list, a bitmap, a view, an arbitrary object and both registration listener types. All of
 * these methods are declared native. The constructor only forwards to AdBase, which keeps the
 * session and drops the context.
 */
package com.renbezo.core.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.view.View;

import com.GARVODOR.ads.AdSession;

import java.util.List;

public class NativeAd extends AdBase {
    static {
        mFSNf.classes2Init0(9);
    }

    public NativeAd(Context context, AdSession adSession) {
        super(context, adSession);
    }

    public native Object o0OO0o() ;

    public native void o0o0O0o0(Object obj) ;

    public native void oOOooO0(Bitmap bitmap) ;

    @Override
    public native String getTitle() ;

    public native void O0o0oO(String str) ;

    @Override
    public native String getDesc() ;

    public native void O0o0ooO0(String str) ;

    @Override
    public native String getButtonText() ;

    public native void Oo0ooOO(String str) ;

    public native void o0o(String str) ;

    public native void o0o0oO0(String str) ;

    public native void oOo0OO(List<String> list) ;

    public native AdSession OoOoo() ;

    public native void oO0o0O(RegisterListener registerListener) ;

    public native void OOo0OO0(RegisterViewListener registerViewListener) ;

    @Override
    public native View getMediaView() ;

    public native void ooOOOoo(View view) ;

    public native VideoAdListener OOOooo() ;
}
