/*
 * Builds the shared pieces of an ad info bar. These are the link row with three popup links, the
 * close button, the rating and size row, and the button row, plus image loading into a click view.
 * initDimens fills static pixel sizes that the other builders read, so it must run before them;
 * the fields are static, so every instance sees the values from the most recent call. The link
 * click handlers write popupOffset and then call showPopup, which reads it back. The button-metric
 * getters extend the base class values with figures measured from btnComponent.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdLinearLayout;
import com.vivo.ad.view.BaseClickView;
import com.vivo.ad.view.CornerDialog;
import com.vivo.ad.view.TipPopup;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.view.clickable.ActionAdView;
import com.vivo.mobilead.unified.base.view.clickable.SimpleClickAdView;
import com.vivo.mobilead.unified.base.view.clickable.SimpleClickAdViewTwo;
import com.vivo.mobilead.util.AdChecker;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.imageload.core.listener.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.visibility.ViewVisibilityUtils;

import java.io.File;

import crypto.TextDecoder;
import app.crypto.ByteStringDecrypter;

import org.json.JSONObject;

public abstract class AdInfoBar extends BaseInfoBar {

    /**
     * Pixel sizes shared by all instances; each name gives the dp amount it was computed from, and
     * it stays 0 until initDimens has run.
     */
    protected static int dimen3;
    protected static int dimen4;
    protected static int dimen5;
    protected static int dimen6;
    protected static int dimen8;
    protected static int dimen8Point67;
    protected static int dimen10;
    protected static int dimen12;
    protected static int dimen13;
    protected static int dimen37;
    protected static int dimen44;
    protected static int dimen50;
    protected static int dimen53;
    protected static int dimen60;
    protected static int dimen66;
    protected static int dimen71;
    protected static int dimen98;
    protected static int dimen100;
    protected static int dimen144;
    protected static int dimen212;
    protected static int dimen783;

    /**
     * Replaced by a fresh popup on every showPopup call.
     */
    private TipPopup tipPopup;
    /**
     * Which of the three links was tapped (0, 1 or 2); written by the link click handlers just
     * before showPopup passes it to TipPopup.show.
     */
    private int popupOffset;
    /**
     * View whose alpha and bounds feed getBtnAlpha, getBtnCoordinate and getBtnCompntInfo.
     */
    protected ActionAdView btnComponent;

    public AdInfoBar(Context context) {
        super(context);
    }

    public AdInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算一些坐标值，值为dip2px后的px值
     */
    @Override
    public void initDimens(AdModel adModel, AdParams adParams) {
        // Each size scales its dp amount by the bar's density factor before DensityUtils.dip2px
        // converts it. Because the targets are static, a later call on any instance overwrites the
        // values for all of them.
        dimen3 = DensityUtils.dip2px(context, 3 * density);
        dimen4 = DensityUtils.dip2px(context, 4 * density);
        dimen5 = DensityUtils.dip2px(context, 5 * density);
        dimen6 = DensityUtils.dip2px(context, 6 * density);
        dimen8 = DensityUtils.dip2px(context, 8 * density);
        dimen8Point67 = DensityUtils.dip2px(context, 8.67f * density);
        dimen10 = DensityUtils.dip2px(context, 10 * density);
        dimen12 = DensityUtils.dip2px(context, 12 * density);
        dimen13 = DensityUtils.dip2px(context, 13 * density);
        DensityUtils.dip2px(context, 16 * density);
        dimen37 = DensityUtils.dip2px(context, 37 * density);
        dimen44 = DensityUtils.dip2px(context, 44 * density);
        dimen50 = DensityUtils.dip2px(context, 50 * density);
        dimen53 = DensityUtils.dip2px(context, 53 * density);
        dimen60 = DensityUtils.dip2px(context, 60 * density);
        dimen66 = DensityUtils.dip2px(context, 66 * density);
        dimen71 = DensityUtils.dip2px(context, 71 * density);
        dimen98 = DensityUtils.dip2px(context, 98 * density);
        dimen100 = DensityUtils.dip2px(context, 100 * density);
        dimen144 = DensityUtils.dip2px(context, 144 * density);
        dimen212 = DensityUtils.dip2px(context, 212 * density);
        dimen783 = DensityUtils.dip2px(context, 783 * density);
    }

    /**
     * Picks the first title source available: a valid ad's display info, then the title info, then
     * the description info. A null model or no source gives an empty string.
     */
    public String getAdTitle(AdModel adModel) {
        if(adModel != null){
            if (AdChecker.isValidAd(adModel)) {
                return adModel.getDisplayInfo().getTitle();
            }
            if(adModel.getTitleInfo() != null){
                return adModel.getTitleInfo().getTitle();
            }
            if(adModel.getDescInfo() != null){
                return adModel.getDescInfo().getTitle();
            }
        }
        return "";
    }

    /**
     * Returns null when the model or its display info is missing. Otherwise it lays out, left to
     * right: the optional label, the optional hint, and three underlined links, with a thin
     * divider after each. linkTwoLine picks SimpleClickAdViewTwo over SimpleClickAdView.
     */
    public LinearLayout createLinkRow(
            final AdModel adModel, boolean linkTwoLine, final String clickUrl, int titleMaxWidth,
            int btnMaxWidth, int linkTextColor,boolean isBlurScreen) {
        if (adModel == null || adModel.getDisplayInfo() == null) {
            return null;
        }
        AdLinearLayout linkRow;
        if (linkTwoLine) {
            linkRow = new SimpleClickAdViewTwo(context);
        } else {
            linkRow = new SimpleClickAdView(context);
        }
        linkRow.setOrientation(LinearLayout.HORIZONTAL);

        AdDisplayInfo displayInfo = adModel.getDisplayInfo();

        // One divider shape is used for every separator in the row: 10*density dp high, 0.5 dp
        // wide, with dimen4 on each side.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.height = DensityUtils.dip2px(context, 10 * density);
        lineParams.width = DensityUtils.dip2px(context, 0.5f);
        lineParams.leftMargin = lineParams.rightMargin = dimen4;

        // The fractional part is dropped, e.g. density 1.5 gives (int) 13.5 = 13.
        int linkTextSize = (int) (9 * density);
        if (!TextUtils.isEmpty(displayInfo.getLabel())) {
            TextView tvTitle = new TextView(context);
            //去除文字上下间距
            tvTitle.setIncludeFontPadding(false);
            tvTitle.setSingleLine();
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linkTextSize);
            tvTitle.setTextColor(linkTextColor);
            tvTitle.setMaxWidth(titleMaxWidth);
            tvTitle.setText(displayInfo.getLabel());
            linkRow.addView(tvTitle);
            // On a blurred background, each text gets a soft drop shadow (radius 4, offset 4 down,
            // about 30% black).
            if(isBlurScreen){
                tvTitle.setShadowLayer( 4,0,4, Color.argb(77,0,0,0));
            }

            View line = new View(context);
            line.setBackgroundColor(linkTextColor);
            linkRow.addView(line, lineParams);
        }

        // titleMaxWidth limits the label and btnMaxWidth limits the hint, so long texts are cut
        // off with an ellipsis instead of pushing out the links.
        if (!TextUtils.isEmpty(displayInfo.getHint())) {
            TextView tvSubTitle = new TextView(context);
            //去除文字上下间距
            tvSubTitle.setIncludeFontPadding(false);
            tvSubTitle.setSingleLine();
            tvSubTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linkTextSize);
            tvSubTitle.setTextColor(linkTextColor);
            tvSubTitle.setMaxWidth(btnMaxWidth);
            // The hint is shown after a decoded prefix.
            tvSubTitle.setText(TextDecoder.decode(new byte[]{}, 141) + displayInfo.getHint());
            linkRow.addView(tvSubTitle);
            if(isBlurScreen){
                tvSubTitle.setShadowLayer( 4,0,4, Color.argb(77,0,0,0));
            }

            View line = new View(context);
            line.setBackgroundColor(linkTextColor);
            linkRow.addView(line, lineParams);
        }

        // 以下三个链接点击后以不同的偏移值弹出提示框
        final TextView tvFirstLink = new TextView(context);
        //去除文字上下间距
        tvFirstLink.setIncludeFontPadding(false);
        tvFirstLink.setSingleLine();
        tvFirstLink.setEllipsize(TextUtils.TruncateAt.END);
        tvFirstLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linkTextSize);
        tvFirstLink.setTextColor(linkTextColor);
        tvFirstLink.setText(TextDecoder.decode(new byte[]{}, 64));
        tvFirstLink.setPaintFlags(tvFirstLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvFirstLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three links differ only in their text and in this offset. Each reports the
                // click with clickUrl and then opens the tip popup at its own offset.
                popupOffset = 0;
                WebReporter.reportClick(adModel, clickUrl);
                AdInfoBar.this.showPopup();
            }
        });
        linkRow.addView(tvFirstLink);

        View line = new View(context);
        line.setBackgroundColor(linkTextColor);
        linkRow.addView(line, lineParams);

        final TextView tvSecondLink = new TextView(context);
        //去除文字上下间距
        tvSecondLink.setIncludeFontPadding(false);
        tvSecondLink.setSingleLine();
        tvSecondLink.setEllipsize(TextUtils.TruncateAt.END);
        tvSecondLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linkTextSize);
        tvSecondLink.setTextColor(linkTextColor);
        tvSecondLink.setText(TextDecoder.decode(new byte[]{}, 30));
        tvSecondLink.setPaintFlags(tvSecondLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvSecondLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupOffset = 1;
                WebReporter.reportClick(adModel, clickUrl);
                AdInfoBar.this.showPopup();
            }
        });
        linkRow.addView(tvSecondLink);

        View line1 = new View(context);
        line1.setBackgroundColor(linkTextColor);
        linkRow.addView(line1, lineParams);

        final TextView tvThirdLink = new TextView(context);
        //去除文字上下间距
        tvThirdLink.setIncludeFontPadding(false);
        tvThirdLink.setSingleLine();
        tvThirdLink.setEllipsize(TextUtils.TruncateAt.END);
        tvThirdLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linkTextSize);
        tvThirdLink.setTextColor(linkTextColor);
        tvThirdLink.setText(ByteStringDecrypter.decryptToString(new byte[]{}, 114));
        tvThirdLink.setPaintFlags(tvThirdLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvThirdLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupOffset = 2;
                WebReporter.reportClick(adModel, clickUrl);
                AdInfoBar.this.showPopup();
            }
        });
        linkRow.addView(tvThirdLink);
        // Clicks on the row itself go to the shared widget click listener; the links keep their
        // own handlers.
        linkRow.setOnADWidgetClickListener(adWidgetClickListener);

        if(isBlurScreen){
            tvThirdLink.setShadowLayer( 4,0,4, Color.argb(77,0,0,0));
            tvSecondLink.setShadowLayer( 4,0,4, Color.argb(77,0,0,0));
            tvFirstLink.setShadowLayer( 4,0,4, Color.argb(77,0,0,0));
        }
        return linkRow;
    }

    /**
     * hasView selects the compact framed variant: 2 dp padding, a 4 dp rounded background and an
     * 11.3 dp icon. Otherwise it uses 6 dp padding, no background and an 8 dp icon. The result is
     * also stored in the inherited closeLayout field.
     */
    public RelativeLayout createCloseLayout(final boolean hasView) {
        int padding = DensityUtils.dip2px(getContext(), hasView ? 2 : 6);
        closeLayout = new RelativeLayout(getContext());
        if(hasView){
            float dip2px = DensityUtils.dip2px(getContext(), 4);
            // GradientDrawable takes eight radii, an x/y pair for each of the four corners, so all
            // corners get the same 4 dp rounding.
            float[] fArr = {dip2px, dip2px, dip2px, dip2px, dip2px, dip2px, dip2px, dip2px};
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 112)));
            gradientDrawable.setCornerRadii(fArr);
            closeLayout.setBackgroundDrawable(gradientDrawable);
        }
        closeLayout.setPadding(padding, padding, padding, padding);
        closeLayout.setContentDescription(ByteStringDecrypter.decryptToString(new byte[]{}, 8));
        ImageView ivClose = new ImageView(getContext());
        ivClose.setImageDrawable(BitmapUtils.getDrawable(getContext(),  hasView ? TextDecoder.decode(new byte[]{}, 158) : TextDecoder.decode(new byte[]{}, 155)));
        float error = 8.0f;
        if(hasView){
            error = 11.3f;
        }
        int pixSize = DensityUtils.dp2px(getContext(), error);
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(pixSize, pixSize);
        closeLayout.addView(ivClose, relativeLayout);
        // Taps are passed straight to the inherited clickListener.
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        });

        return closeLayout;
    }

    /**
     * Shows nothing if there is no ad model or the host Activity is finishing. Any error from show
     * is logged rather than thrown into the click handler.
     */
    private void showPopup() {
        if (adModel == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // A missing adParams gives an empty source suffix instead of a null.
        tipPopup = new TipPopup(getContext(), adModel, adParams == null ? "" : adParams.getSourceAppend());
        if (!tipPopup.isShowing()) {
            try {
                tipPopup.show(popupOffset);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    @Override
    public LinearLayout createRatingRow(AdDisplayInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        //star+score展示
        if(adModel.hasRating()){
            Bitmap bitmap = BitmapUtils.getBitmap(context, TextDecoder.decode(new byte[]{}, 252));
            ImageView starIv = new ImageView(context);
            // Sets the star icon's width and height, sized to match the score text.
            int scoreTextSize = DensityUtils.dp2px(context, 9 * density);
            LinearLayout.LayoutParams starImageParam = new LinearLayout.LayoutParams(scoreTextSize, scoreTextSize);
            starIv.setImageBitmap(bitmap);
            linearLayout.addView(starIv, starImageParam);
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 125)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);
            // Rounds the score to one decimal, e.g. 4.26 becomes 42.6, rounds to 43, and gives
            // 4.3.
            float score = Math.round((adInfo.getScore() * 10.0f)) / 10.0f;
            textView.setText(String.valueOf(score));
            LinearLayout.LayoutParams scoreParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            scoreParam.setMargins(DensityUtils.dip2px(getContext(), 1 * density), 0, 0, 0);
            linearLayout.addView(textView, scoreParam);
            View scoreDivide = new View(getContext());
            scoreDivide.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 6)));
            LinearLayout.LayoutParams scoreDeviParam = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), dimen6);
            scoreDeviParam.setMargins(dimen6, 0, dimen6, 0);
            linearLayout.addView(scoreDivide, scoreDeviParam);
            TextView countTv = new TextView(getContext());
            countTv.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 231)));
            countTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);
            String countStr = getCountText(adInfo);
            countTv.setText(countStr);
            countTv.setLines(1);
            Drawable downloadDrawable = BitmapUtils.getDrawable(context, ByteStringDecrypter.decryptToString(new byte[]{}, 52));
            if (downloadDrawable != null) {
                // The icon bounds are the drawable's own minimum width and intrinsic height,
                // passed through dip2px.
                downloadDrawable.setBounds(0, 0, DensityUtils.dip2px(getContext(), downloadDrawable.getMinimumWidth()),
                        DensityUtils.dip2px(getContext(), downloadDrawable.getIntrinsicHeight()));
                countTv.setCompoundDrawables(downloadDrawable, null, null, null); // 设置左图标
                countTv.setCompoundDrawablePadding(dimen4);
            }
            linearLayout.addView(countTv);
            View countDivide = new View(getContext());
            countDivide.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 23)));
            LinearLayout.LayoutParams countDeviParam = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), dimen6);
            countDeviParam.setMargins(dimen6, 0, dimen6, 0);
            linearLayout.addView(countDivide, countDeviParam);
        }
        TextView sizeTv  = new TextView(context);
        sizeTv.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 251)));
        sizeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);
        // Integer division drops the remainder, e.g. 52480 / 1024 = 51.
        long appSize = adInfo.getSize()/1024;
        sizeTv.setText(appSize +ByteStringDecrypter.decryptToString(new byte[]{}, 13));
        sizeTv.setLines(1);
        linearLayout.addView(sizeTv);
        return linearLayout;
    }

    /**
     * Null or empty cornerRadii give the default 4 dp button; otherwise the given radii are used.
     * The button sits in a 15 dp high slot. A framed close button follows when showClose is set.
     */
    public LinearLayout createButtonRow(AdModel adModel,
                                         AdParams adParams, final boolean showClose, float[] cornerRadii) {
        // This local variable shadows the LinearLayout class, so the class is written with its
        // full package name in this method.
        LinearLayout LinearLayout = new LinearLayout(getContext());
        LinearLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        LinearLayout.setGravity(Gravity.CENTER_VERTICAL);

        android.widget.LinearLayout.LayoutParams clickLayoutParams = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 15));
        clickLayoutParams.gravity = Gravity.CENTER;
        if (cornerRadii == null || cornerRadii.length == 0) {
            LinearLayout.addView(createDefaultButtonRow(adModel, adParams), clickLayoutParams);
        } else {
            android.widget.LinearLayout buttonRow = createButtonView(adModel, adParams, cornerRadii);
            LinearLayout.addView(buttonRow, clickLayoutParams);
        }

        if (showClose) {
            // Margins around the close button: 7*density dp on the left and 13.67*density dp on
            // the right.
            int padding1 = DensityUtils.dip2px(getContext(), 7 * density );
            int padding2 = DensityUtils.dip2px(getContext(), 13.67f * density);

            View viewClose = createCloseLayout(true);
            android.widget.LinearLayout.LayoutParams closeLayoutParams = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            closeLayoutParams.setMargins(padding1, 0, padding2, 0);
            LinearLayout.addView(viewClose, closeLayoutParams);
        }
        return LinearLayout;
    }

    @Override
    public GradientDrawable createRoundedBackground(float[] radius) {
        // Keeps the shape from the base class and only changes its fill color.
        GradientDrawable drawable = super.createRoundedBackground(radius);
        drawable.setColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 121)));
        return drawable;
    }

    @Override
    public CornerDialog createStarView(Context context) {
        // Uses this view's own context instead of the argument, with a white background rounded by
        // (int)(density*10) and 4*density dp of horizontal padding.
        CornerDialog fullBgLayout = new CornerDialog(this.getContext());
        int padding = (int) (density * 10);
        fullBgLayout.setCornerRadius(padding, Color.WHITE);
        int padding5 = DensityUtils.dip2px(this.getContext(), 4 * density);
        fullBgLayout.setPadding(padding5, 0, padding5, 0);
        return fullBgLayout;
    }

    @Override
    public LinearLayout createDefaultButtonRow(AdModel adModel,
                                                AdParams adParams) {
        //圆角
        float radius4dp = DensityUtils.dip2px(getContext(), 4);
        // Eight equal values, one x/y pair per corner, round all four corners by 4 dp.
        float[] cornerRadii = {radius4dp, radius4dp, radius4dp, radius4dp, radius4dp, radius4dp, radius4dp, radius4dp};

        return createButtonView(adModel, adParams, cornerRadii);
    }

    public void loadImage(final BaseClickView target, String imgUrl) {
        // Loading happens off the UI thread. Both callbacks post their work back to this view, so
        // the target is changed only on its UI thread, and only if the target is not null.
        ImageLoader.getInstance().loadImageAsync(imgUrl, new ImageLoadListener() {
            @Override
            public void onBitmapLoaded(String url, final Bitmap bitmap) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (target != null) {
                            target.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onGifLoaded(String url, final byte[] gifBytes, final File gifFile) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (target != null) {
                            // GIFs get rounded corners drawn with a decoded overlay color before
                            // their bytes or file are set.
                            int color = Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 16));
                            target.setGifRoundWithOverlayColor(color);
                            target.setGif(gifBytes,gifFile);
                        }
                    }
                });
            }
        });
    }

    public LinearLayout createButtonRowWithOptions(AdModel adModel,
                                                  AdParams adParams, final boolean showOptions) {
        // Passing null radii sends createButtonRow down the default 4 dp button path.
        return createButtonRow(adModel, adParams, showOptions, null);
    }

    @Override
    public JSONObject getBtnCompntInfo(){
        return AdTypeUtils.getInfoJson(btnComponent);
    }

    @Override
    public String getBtnAlpha() {
        String baseAlpha = super.getBtnAlpha();
        // If the base value is empty or equals a decoded marker, only this button's alpha percent
        // is returned. Otherwise that percent is appended to the base value after a decoded
        // separator.
        if(ByteStringDecrypter.decryptToString(new byte[]{}, 87).equals(baseAlpha) || TextUtils.isEmpty(baseAlpha)){
            return String.valueOf(ViewVisibilityUtils.getAlphaPercent(btnComponent));
        } else {
            StringBuilder res = new StringBuilder(baseAlpha);
            res.append(ByteStringDecrypter.decryptToString(new byte[]{}, 77)).append(ViewVisibilityUtils.getAlphaPercent(btnComponent));
            return res.toString();
        }
    }

    @Override
    public String getBtnCoordinate() {
        String baseCoordinate = super.getBtnCoordinate();
        // Same joining pattern as getBtnAlpha: this button's bounds alone when the base value is
        // empty, or appended after a separator otherwise.
        if(TextUtils.isEmpty(baseCoordinate)){
            return ViewVisibilityUtils.getViewBounds(btnComponent);
        } else {
            StringBuilder res = new StringBuilder(baseCoordinate);
            res.append(ByteStringDecrypter.decryptToString(new byte[]{}, 123)).append(ViewVisibilityUtils.getViewBounds(btnComponent));
            return res.toString();
        }
    }
}
