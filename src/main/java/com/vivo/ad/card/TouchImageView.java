/*
 * Image view with a transparent background that shows a bitmap loaded through BitmapUtils and
 * takes focus whenever it is touched. Both shorter constructors chain to the three-argument one,
 * so initView runs once per instance.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.vivo.mobilead.util.BitmapUtils;

import app.crypto.ByteStringDecrypter;

public class TouchImageView extends ImageView implements View.OnTouchListener {
    public TouchImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        setBackgroundColor(0);
        setImageBitmap(BitmapUtils.getBitmap(getContext(), ByteStringDecrypter.decrypt(new byte[]{}, 130)));
        setOnTouchListener(this);
        // Being focusable in touch mode lets requestFocus in onTouch succeed while the device is
        // in touch mode.
        setFocusableInTouchMode(true);
        setFocusable(true);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        requestFocus();
        // Returning false leaves the event unconsumed, so the view's normal touch and click
        // handling still runs.
        return false;
    }
}
