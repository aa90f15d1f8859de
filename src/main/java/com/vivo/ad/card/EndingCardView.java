/*
 * Lays out an ad's ending card in a RelativeLayout: icon, one-line title, a description of up to
 * two lines, an info row with score, download count and an optional app size, and a row holding
 * the install button. A landscape build also adds a hidden EndingCardFiveElementView along the
 * bottom edge. buildLayout reads the orientation once, so margins, the button row's left inset and
 * corner rounding are fixed at construction; later calls read the orientation again before they
 * touch the five-element view. Callers fill the card through the setters and bindAd, then call
 * setAdClickListener, which turns taps into AdRequest objects using coordinates recorded in
 * onTouchEvent.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.clickable.AdDetailView;
import com.vivo.mobilead.util.AdInfoBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.FiveElementUtils;
import com.vivo.mobilead.util.StringChooser;
import com.vivo.mobilead.util.ViewIdUtils;

import java.io.File;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

/**
 * 结束卡片的视图
 */
public class EndingCardView extends RelativeLayout implements S15View {
    private TextView titleView;
    private TextView descView;
    private ClickableCardView iconView;

    private LinearLayout scoreRow;
    private ImageView scoreIcon;
    private TextView scoreView;
    private View scoreDivider;
    private TextView downloadCountView;
    private TextView appSizeView;
    private View sizeDivider;

    private AdDetailView installView;

    private LinearLayout btnLayout;

    /**
     * Kept so setInstallSize can resize the install button in place.
     */
    private LinearLayout.LayoutParams installViewParams;

    /**
     * One shared object for the button row; buildLayout, setDesc and setInstallTop all change its
     * top margin, and the last writer wins.
     */
    private RelativeLayout.LayoutParams btnLayoutParams;

    private AdModel adModel;

    /**
     * Created only when the card is built in landscape; otherwise it stays null.
     */
    private EndingCardFiveElementView fiveElementView;

    /**
     * Context for every size conversion and for the orientation check.
     */
    private Context hostContext;

    /**
     * Position of the last ACTION_UP on this view, in local and screen coordinates, read by the
     * click listener set in setAdClickListener.
     */
    private int touchDownX;
    private int touchDownY;
    private int touchRawDownX;
    private int touchRawDownY;

    private String stringC = ByteStringDecrypter.decode(new byte[]{}, 217);
    private String stringA = ByteStringDecrypter.decode(new byte[]{}, 177);
    private String stringE = StringDecoder.decode(new byte[]{}, 31);

    public EndingCardView(Context context) {
        super(context);
        buildLayout(context);
    }

    /**
     * Returns the view only when the current configuration is landscape and FiveElementUtils
     * accepts the most recently stored model; before any bind or listener call that model is null
     * and goes to shouldShow as is.
     */
    public EndingCardFiveElementView getEndingCardFiveElementView() {
        if (isLandscape() && FiveElementUtils.shouldShow(adModel)) {
            return fiveElementView;
        } else {
            return null;
        }
    }

    /**
     * 设置图标
     */
    public void setIcon(Bitmap icon) {
        iconView.setImageBitmap(icon);
    }

    /**
     * 展示下载量
     */
    public void setDownloadCount(String count) {
        downloadCountView.setText(count);
    }

    /**
     * @param score 评分
     */
    public void setScore(float score) {
        // Shown with String.valueOf, so 4.5f shows as 4.5 and 4f as 4.0.
        scoreView.setText(String.valueOf(score));
    }

