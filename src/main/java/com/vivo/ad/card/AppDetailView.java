/*
 * Builds a vertically centred app summary in code: a 60 dp clickable icon, a single-line title, a
 * description of up to two lines, a hidden hint line, and a horizontal row with a star rating, a
 * download count and an app size split by thin dividers. Every constructor path ends in the
 * three-argument one, which calls initView once, so all child views exist before any setter runs.
 * The setters push ad data straight into those children. showHint swaps the description for the
 * hint, and the score row can be hidden while it keeps its space.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.clickable.ClickRouteView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.SpanTextUtils;

import java.io.File;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

public  class AppDetailView extends LinearLayout {
    private ClickRouteView iconView;
    private TextView titleView;
    private LayoutParams titleParams;
    private TextView descView;
    private LayoutParams descParams;
    private LinearLayout scoreLayout;
    private LayoutParams scoreParams;
    private StarRatingView ratingView;
    private TextView downloadCountView;
    private TextView appSizeView;
    private LayoutParams buttonParams;
    /**
     * Created by addHintView and kept GONE, taking no space, until showHint gives it text.
     */
    private TextView hintView;

    /**
     * Passes a null attribute set down the constructor chain, so code-only construction still
     * reaches initView.
     */
    public AppDetailView(Context context) {
        this(context, null);
    }

    /**
     * Children are added in the order this vertical layout stacks them: icon, title, description,
     * hint, then score row. addHintView must run between the description and the score row so the
     * hint sits in the description's slot when showHint swaps them.
     */
    private void initView(Context context) {
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.iconView = new ClickRouteView(context, DensityUtils.dip2px(context, 16));
        LinearLayout.LayoutParams lp = new LayoutParams(DensityUtils.dip2px(context, 60),
                DensityUtils.dip2px(context, 60));
        this.iconView.setLayoutParams(lp);
        this.titleView = new TextView(context);
        this.titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each top margin sets the gap above its view in the stack, here 17 dp below the icon.
        this.titleParams.topMargin = DensityUtils.dip2px(context, 17);
        this.titleView.setLayoutParams(this.titleParams);
        // Single line, a 181 dp cap and end ellipsizing together cut a long title to one line
        // ending in an ellipsis, not wrapping it.
        this.titleView.setMaxWidth(DensityUtils.dip2px(context, 181));
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        // Removing font padding keeps the measured gaps equal to the margins set here.
        this.titleView.setIncludeFontPadding(false);
        this.titleView.setTypeface(Typeface.create(StringDecoder.decode(new byte[]{}, 185), Typeface.NORMAL));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
        this.titleView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 98)));
        this.descView = new TextView(context);
        this.descParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.descParams.topMargin = DensityUtils.dip2px(context, 10);
        this.descView.setLayoutParams(this.descParams);
        // The size is given in pixels converted from 15 dp, so unlike the title's 22 sp it does
        // not grow with the user's font scale.
        this.descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        // With a 260 dp maximum width, longer text wraps onto a second line and anything past that
        // is cut off.
        this.descView.setMaxLines(2);
        this.descView.setMaxWidth(DensityUtils.dip2px(context, 260));
        // Drawn at 70% opacity, so it reads dimmer than the title.
        this.descView.setAlpha(0.7F);
        this.descView.setGravity(Gravity.CENTER);
        this.descView.setIncludeFontPadding(false);
        this.descView.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 223)));
        this.scoreLayout = new LinearLayout(context);
        this.scoreLayout.setOrientation(HORIZONTAL);
        this.scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        this.scoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.scoreParams.topMargin = DensityUtils.dip2px(context, 10);
        this.scoreLayout.setLayoutParams(this.scoreParams);
        this.ratingView = new StarRatingView(context);
        View v1 = new View(context);
        View v2 = new View(context);

        // Both dividers share this one params object, so any later change to it alters both: each
        // is a 1 by 8 dp bar with 8 dp on either side.
        LinearLayout.LayoutParams lp3 = new LayoutParams(DensityUtils.dip2px(context, 1),
                DensityUtils.dip2px(context, 8));

        lp3.leftMargin = DensityUtils.dip2px(context, 8);
        lp3.rightMargin = DensityUtils.dip2px(context, 8);
        v1.setLayoutParams(lp3);
        v1.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 255)));
        v2.setLayoutParams(lp3);
        v2.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 137)));
        this.downloadCountView = new TextView(context);
        this.downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        this.downloadCountView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 71)));
        Drawable drawable = BitmapUtils.loadDrawable(context, StringDecoder.decode(new byte[]{}, 247));
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be set
        // first or the icon has zero size. When the image can't be loaded, the count shows with no
        // icon.
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dip2px(context, drawable.getMinimumWidth()),
                    DensityUtils.dip2px(context, drawable.getIntrinsicHeight()));
            this.downloadCountView.setCompoundDrawables(null, null, drawable, null);
            this.downloadCountView.setCompoundDrawablePadding(DensityUtils.dip2px(context, 4));
        }
        this.appSizeView = new TextView(context);
        this.appSizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        this.appSizeView.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 49)));
        // Row order is rating, divider, download count, divider, app size, so each divider
        // separates two neighbouring values.
        this.scoreLayout.addView(this.ratingView);
        this.scoreLayout.addView(v1);
        this.scoreLayout.addView(this.downloadCountView);
        this.scoreLayout.addView(v2);
        this.scoreLayout.addView(this.appSizeView);
        this.buttonParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 200),
                DensityUtils.dip2px(context, 41));
        this.buttonParams.topMargin = DensityUtils.dip2px(context, 20);
        this.addView(this.iconView);
        this.addView(this.titleView);
        this.addView(this.descView);
        addHintView();
        this.addView(this.scoreLayout);
    }

    /**
     * Uses getContext because initView's context parameter isn't passed in. Centre gravity and 10
     * dp side padding match the description's centred look.
     */
    private void addHintView() {
        hintView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10);
        hintView.setLayoutParams(layoutParams);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        hintView.setLines(1);
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        hintView.setTypeface(Typeface.DEFAULT_BOLD);
        hintView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        hintView.setVisibility(GONE);
        addView(hintView, layoutParams);

    }

    public AppDetailView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AppDetailView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initView(context);
    }

    /**
     * Shows the size in whole kilobytes followed by a decoded suffix. An exception while
     * formatting is swallowed and leaves the earlier text in place.
     */
    public void setAppSize(long appSize) {
        try {
            TextView sizeView = this.appSizeView;
            String suffix = StringDecoder.decode(new byte[]{}, 61);
            StringBuilder builder = new StringBuilder();
            // Integer division truncates: 5,000,000 bytes gives 4882, and anything under 1024
            // bytes gives 0.
            long kilobytes = appSize / 1024L;
            builder.append(kilobytes);
            builder.append(suffix);
            sizeView.setText(builder.toString());
        } catch (Exception e) {

        }
    }

    public void setDesc(String desc) {
        this.descView.setText(desc);
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCountView.setText(downloadCount);
    }

    public void setIcon(Bitmap bitmap) {
        this.iconView.setImageBitmap(bitmap);
    }

    public void setScore(float score) {
        this.ratingView.setRating(score);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Replaces any text set by setDesc with styled text that SpanTextUtils builds from four
     * decoded strings.
     */
    public void showDefaultDesc() {
        this.descView.setText(SpanTextUtils.build(ByteStringDecrypter.decryptToString(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 212)));
    }

    public TextView getDescView() {
        return this.descView;
    }

    public TextView getTvTitle() {
        return this.titleView;
    }

    /**
     * INVISIBLE rather than GONE keeps the row's height, so the card keeps its size and the views
     * above don't move.
     */
    public void hideScoreLayout() {
        this.scoreLayout.setVisibility(INVISIBLE);
    }

    public void loadIcon(byte[] data, File file) {
        this.iconView.setImageData(data, file);
    }

    /**
     * The hint takes the description's place. Nothing in this class makes the description visible
     * again, so it stays hidden from then on.
     */
    public void showHint(SpannableStringBuilder desc) {
        hintView.setText(desc);
        hintView.setVisibility(VISIBLE);
        descView.setVisibility(GONE);
    }

    /**
     * Wraps the listener so icon clicks reach its onAdWidgetClick with the view and click
     * parameters. A null listener leaves any earlier icon listener in place.
     */
    public void setIconClick(final ADWidgetClickListener listener) {
        if (listener != null && this.iconView != null) {
            this.iconView.setOnADWidgetClickListener(new ADWidgetClickListener() {
                @Override
                public void onClick(View view, AdRequest interactionParams) {
                    listener.onAdWidgetClick(view, interactionParams);
                }
            });
        }

    }

    /**
     * False uses INVISIBLE, same as hideScoreLayout, so toggling never changes the layout height.
     */
    public void setLlScoreState(boolean visible) {
        if (visible) {
            this.scoreLayout.setVisibility(VISIBLE);
        } else {
            this.scoreLayout.setVisibility(INVISIBLE);
        }
    }
}
