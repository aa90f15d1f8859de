/*
 * Passes clicks on this LinkClickView to the widget listener as an AdRequest built from the
 * inherited coordinates, with false as create's fifth argument where several other views here pass
 * true.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.LinkClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class AdLinkView extends LinkClickView implements S3View {

    private String primaryText = StringDecoder.decode(new byte[]{9}, 58);
    private String secondaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 76);
    private String tertiaryText = StringDecoder.decode(new byte[]{37}, 16);

    public AdLinkView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // No NativeManager values are set and nothing is caught, and the request is built before
        // the listener check, so it is assembled even when nobody receives it.
        AdRequest adRequest = AdRequest.create(rawX, rawY, localX, localY, false , ClickConstants.ClickArea.NORMAL)
                .setView(v);
        AdTypeUtils.applyViewInfo(v,adRequest);
        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}
