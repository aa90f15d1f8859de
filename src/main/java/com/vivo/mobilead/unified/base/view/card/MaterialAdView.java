/*
 * Builds a card-style ad. A vertical column holds the media area (video, or an image with an ad
 * mark and a close button), a title, an app row for app ads, an action button and optional app
 * info. The column is wrapped in an animated container. initDimens builds the column, places it in
 * that container and then starts the image load. onImageLoaded fills the image views, adds a
 * blurred copy behind them and reports the material as loaded. The animationReady flag gates
 * onShow: setAnimationEnable(true) clears it, so showing waits for the container's animation-end
 * callback, which raises the flag and calls onShow again.
 */
package com.vivo.mobilead.unified.base.view.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.CornerDialog;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.view.clickable.ActionAdView;
import com.vivo.mobilead.unified.base.view.clickable.ThrowingNativeClickAdView;
import com.vivo.mobilead.unified.base.view.template.AdInfoBar;
import com.vivo.mobilead.unified.interstitial.view.InterstitialViewBase;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.AppAdUtils;
import com.vivo.mobilead.util.AppInfoUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.BlurUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MaterialHelper;
import com.vivo.mobilead.util.ViewBinder;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class MaterialAdView extends AdInfoBar {

    /**
     * Chooses the animated container in initDimens: 52 picks ScrollProgressView and any other
     * value picks SwingLayout. Only the (Context, int) constructor sets it, after the chained
     * constructors return, so it is still 0 during super construction.
     */
    private int adStyle;
    /**
     * While false, onShow does nothing; it becomes true through the animation-end callback or by
     * disabling animation.
     */
    private boolean animationReady;
    private AnimatedBaseView animatedView;
    /**
     * Image view of the image path that onImageLoaded fills; it stays null on the video path.
     */
    private ImageView backgroundImage;

    public MaterialAdView(@NonNull Context context, int style) {
        this(context, null);
        this.adStyle = style;
    }

    public MaterialAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These static accessors give the anonymous inner classes below access to fields and methods.
     */
    public static boolean setAnimationReady(MaterialAdView view, boolean ready) {
        view.animationReady = ready;
        return ready;
    }

    /**
     * Reads closeClickListener when called, so the close button picks up a listener assigned after
     * the button was built.
     */
    public static View.OnClickListener getClickListener(MaterialAdView view) {
        return view.closeClickListener;
    }

    public static InterstitialViewBase getContainer(MaterialAdView view) {
        return view.materialContainer;
    }

    public static InterstitialViewBase getContainerView(MaterialAdView view) {
        return view.materialContainer;
    }

    public static void dispatchContainerState(MaterialAdView view, boolean state) {
        view.onMaterialLoaded(state);
    }

    public static void dispatchContainerStateAgain(MaterialAdView view, boolean state) {
        view.onMaterialLoaded(state);
    }

    /**
     * Keeps the base class rounded shape and only replaces its fill color.
     */
    @Override
    public GradientDrawable createRoundedBackground(float[] outer) {
        GradientDrawable background = super.createRoundedBackground(outer);
        background.setColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 86)));
        return background;
    }

    @Override
    public int[] getMinSize() {
        return new int[]{240, 377};
    }

    /**
     * The width scales with the layout factor: at scale 1 and density 3 it is 268 dp, about 804
     * px.
     */
    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), scale * 268);
    }

    /**
     * At scale 1 this is 214.33 dp, about 643 px at density 3; onImageLoaded blurs at a third of
     * both sides.
     */
    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), scale * 214.33f);
    }

    @Override
    public void onShow() {
        // Drops the call while animation is pending; the end listener set in initDimens raises the
        // flag and calls onShow again.
        if (!animationReady) {
            return;
        }
        super.onShow();
    }

    @Override
    public void initDimens(AdModel ad, AdParams adParams) {
        super.initDimens(ad, adParams);
        // Falls back to an empty source suffix when no params are given.
        String sourceAppend = adParams != null ? adParams.getSourceAppend() : "";
        setBackgroundColor(AdUtils.getBackgroundColor(ad));
        // The app area goes into rootLayout only for app ads.
        if (AppAdUtils.isAppAd(ad)) {
            initAppArea(this.rootLayout, ad, sourceAppend);
        }
        // Built first so it can be handed to the animated container as its content.
        LinearLayout materialView = createMaterialLayout();

        // 添加动画
        if (adStyle == 52) {
            // Style 52 wraps the column in the scroll reveal, padded 32.67 dp at the sides and 48
            // dp at top and bottom (times scale), so the scroll edges frame it.
            materialView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 220)));
            animatedView = new ScrollProgressView(getContext());
            int p1 = DensityUtils.dip2px(getContext(), scale * 32.67f);
            int p2 = DensityUtils.dip2px(getContext(), scale * 48);
            animatedView.setPadding(p1, p2, p1, p2);
            animatedView.addView(materialView);
        } else {
            // Other styles use the swinging panels; addItem places the column inside the front
            // panel.
            animatedView = new SwingLayout(getContext(), scale);
            materialView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 134)));
            animatedView.addItem(materialView);
        }
        // 调整 padding
        setPadding(0, 0, 0, 0);
        // 添加播放完成回调
        animatedView.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is raised before onShow so that the call passes its guard.
                animationReady = true;
                onShow();
            }
        });
        // The animated container, not the bare column, becomes the visible child.
        rootLayout.addView(animatedView);

        // Runs last because onImageLoaded writes into backgroundImage, which createMaterialLayout
        // sets.
        loadMaterialImage(MaterialHelper.getImageUrl(ad));
    }

    /**
     * Builds the column from top to bottom. It also sets materialContainer, materialState and the
     * action button fields, plus backgroundImage on the image path; later steps read all of these.
     */
    private LinearLayout createMaterialLayout() {
        // 12 dp times scale, shared by the ad mark, close button and title margins.
        int padding = DensityUtils.dip2px(getContext(), scale * 12);

        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(getMaterialContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        // Material type 4 takes the video path: the video view is bound with the params'
        // audio-focus flag (null without params) and registered as the clickable material.
        if (MaterialHelper.getMaterialType(this.adModel) == 4) {// 视频广告
            materialState = 0;
            materialContainer = createVideoContainer();

            videoView = createVideoView();
            Boolean audio = adParams != null ? adParams.getAudioFocus() : null;
            videoView.bindVideo(this.adModel, adParams == null ? "" : adParams.getSourceAppend(), StringDecoder.decode(new byte[]{}, 221), audio);
            materialContainer.addView(videoView,
                    new LinearLayout.LayoutParams(videoView.getLayoutParams()));

            materialContainer.setOnADWidgetClickListener(this.widgetClickListener);
            registerMaterialView(videoView, this.adModel);

        } else {
            materialState = 0;
            // Image path: a full-size image view is kept in backgroundImage for onImageLoaded, and
            // the container itself is registered as the clickable material.
            materialContainer = createMaterialView();
            ImageView imageView = createImageView();
            backgroundImage = imageView;
            materialContainer.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            materialContainer.setOnADWidgetClickListener(this.widgetClickListener);
            registerMaterialView(materialContainer, this.adModel);
        }
        // Fixed size from getMaterialContainerWidth/Height, the same figures used to size the
        // blur.
        container.addView(materialContainer, new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));

        bindMaterial(this.adModel);

        // The ad mark sits in the top-left corner, inset by padding.
        RelativeLayout.LayoutParams adMarkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adMarkParams.topMargin = padding;
        adMarkParams.leftMargin = padding;
        materialContainer.addView(createAdMarkView(this.adModel, adParams), adMarkParams);

        // The close button is 24 dp square, aligned top-right and inset by padding on the top and
        // right.
        int imageSize =  DensityUtils.dp2px(this.getContext(), 24 * scale);
        final RelativeLayout.LayoutParams buttonMarkParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        buttonMarkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonMarkParams.setMargins(0, padding, padding, 0);
        materialContainer.addView(createCloseButton(), buttonMarkParams);

        TextView title = createTitleView(2, adModel);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(padding, padding, padding, 0);
        container.addView(title, titleParams);

        // The app row appears only for app ads; it is 24 dp tall and inset on three sides.
        if (AppAdUtils.isAppAd(adModel)) {
            LinearLayout subRoot = createTitleRow();
            LinearLayout.LayoutParams subRootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), scale * 24));
            subRootParams.topMargin = padding;
            subRootParams.leftMargin = padding;
            subRootParams.rightMargin = padding;
            container.addView(subRoot, subRootParams);
        }

        actionButton = new ActionAdView(getContext());
        btnComponent = actionButton;
        actionButton.applyStyle();
        actionButton.setText(adModel);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale * 16);
        actionButton.setOnAWClickListener(this.widgetClickListener);


        // The action button is 244 by 48 dp times scale and sits centered 28.67 dp below the
        // content above it.
        int buttonWidth = DensityUtils.dip2px(getContext(), scale * 244);
        int buttonHeight = DensityUtils.dip2px(getContext(), scale * 48);
        actionButton.setWidth(buttonWidth);
        actionButton.setHeight(buttonHeight);

        LinearLayout.LayoutParams bottomButtonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        bottomButtonParams.topMargin = DensityUtils.dip2px(getContext(), scale * 28.67f);
        bottomButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(actionButton, bottomButtonParams);
        // When app info is shown, it goes under the button, 20.67 dp tall after an 8 dp gap;
        // otherwise the button takes a 28 dp bottom margin. That params object is already attached
        // to the button, so setting the margin after addView still applies at the next layout.
        if (AppInfoUtils.canShowAppInfo(hostConfig, container, adModel)) {
            LinearLayout.LayoutParams wallParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), scale * 20.67f));
            wallParams.topMargin = DensityUtils.dip2px(getContext(), scale * 8);
            wallParams.gravity = Gravity.CENTER_HORIZONTAL;

            appInfoView = AppInfoUtils.addAppInfoView(hostConfig, container, wallParams, adModel, (int) (12 * scale), appInfoView, widgetClickListener);
        } else {
            bottomButtonParams.bottomMargin = DensityUtils.dip2px(getContext(), scale * 28);
        }

        ViewBinder.bind(hostConfig, 5, adModel, actionButton);

        return container;
    }

    private LinearLayout createTitleRow() {
        int padding = DensityUtils.dip2px(getContext(), scale * 24);
        LinearLayout layout = new LinearLayout(getContext());
        ThrowingNativeClickAdView imageView = new ThrowingNativeClickAdView(getContext(), DensityUtils.dip2px(getContext(), scale * 4));
        imageView.setOnADWidgetClickListener(this.widgetClickListener);
        layout.addView(imageView,
                padding, padding);
        loadImage(imageView, MaterialHelper.getIconUrl(this.adModel));
        TextView title = new TextView(getContext());
        title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 239)));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setIncludeFontPadding(false);
        title.setText(MaterialHelper.getTitle(this.adModel));
        title.setText(this.adModel.getAppInfo().getAppName());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = DensityUtils.dip2px(getContext(), scale * 8);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(title, titleParams);
        return layout;
    }

    /**
     * Centers an 8 dp glyph on a container with a 12 dp corner radius, and also stores the
     * container in closeButton.
     */
    private RelativeLayout createCloseButton() {
        int imageSize = DensityUtils.dip2px(getContext(), scale * 8);
        closeButton = new RelativeLayout(getContext());
        closeButton.setContentDescription(StringDecoder.decode(new byte[]{}, 127));
        ImageView inner = new ImageView(getContext());
        inner.setImageDrawable(BitmapUtils.loadDrawable(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 213)));
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        closeButton.addView(inner, innerParams);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up closeClickListener through the accessor on each click.
                getClickListener(MaterialAdView.this).onClick(view);
            }
        });

        float radius = DensityUtils.dip2px(getContext(), scale * 12);
        // The eight values are the x and y radii of the four corners, so every corner gets the
        // same rounding.
        float[] outer = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius};
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 7)));
        background.setCornerRadii(outer);
        closeButton.setBackground(background);
        return closeButton;
    }

    /**
     * Uses a fixed 4 by 2 dp padding and size-10 white text, which, unlike the rest of the card,
     * are not multiplied by scale.
     */
    @Override
    public CornerDialog createStarView(Context context){
        CornerDialog starView = new CornerDialog(context);
        int sw = DensityUtils.dip2px(getContext(), 4);
        int sh = DensityUtils.dip2px(getContext(), 2);
        starView.setPadding(sw, sh, sw, sh);
        starView.setTextStyle(10, Color.WHITE);
        return starView;
    }

    @Override
    public void onImageLoaded(String url, final Bitmap bitmap) {
        // A missing or recycled bitmap still ends loading: it reports true only for video material
        // and false otherwise, and skips the blur.
        if (bitmap == null || bitmap.isRecycled()) {
            this.onMaterialLoaded(MaterialHelper.getMaterialType(adModel) == 4);
            return;
        }
        // backgroundImage and coverImageView both get the sharp bitmap; coverImageView is only
        // touched when backgroundImage exists.
        if (backgroundImage != null) {
            backgroundImage.setImageBitmap(bitmap);

            ImageView sbv = coverImageView;
            if (sbv != null) {
                sbv.setImageBitmap(bitmap);
            }
        }


        // Blurs a copy at a third of the container size; for example, 804 by 643 px becomes 268 by
        // 214 px.
        Bitmap small = BlurUtils.scale(bitmap, getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3);

        BlurUtils.blur(small, 3f, 50, new BlurUtils.BlurCallback() {
            @Override
            public void onBlurred(Bitmap blurred) {
                if (getContainer(MaterialAdView.this) != null) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(blurred);
                    // Index 0 places the blurred image behind every existing child, filling the
                    // container.
                    getContainerView(MaterialAdView.this).addView(imageView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                dispatchContainerState(MaterialAdView.this, true);
            }

            @Override
            public void onFailed() {
                // A blur failure still reports the material as loaded, just without the backdrop.
                dispatchContainerStateAgain(MaterialAdView.this, true);
            }
        });
    }

    /**
     * Enabling animation clears animationReady so onShow waits for the end callback; disabling it
     * sets the flag so showing is immediate. If called before initDimens, only the flag changes,
     * since animatedView is still null.
     */
    public void setAnimationEnable(boolean enable) {
        if (animatedView != null) {
            animatedView.setAnimationEnable(enable);
        }
        // 开启动画则需播放完成后进行显示
        animationReady = !enable;
    }

}
