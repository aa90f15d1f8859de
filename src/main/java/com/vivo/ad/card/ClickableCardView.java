/*
 * Turns a click on this card into an AdRequest for the background area. The request carries the
 * touch coordinates tracked by BaseClickView, plus the jump handler and area that NativeManager
 * reports for the clicked view, and goes to the widget click listener.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.BaseClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.KeyedDecryptor;

public class ClickableCardView extends BaseClickView implements S15View {

    private String dataKeyOne = KeyedDecryptor.decrypt(new byte[]{84}, 97);
    private String dataKeyTwo = KeyedDecryptor.decrypt(new byte[]{124}, 79);
    private String dataKeyThree = KeyedDecryptor.decrypt(new byte[]{53}, 4);

    public ClickableCardView(Context context, int clickType) {
        super(context, clickType);
    }

    @Override
    public void onClick(View view) {
        AdRequest request = new AdRequest();
        // Any throwable is swallowed. If create or the chained setters fail, the listener still
        // receives the plain AdRequest made above.
        try {
            request = AdRequest.create(rawX, rawY, localX, localY, false, ClickArea.BACKGROUND)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            AdTypeUtils.attachClickInfo(view, request);

        } catch (Throwable e) {

        }

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }

}
