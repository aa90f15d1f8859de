/*
 * Text-based clickable view that reports each click as an AdRequest carrying the inherited touch
 * coordinates and NativeManager's handler-jump and area values for the clicked view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.ad.view.TextClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import androidx.annotation.Nullable;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class AdTextView extends TextClickView implements S9View {
    private String primaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 74);
    private String secondaryText = StringDecoder.decode(new byte[]{-55}, 253);
    private String tertiaryText = StringDecoder.decode(new byte[]{-33}, 234);

    /**
     * The shorter constructors delegate down with null attributes and a zero default style, so all
     * three end in the same super call.
     */
    public AdTextView(Context context) {
        this(context, null);
    }

    public AdTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        AdRequest adRequest = new AdRequest();
        // Only Exception is caught, so an Error thrown while building propagates, unlike the
        // Throwable catch in ActionAdView. On an Exception the listener gets the empty request, or
        // the request as built if only applyViewInfo failed.
        try {
            adRequest = AdRequest.create(rawX, rawY, localX, localY, true, ClickConstants.ClickArea.NORMAL)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));
            AdTypeUtils.applyViewInfo(v, adRequest);
        } catch (Exception e) {
        }
        // The request is built before this check, so NativeManager is queried on every click even
        // when no listener is set.
        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}