    public void setScoreState(boolean visible) {
        // GONE takes the score, download count, app size and both dividers out of layout together.
        scoreRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置卡片的主标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The position is saved only on ACTION_UP and before super runs, so by the time the click
        // listener fires for that tap it sees where the finger lifted. Every event still goes to
        // super, which is what detects the click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            touchRawDownX = (int) event.getRawX();
            touchRawDownY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * @param size 大小
     */
    public void setAppSize(long size) {
        try {
            // Integer division by 1024, then a decoded suffix: 5,000,000 gives 4882 before the
            // suffix. Only here do the size text and its divider become visible.
            appSizeView.setText((size / 1024) + StringDecoder.decode(new byte[]{}, 170));
            appSizeView.setVisibility(VISIBLE);
            sizeDivider.setVisibility(VISIBLE);
        } catch (Exception e) {
            //ignore
        }
    }

    public void setBtnText(AdModel adModel) {
        // Also stores the model for the later five-element checks.
        this.adModel = adModel;
        installView.setText(adModel);
    }

    /**
     * @param desc 描述
     */
    public void setDesc(String desc) {

        // Setting the text does not settle the line count, so the button row's top margin is
        // chosen in a one-shot global layout listener. It is 42 for one line and 23 when the text
        // wraps, passed through dip2px. The listener removes itself after one pass, so each
        // setDesc call acts once, and that pass replaces any margin set earlier through
        // setInstallTop.
        descView.setText(desc);
        descView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int description_btnMarginTop = 42;
                if (descView.getLineCount() > 1) {
                    description_btnMarginTop = 23;
                }
                btnLayoutParams.topMargin = DensityUtils.dip2px(hostContext, description_btnMarginTop);
                btnLayout.setLayoutParams(btnLayoutParams);
                descView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds the children top to bottom, each anchored BELOW the one before it by generated id, so
     * each id must be set before the next child's rules read it.
     */
    private void buildLayout(Context context) {
        hostContext = context;
        //尺寸相关
        int eleIconSize = 60;
        float eleTitleMarginTop = 13.33f;
        int eleDescriptionMarginTop = 10;
        int descMarginHPortrait = 28;
        int descMarginHLandscape = 43;

        // Title and description share one side margin: 28 in portrait, 43 in landscape.
        int descriptionMargin = descMarginHPortrait;
        if (isLandscape()) {
            descriptionMargin = descMarginHLandscape;
        }

        int description_btnMarginTop = 42;
        int btn_start = 22;
        int btn_end_Portrait = 22;
        int btn_end_Landscape = 37;
        int eleIconMargin = 16;

        // Right inset of the button row: 22 in portrait, 37 in landscape.
        int btn_support_end = btn_end_Portrait;
        if (isLandscape()) {
            btn_support_end = btn_end_Landscape;
        }

        //icon
        int eleIconMarginTop = 32;
        if (isLandscape()) {
            eleIconMarginTop = 50;
        }
        LayoutParams iconParams = new LayoutParams(DensityUtils.dip2px(context, eleIconSize), DensityUtils.dip2px(context, eleIconSize));
        iconParams.topMargin = DensityUtils.dip2px(hostContext, eleIconMarginTop);
        iconParams.bottomMargin = DensityUtils.dip2px(hostContext, eleIconMargin);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconView = new ClickableCardView(hostContext,14);
        iconView.setId(ViewIdUtils.generateId());
        addView(iconView, iconParams);

        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = titleParams.rightMargin = DensityUtils.dip2px(hostContext, descriptionMargin);
        titleParams.bottomMargin = DensityUtils.dip2px(hostContext, eleTitleMarginTop);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.addRule(RelativeLayout.BELOW, iconView.getId());
        //titleView
        titleView = new TextView(hostContext);
        titleView.setId(ViewIdUtils.generateId());
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setIncludeFontPadding(false);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, titleParams);
        LayoutParams descriptionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descriptionParams.leftMargin = descriptionParams.rightMargin = DensityUtils.dip2px(hostContext, descriptionMargin);
        descriptionParams.bottomMargin = DensityUtils.dip2px(hostContext, eleDescriptionMarginTop);
        descriptionParams.addRule(RelativeLayout.BELOW, titleView.getId());
        descriptionParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        //descriptionView
        descView = new TextView(hostContext);
        descView.setId(ViewIdUtils.generateId());
        // At most two lines, so the getLineCount check in setDesc sees either one or two.
        descView.setMaxLines(2);
        descView.setLineSpacing(10, 1);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setIncludeFontPadding(false);
        descView.setGravity(Gravity.CENTER);
        descView.setTextColor(Color.GRAY);
        descView.setGravity(Gravity.CENTER);
        addView(descView, descriptionParams);

        // The same params object is set on scoreRow here and passed again to addView at the end of
        // this block.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, descView.getId());
        scoreRow = new LinearLayout(hostContext);
        scoreRow.setId(ViewIdUtils.generateId());
        scoreRow.setOrientation(LinearLayout.HORIZONTAL);
        scoreRow.setGravity(Gravity.CENTER_VERTICAL);
        scoreRow.setLayoutParams(layoutParams);

        // BitmapUtils loads the score icon from a decoded name; it is shown at 11 by 11.
        Bitmap scoreIconBitmap = BitmapUtils.loadBitmap(context, StringDecoder.decode(new byte[]{}, 234));
        scoreIcon = new ImageView(context);
        int sizeScore = DensityUtils.dp2px(context, 11);
        LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(sizeScore, sizeScore);
        scoreIcon.setImageBitmap(scoreIconBitmap);
        scoreRow.addView(scoreIcon, scoreParams);

        scoreView = new TextView(hostContext);
        scoreView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 38)));
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        LinearLayout.LayoutParams scoreViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scoreViewParams.setMargins(DensityUtils.dip2px(hostContext, 1), 0, 0, 0);
        scoreRow.addView(scoreView, scoreViewParams);

        // Both dividers in the info row are 1 wide and 8 tall, with 6 on each side.
        int scoreStandardWidth = DensityUtils.dip2px(hostContext, 8);
        int scoreWidth = DensityUtils.dip2px(hostContext, 6);
        scoreDivider = new View(hostContext);
        scoreDivider.setBackgroundColor(Color.parseColor(ByteStringDecrypter.decode(new byte[]{}, 47)));
        LinearLayout.LayoutParams scoreDividerParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(hostContext, 1), scoreStandardWidth);
        scoreDividerParams.setMargins(scoreWidth, 0, scoreWidth, 0);
        scoreRow.addView(scoreDivider, scoreDividerParams);

        downloadCountView = new TextView(hostContext);
        downloadCountView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 200)));
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        downloadCountView.setLines(1);
        //设置下载图标
        Drawable downloadDrawable = BitmapUtils.loadDrawable(context, ByteStringDecrypter.decode(new byte[]{}, 185));
        // When the drawable loads, its minimum width and intrinsic height go through dip2px as its
        // bounds, with a 2 gap before the count text; when it does not load, the count shows as
        // text only.
        if (downloadDrawable != null) {
            downloadDrawable.setBounds(0, 0, DensityUtils.dip2px(hostContext, downloadDrawable.getMinimumWidth()), DensityUtils.dip2px(hostContext, downloadDrawable.getIntrinsicHeight()));
            downloadCountView.setCompoundDrawables(downloadDrawable, null, null, null);
            downloadCountView.setCompoundDrawablePadding(DensityUtils.dip2px(hostContext, 2));
        }
        scoreRow.addView(downloadCountView);

        // The size divider and size text start GONE; setAppSize is the only method that shows
        // them.
        sizeDivider = new View(hostContext);
        sizeDivider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 16)));
        sizeDivider.setVisibility(GONE);
        LinearLayout.LayoutParams sizeDividerParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(hostContext, 1), scoreStandardWidth);
        sizeDividerParams.setMargins(scoreWidth, 0, scoreWidth, 0);
        scoreRow.addView(sizeDivider, sizeDividerParams);

        appSizeView = new TextView(hostContext);
        appSizeView.setTextColor(Color.parseColor(ByteStringDecrypter.decode(new byte[]{}, 246)));
        appSizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        appSizeView.setLines(1);
        appSizeView.setVisibility(GONE);
        scoreRow.addView(appSizeView);
        addView(scoreRow, layoutParams);

        int btnStart = DensityUtils.dip2px(hostContext, btn_start);
        int btnEnd = DensityUtils.dip2px(hostContext, btn_support_end);

        btnLayout = new LinearLayout(hostContext);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);
        btnLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(hostContext, 48));
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnLayoutParams.addRule(RelativeLayout.BELOW, scoreRow.getId());

        // Left inset is 22 in portrait and 37 in landscape, matching the right inset; the bottom
        // margin reuses btn_start, so it is 22 as well.
        btnLayoutParams.leftMargin = btnStart;
        if (isLandscape()) {
            btnLayoutParams.leftMargin = DensityUtils.dip2px(hostContext, btn_end_Landscape);
        }
        btnLayoutParams.rightMargin = btnEnd;
        btnLayoutParams.bottomMargin = DensityUtils.dip2px(hostContext, btn_start);
        // The starting top margin of 42, later replaced by setDesc or setInstallTop.
        btnLayoutParams.topMargin = DensityUtils.dip2px(hostContext, description_btnMarginTop);

        installViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        installView = new AdDetailView(hostContext);
        installView.setGravity(Gravity.CENTER);
        installView.setId(ViewIdUtils.generateId());
        installView.applyStyle();
        btnLayout.addView(installView, installViewParams);

        addView(btnLayout, btnLayoutParams);

        int fiveElementLeftMargin = 22;
        // The five-element view exists only for a landscape build and stays GONE until
        // showFiveElementView makes it visible.
        if (isLandscape()) {
            LayoutParams fiveElementlayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            fiveElementlayoutParams.bottomMargin = DensityUtils.dip2px(hostContext, fiveElementLeftMargin);
            fiveElementlayoutParams.leftMargin = DensityUtils.dip2px(hostContext, fiveElementLeftMargin);
            fiveElementlayoutParams.rightMargin = DensityUtils.dip2px(hostContext, fiveElementLeftMargin);
            fiveElementlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            fiveElementlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fiveElementlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            fiveElementView = new EndingCardFiveElementView(hostContext);
            addView(fiveElementView, fiveElementlayoutParams);
            fiveElementView.setVisibility(GONE);
        }


        // White background. Radii pairs run top-left, top-right, bottom-right, bottom-left, so
        // landscape rounds only the two left corners, while portrait rounds all four.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        int bgRadius = DensityUtils.dp2px(context, 30);
        if (isLandscape()) {
            drawable.setCornerRadii(new float[]{bgRadius, bgRadius, 0, 0, 0, 0, bgRadius, bgRadius});
        } else {
            drawable.setCornerRadius(bgRadius);
        }
        setBackground(drawable);
    }

    /**
     * 绑定广告
     */
    public void bindAd(AdModel adModel, String sourceText) {
        this.adModel = adModel;
        // Both the button style and the last argument to AdInfoBinder.bind follow the orientation:
        // landscape gives LANDSCAPE and 2, portrait gives PORTRAIT and 0.
        int buttonType = CardStyle.ButtonType.LANDSCAPE;
        if (!isLandscape()) {
            buttonType = CardStyle.ButtonType.PORTRAIT;
        }
        AdInfoBinder.bind(hostContext, adModel, titleView, sourceText, installView, this,
                buttonType, isLandscape() ? 2 : 0);
    }

    public void setDefaultDesc() {
        // StringChooser picks one of four decoded strings; the rule for choosing lives in
        // StringChooser.
        descView.setText(StringChooser.choose(StringDecoder.decode(new byte[]{}, 165),
                ByteStringDecrypter.decode(new byte[]{}, 233),
                StringDecoder.decode(new byte[]{}, 236),
                ByteStringDecrypter.decode(new byte[]{}, 36)));
    }

    /**
     * @return 是否是横屏
     */
    private boolean isLandscape() {
        // Read on every call, so it follows the current configuration rather than the one at
        // construction.
        return hostContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 横屏时展示五要素视图
     */
    public void showFiveElementView(AdModel adModel, String sourceText) {
        // The model is stored even when nothing is shown; when shown, the view is bound before it
        // is made visible.
        this.adModel = adModel;
        if (isLandscape() && FiveElementUtils.shouldShow(adModel)) {
            fiveElementView.bindData(adModel, sourceText);
            fiveElementView.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示广告图标
     *
     * @param data       广告图标
     */
    public void saveIcon(byte[] data, File thumbImage) {
        // Hands the raw image data and thumbnail file to the icon view.
        iconView.setImageData(data,thumbImage);
    }

    /**
     * 设置点击监听
     */
    public void setAdClickListener(AdModel adModel, final ADWidgetClickListener ADWidgetClickListener) {
        // The icon gets the listener directly; taps anywhere else on the card go through the
        // OnClickListener below.
        this.adModel = adModel;
        if (ADWidgetClickListener != null && iconView != null) {
            iconView.setOnADWidgetClickListener(ADWidgetClickListener);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ADWidgetClickListener != null) {
                    AdRequest adRequest = new AdRequest();
                    // If building the request or applying view info throws, the listener still
                    // gets a request: a plain new AdRequest if create failed, or the created one
                    // if applyViewInfo failed.
                    try {
                        adRequest = AdRequest.create(touchRawDownX, touchRawDownY, touchDownX, touchDownY, false,
                                ClickArea.ENDING_CARD).setClickArea(NativeManager.getInstance().getArea(view))
                                .setHandlerJump(NativeManager.getInstance().handlerJump(view));
                        AdTypeUtils.applyViewInfo(view, adRequest);
                    } catch (Throwable e) {
                        // ignore
                    }
                    ADWidgetClickListener.onAdWidgetClick(view, adRequest);
                }
            }
        });

        // In landscape, with a model that FiveElementUtils accepts, the five-element view gets the
        // same listener.
        if (isLandscape() && FiveElementUtils.shouldShow(adModel)) {
            fiveElementView.setOnADWidgetClickListener(ADWidgetClickListener);
        }
    }

    public AdDetailView getAdInstallView() {
        return installView;
    }

    public LinearLayout getEndingCardBtnLayout() {
        return btnLayout;
    }

    /**
     * Listener for the install button itself, separate from the card-wide listener.
     */
    public void setBtnClick(ADWidgetClickListener btnClick) {
        installView.setOnAWClickListener(btnClick);
    }

    /** Binds the ad, and shows the five-element row as well when asked. */
    public void bindAdData(AdModel adModel, String sourceText, boolean showFiveElement) {
        // bindAd runs first, so showFiveElementView stores the same model again and sees it in its
        // check.
        bindAd(adModel, sourceText);
        if (showFiveElement) {
            showFiveElementView(adModel, sourceText);
        }
    }

    public void setIconClick(ADWidgetClickListener listener) {
        iconView.setOnADWidgetClickListener(listener);
    }

    public void hideScoreLayout() {
        setScoreState(false);
    }

    /** A card shown as a dialog has all four corners rounded. */
    public void setIsDialog(boolean dialog) {
        // Acts only when dialog is true and the background is still a GradientDrawable; it rounds
        // all four corners with the same 30 radius buildLayout uses. Passing false leaves a
        // landscape card's left-only rounding in place.
        if (dialog && getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(DensityUtils.dp2px(hostContext, 30));
        }
    }

    public void setTitleTextSize(int sizeDp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setTitleTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setTitleTop(int top) {
        // The value is used as given, with no dp conversion.
        setTopMargin(titleView, top);
    }

    public void setDescTextSize(int sizeDp) {
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setDescTextColor(String color) {
        descView.setTextColor(Color.parseColor(color));
    }

    public void setDescTop(int top) {
        setTopMargin(descView, top);
    }

    public void setScoreTop(int top) {
        setTopMargin(scoreRow, top);
    }

    public void setDownloadCountTextSize(int sizeDp) {
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setDownloadTextColor(String color) {
        downloadCountView.setTextColor(Color.parseColor(color));
    }

    public void setAppSizeTextColor(String color) {
        appSizeView.setTextColor(Color.parseColor(color));
    }

    public void setDownloadIcon(Drawable icon) {
        // Replaces the drawable loaded in buildLayout; the icon shows only if it already has
        // bounds set.
        downloadCountView.setCompoundDrawables(icon, null, null, null);
    }

    /** Text sizes (dp) of the score and of the app size in the info row. */
    public void setInfoTextSizes(int scoreSizeDp, int appSizeDp) {
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scoreSizeDp);
        appSizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, appSizeDp);
    }

    public void setInstallTop(int top) {
        // top is applied raw, unlike the dip2px margins in buildLayout; a later setDesc layout
        // pass can overwrite it.
        btnLayoutParams.topMargin = top;
        btnLayout.setLayoutParams(btnLayoutParams);
    }

    public void setInstallSize(int width, int height) {
        // Width and height are applied as given to the params the button was added with.
        installViewParams.width = width;
        installViewParams.height = height;
        installView.setLayoutParams(installViewParams);
    }

    private void setTopMargin(View view, int top) {
        // The cast to RelativeLayout.LayoutParams holds for the title, description and score row,
        // since each was added to this RelativeLayout; changing the top margin keeps their BELOW
        // rules.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }

}
