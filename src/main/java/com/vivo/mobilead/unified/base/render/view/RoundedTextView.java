/*
 * A FrameLayout that stacks a full-size NativeImageImp background under a transparent, full-size
 * TextView, and forwards text and image settings to those two children. The four corner radii set
 * by the border setters are read in draw. When any radius is non-zero, draw clips the whole view,
 * children included, to a rounded rectangle. The IView methods hand measurement and layout from
 * the virtual-view framework to the ordinary View calls, so this view can be placed like any other
 * component.
 */
package com.vivo.mobilead.unified.base.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.advv.vaf.virtualview.view.image.NativeImageImp;
import com.vivo.mobilead.util.VOpenLog;

import java.io.File;

import app.crypto.StringDecoderA;

/**
 * 带有文字和背景图，可以实现圆角效果的TextView.
 */
public class RoundedTextView extends FrameLayout implements IView {

    /**
     * Added first, so it is drawn behind the text view.
     */
    private NativeImageImp imageView; // 背景图片
    private TextView textView;

    /**
     * TopLeft rounded angle radius.
     */
    private int borderTopLeftRadius = 0;

    /**
     * TopRight rounded angle radius.
     */
    private int borderTopRightRadius = 0;

    /**
     * BottomLeft rounded angle radius.
     */
    private int borderBottomLeftRadius = 0;

    /**
     * BottomRight rounded angle radius.
     */
    private int borderBottomRightRadius = 0;

    /**
     * Reused by every draw pass so that no Path or RectF is allocated while drawing; both are
     * rebuilt from the current measured size each time.
     */
    private Path clipPath;
    private RectF bounds;


    public RoundedTextView(Context context) {
        super(context);

        clipPath = new Path();
        bounds = new RectF();

        imageView = new NativeImageImp(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
        // FIT_XY stretches the background to fill the whole view regardless of its aspect ratio;
        // setScaleType can change this later.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        textView = new TextView(context);
        // Transparent so the background image under it stays visible; setTvBg can replace it with
        // a solid color.
        textView.setBackgroundColor(Color.TRANSPARENT);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(textView, params);
        // A ViewGroup with no background is normally marked as not drawing itself, which lets the
        // framework skip draw and go straight to the children. Clearing the flag makes sure the
        // overridden draw, and so the corner clipping, runs.
        setWillNotDraw(false);
    }


    public void setText(CharSequence text) {
        textView.setText(text);
    }


    public void setGravity(int gravity) {
        textView.setGravity(gravity);
    }


    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * 设置背景图
     */
    public void setPicBg(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 设置文本控件背景
     */
    public void setTvBg(int color) {
        textView.setBackgroundColor(color);
    }


    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * The image bytes or file are handed to NativeImageImp.decode2Src, which fills the background
     * child.
     */
    public void decodeImage(byte[] byteArray, File externalFile) {
        imageView.decode2Src(byteArray, externalFile);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // With all four radii zero, no clip is set up and the view draws normally.
            if (borderTopLeftRadius != 0 || borderTopRightRadius != 0
                    || borderBottomLeftRadius != 0 || borderBottomRightRadius != 0) {
                bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                clipPath.reset();
                // addRoundRect expects an x and a y radius for each corner in the order top-left,
                // top-right, bottom-right, bottom-left. Using the same value for both gives
                // circular corners; for example, a top-left radius of 12 fills entries 0 and 1
                // with 12.
                float[] radius = new float[8];
                radius[0] = radius[1] = borderTopLeftRadius; // 左上
                radius[2] = radius[3] = borderTopRightRadius; // 右上
                radius[4] = radius[5] = borderBottomRightRadius; // 右下
                radius[6] = radius[7] = borderBottomLeftRadius; // 左下

                clipPath.addRoundRect(bounds, radius, Path.Direction.CCW);

                canvas.save();
                // Clipping before super.draw makes both the background image and the text follow
                // the rounded outline.
                canvas.clipPath(clipPath);

                super.draw(canvas);

            } else {
                super.draw(canvas);
            }
        } catch (Exception e) {
            // Drawing errors are logged rather than thrown, so a failed frame does not crash the
            // app; a null message is logged as the text null.
            String exception = "";
            exception += e.getMessage();
            VOpenLog.w(StringDecoderA.decode(new byte[]{}, 17), exception);
        }
    }

    /**
     * size is the unit, such as a TypedValue unit, and textSize is the amount in that unit, in the
     * order TextView.setTextSize(int, float) takes them.
     */
    public void setTextSizeWithUnit(int size, float textSize) {
        textView.setTextSize(size, textSize);
    }

    public void setTypefaceStyle(Typeface tf, int style) {
        textView.setTypeface(tf, style);
    }

    public void setLines(int lines) {
        textView.setLines(lines);
    }

    /**
     * spacingAdd is the extra space and spacingMulti the multiplier, passed in the order
     * TextView.setLineSpacing expects.
     */
    public void setTextLineSpacing(float spacingAdd, float spacingMulti) {
        textView.setLineSpacing(spacingAdd, spacingMulti);
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        textView.setEllipsize(where);
    }

    public void setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }

    public void setMaxWidth(int px) {
        textView.setMaxWidth(px);
    }

    public void setMaxHeight(int px) {
        textView.setMaxHeight(px);
    }

    public void setMaxEms(int maxEms) {
        textView.setMaxEms(maxEms);
    }

    public void setPaintFlags(int paintFlag) {
        textView.setPaintFlags(paintFlag);
    }

    /**
     * The radius setters only store the value; it is used on the next draw pass, and the setters
     * do not request one themselves.
     */
    public void setBorderTopLeftRadius(int radius) {
        this.borderTopLeftRadius = radius;
    }

    public void setBorderTopRightRadius(int radius) {
        this.borderTopRightRadius = radius;
    }

    public void setBorderBottomLeftRadius(int radius) {
        this.borderBottomLeftRadius = radius;
    }

    public void setBorderBottomRightRadius(int radius) {
        this.borderBottomRightRadius = radius;
    }


    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calls onMeasure directly, which sets this view's measured size without going through
        // measure's caching, so getComMeasuredWidth and getComMeasuredHeight then read the result.
        this.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {
        // Goes through measure, which in turn calls onMeasure when the specs or layout state
        // require it.
        this.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {
        // onComLayout only places the children within the current bounds, while comLayout calls
        // layout, which sets this view's own frame and then lays out the children.
        this.onLayout(changed, l, t, r, b);
    }

    @Override
    public void comLayout(int l, int t, int r, int b) {
        this.layout(l, t, r, b);
    }

}
