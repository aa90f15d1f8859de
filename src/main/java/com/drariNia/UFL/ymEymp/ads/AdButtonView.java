/*
 * Renders an ad as a row of buttons on top of BaseAdView, keeping the ad data, a frame layout and
 * the button row in public fields. A click reaches the static handleButtonClick, which hands the
 * tapped view to the private dispatchClick. That method reads the button's label and routes to
 * openPrimary, openSecondary or openTertiary, depending on which pair of decoded texts the label
 * matches. A label that matches none of the six texts leaves the click without effect.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adsource.AdData;
import com.renbezo.core.nativead.NativeAd;
import com.renbezo.core.nativead.banner.BaseAdView;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

public class AdButtonView extends BaseAdView {

    public AdData adData;
    public FrameLayout frameLayout;
    public LinearLayout buttonLayout;
    /**
     * Each new view starts with clicks enabled; dispatchClick does not read this flag, so any
     * check on it happens elsewhere.
     */
    public boolean clickEnabled = true;

    static { mFSNf.classes2Init0(691); }

    public AdButtonView(@NonNull Context context, @NonNull NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Static entry point that lets code holding only this view and the tapped button reach the
     * private dispatchClick.
     */
    public static void handleButtonClick(AdButtonView adButtonView, View buttonView) {
        adButtonView.dispatchClick(buttonView);
    }

    @Override
    public native void addMediaView(View mediaView);

    @Override
    public native boolean isReady();

    @Override
    public native String getRenderTypeName();

    public native void attachButtons(final LinearLayout buttonLayout);

    @Override
    public native void setLogo(Bitmap logoBitmap);

    @Override
    public native void releaseResources();

    public final native void openPrimary(View buttonView);

    public final native void openSecondary(View buttonView);

    public final native void openTertiary(View buttonView);

    // Picks the action by comparing the button's label with the decoded texts.
    private void dispatchClick(View buttonView) {
        // The cast requires every routed view to be a TextView (a Button qualifies); any other
        // view type throws ClassCastException here.
        TextView textView = (TextView) buttonView;
        String buttonText = textView.getText().toString();

        // Each branch accepts either of two decoded labels, and the branches are tested in order,
        // so a label found in two branches triggers only the first one.
        if (StringDecrypter.decryptToString(new byte[]{}, 144).equals(buttonText)
                || ByteStringDecrypter.decryptToString(new byte[]{}, 147).equals(buttonText)) {
            openPrimary(buttonView);
        } else if (ByteStringDecrypter.decryptToString(new byte[]{}, 180).equals(buttonText)
                || ByteStringDecrypter.decryptToString(new byte[]{}, 107).equals(buttonText)) {
            openSecondary(buttonView);
        } else if (StringDecrypter.decryptToString(new byte[]{}, 68).equals(buttonText)
                || StringDecrypter.decryptToString(new byte[]{}, 132).equals(buttonText)) {
            openTertiary(buttonView);
        }
    }
}
