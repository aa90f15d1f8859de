/*
 * Builds a vertical ad card with a square image, a one-line title and an action button, then fills
 * them from an AdModel in bind. Three click sources, the whole card, the image and the button,
 * each forward an AdRequest stamped with the card's mode to the single listener set through
 * setOnADWidgetItemClickListener; while that listener is null, clicks are dropped. onTouchEvent
 * records down and up positions and touch state into a TouchInfo, which the S8View query methods
 * then read back.
 */
package com.vivo.mobilead.unified.base.view.item;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.card.DrawableUtils;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.clickable.AdButtonView;
import com.vivo.mobilead.unified.base.view.clickable.ThrowingNativeClickAdView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class NativeAdView extends LinearLayout implements S8View, ClickStatusCallback {

    /**
     * Set only by the two-argument constructor; the other constructors leave it 0. Every forwarded
     * AdRequest carries it.
     */
    private int mode;
    /**
     * All four coordinates are written only on ACTION_UP, so each card click reports the position
     * where the finger was lifted.
     */
    private float downX;
    private float downY;
    private float upRawX;
    private float upRawY;

    private ADWidgetClickListener clickListener;

    private ThrowingNativeClickAdView imageView;
    private TextView titleView;
    private AdButtonView actionButton;

    private boolean isPortrait;
    private String fallbackText = ByteStringDecrypter.decryptToString(new byte[]{}, 76);
    private String labelText = ByteStringDecrypter.decryptToString(new byte[]{}, 182);

    private String hintText = StringDecoderA.decode(new byte[]{}, 116);
    /**
     * Shared touch record: onTouchEvent writes to it and getTouchTime, isClicked and isTouchable
     * read from it.
     */
    private final TouchInfo touchInfo = new TouchInfo();


    /**
     * Delegates to the attribute constructor first, so the child views are built before mode is
     * assigned; mode is only read later, when a click happens.
     */
    public NativeAdView(Context context, int mode) {
        this(context, null);
        this.mode = mode;
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initViews(context);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP and ACTION_CANCEL both mark the view as touched with the current time, but
        // only ACTION_UP stores an end coordinate.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                downX = event.getX();
                downY = event.getY();
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true,System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                touchInfo.setTouch(true,System.currentTimeMillis());
                break;
        }

        // The event always goes on to the superclass, so the click listener set in initViews still
        // fires.
        return super.onTouchEvent(event);
    }

    private void initViews(Context context) {
        // Read once at construction; the image size and button margin below are not recalculated
        // if the orientation changes later.
        isPortrait = (DensityUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Build the click info from the last touch; failures still report a default one
                    AdRequest adRequest = new AdRequest();
                    try {
                        // The view-relative values are the up-event positions, not an ACTION_DOWN
                        // position. If any call in this chain throws, adRequest remains the plain
                        // default. If fillClickInfo throws, the built request is sent without the
                        // extra click info.
                        adRequest = AdRequest.create((int) upRawX, (int)
                                        upRawY, (int) downX, (int) downY, false, ClickArea
                                .VIEW).setMode(mode)
                                .setJump(NativeManager.getInstance().handlerJump(v))
                                .setArea(NativeManager.getInstance().getArea(v));
                        AdTypeUtils.fillClickInfo(v, adRequest);

                    } catch (Throwable ignored) {
                    }
                    clickListener.onClick(v, adRequest);
                }
            }
        });
        imageView = new ThrowingNativeClickAdView(context, DensityUtils.dip2px(context, 13f));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is 58.3 dp square in portrait and 48.6 dp in landscape, and its corner value
        // is 13 dp.
        int size = isPortrait ? DensityUtils.dip2px(context, 58.3f) : DensityUtils.dip2px(context, 48.6f);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(size, size);
        imageView.setOnADWidgetClickListener(new ADWidgetClickListener() {
            @Override
            public void onClick(View widgetView, AdRequest adRequest) {
                if (clickListener != null) {
                    // The image view supplies its own AdRequest; only mode is overwritten before
                    // forwarding.
                    adRequest.setMode(mode);
                    clickListener.onClick(widgetView, adRequest);
                }
            }
        });
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // The title is limited to one line about five ems wide, and longer text ends in an
        // ellipsis.
        titleView.setMaxEms(5);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 72)));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(context, 6);
        actionButton = new AdButtonView(context);
        actionButton.setBackground(DrawableUtils.createRoundedDrawable(context, 12.0f, ByteStringDecrypter.decryptToString(new byte[]{}, 6)));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        actionButton.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 236)));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setIncludeFontPadding(false);
        // The button is a fixed 67 x 24 dp. The 6 dp margin set here is immediately replaced by
        // the orientation check, which gives 8 dp in portrait and 6 dp in landscape.
        LayoutParams buttonParams = new LayoutParams(DensityUtils.dip2px(context, 67), DensityUtils.dip2px(context, 24));
        buttonParams.topMargin = DensityUtils.dip2px(context, 6);
        if (isPortrait) {
            buttonParams.topMargin = DensityUtils.dip2px(context, 8);
        } else {
            buttonParams.topMargin = DensityUtils.dip2px(context, 6f);
        }
        actionButton.setOnADWidgetClickListener(new ADWidgetClickListener() {
            @Override
            public void onClick(View widgetView, AdRequest adRequest) {
                // Unlike the image handler, this one also skips a null AdRequest, so such a click
                // never reaches the listener.
                if (clickListener != null && adRequest != null) {
                    adRequest.setMode(mode);
                    clickListener.onClick(widgetView, adRequest);
                }
            }
        });
        // Insertion order fixes the vertical layout: image, then title, then button.
        addView(imageView, layoutParams);
        addView(titleView, titleParams);
        addView(actionButton, buttonParams);


    }

    /**
     * A null model leaves the views unchanged. Otherwise the title and button text are set right
     * away, and the image is filled either synchronously or later from a callback.
     */
    public void bind(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        String imageUrl = AdUtils.getImageUrl(adModel);
        String title = AdUtils.getTitle(adModel);
        String actionText = AdUtils.getActionText(getContext(), adModel);
        // An empty URL counts as having no suffix, so it takes the synchronous path and asks the
        // cache for an empty key.
        boolean hasSuffix = !TextUtils.isEmpty(imageUrl) && imageUrl.endsWith(StringDecoderA.decode(new byte[]{}, 173));
        if (!hasSuffix) {
            // Only cached bitmaps are used here; on a cache miss a bundled fallback bitmap is
            // shown and no network load is started.
            Bitmap bitmap = AdManager.getInstance().getBitmap(imageUrl);
            if (bitmap == null) {
                imageView.setImageBitmap(BitmapUtils.getBitmap(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 242)));
            } else {
                imageView.setImageBitmap(bitmap);
            }

        } else {
            // Load asynchronously and update the image on the UI thread
            ImageLoader.getInstance().loadImageAsync(imageUrl, new ImageLoadListener() {
                @Override
                public void onLoaded(String key, final byte[] data, final File file) {
                    // Both callbacks post to the view's queue because setImageData and
                    // setImageBitmap must run on the UI thread. SafeRunnable wraps each update.
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            imageView.setImageData(data, file);
                        }
                    });
                }

                @Override
                public void onFailed(VivoAdError adError) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            // A failed async load shows a different bundled bitmap from the
                            // cache-miss fallback in the synchronous branch.
                            imageView.setImageBitmap(BitmapUtils.getBitmap(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 153)));
                        }
                    });

                }
            });
        }

        titleView.setText(title);
        actionButton.setText(actionText);
    }

    @Override
    public long getTouchTime() {
        // Returns the time stamped by the most recent ACTION_UP or ACTION_CANCEL.
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        // Reports TouchInfo's click flag; this class only writes coordinates and touch state to
        // TouchInfo.
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }
    /**
     * Must be called before clicks are expected, and may be called again to replace the listener.
     */
    public void setOnADWidgetItemClickListener(ADWidgetClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
