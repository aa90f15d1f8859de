/*
 * Interstitial-based view that records where a touch is lifted and reports the click with those
 * coordinates. onTouchEvent stores the raw and local positions from ACTION_UP into hintText, ediv,
 * label and addUndo. The view registers itself as its click listener, so onClick then reads those
 * values into a WIDGET AdRequest. Delivery goes to its own ADWidgetClickListener, set through
 * setOnADWidgetClickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.interstitial.view.InterstitialViewBase;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.ByteStringDecrypter;

public class CoordinateClickAdView extends InterstitialViewBase implements S8View {
    /**
     * hintText, ediv, label and addUndo hold raw X, raw Y, local X and local Y of the last
     * ACTION_UP, truncated to int. All four are 0 until the first lift.
     */
    private int hintText;
    private int ediv;
    private int label;
    private int addUndo;
    private String viewTag = ByteStringDecrypter.decode(new byte[]{}, 131);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 247);
    private String extraTag = ByteStringDecrypter.decode(new byte[]{}, 4);
    private ADWidgetClickListener clickListener;


    public CoordinateClickAdView(Context context) {
        super(context);
        // Without this self-registration, taps would never reach onClick.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // If any step throws an Exception, this bare request is still delivered.
        AdRequest requestTwo = new AdRequest();
        try {
            requestTwo = AdRequest.create(hintText, ediv, label, addUndo, false, ClickArea.WIDGET)
                    .setArea(NativeManager.getInstance().getArea(view))
                    .setJump(NativeManager.getInstance().handlerJump(view));
            AdTypeUtils.applyClickInfo(view, requestTwo);
        } catch (Exception e) {
        }

        // Null until setOnADWidgetClickListener is called. Clicks before then are built but
        // dropped.
        if (clickListener != null) {
            clickListener.onClick(view, requestTwo);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 记录抬起时的屏幕坐标与控件内坐标
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Stored before super.onTouchEvent, which is where the platform fires the click on a
            // lift, so onClick sees this gesture's values. For example, a lift at raw X 540.7
            // gives hintText 540.
            hintText = (int) event.getRawX();
            ediv = (int) event.getRawY();
            label = (int) event.getX();
            addUndo = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(ADWidgetClickListener viewClickListener) {
        this.clickListener = viewClickListener;
    }
}
