/*
 * Builds an abstract interstitial ad frame: a full-size RelativeLayout root holds a fixed-width
 * vertical column centred in it, with a close row on top, a body that subclasses fill, and an info
 * button below. The constructor builds everything in a fixed order: root and column, an optional
 * privacy-choice panel to the left of the column, the close row, initBody, the info button, then
 * initSubViews, an optional looping background animation, and the popup attached to adContainer.
 * updateStyle and setInterstitialStyle switch between the close row and the info button by
 * orientation and style, and move the privacy panel to match. Taps on either close control, and a
 * single rectangle for adContainer, are reported through the two nested listener interfaces.
 */
package com.vivo.ad.interstitial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AnimationConfig;
import com.vivo.ad.popup.PopupView;
import com.vivo.ad.view.AdFloatView;
import com.vivo.ad.view.AdDialog;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.player.AdConfig;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.callback.WidgetClickLayout;
import com.vivo.mobilead.unified.base.view.clickable.CoordinateClickAdView;
import com.vivo.mobilead.unified.base.view.clickable.PlainAdView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.PrivacyChoiceUtils;
import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.ViewBinder;
import com.vivo.mobilead.util.ViewIdGenerator;
import com.vivo.mobilead.util.WebReporter;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public abstract class BaseInterstitialView
    extends FrameLayout {
    /**
     * Vertical column of getRootWidth width, centred in rootLayout. It holds, top to bottom, the
     * close row, whatever initBody adds, and the info button. Its generated id anchors the privacy
     * panel.
     */
    protected LinearLayout contentLayout;
    protected ADWidgetClickListener widgetClickListener;
    /**
     * A 25dp touch target that wraps the smaller close icon; updateStyle shows it or hides it
     * opposite to infoButton.
     */
    private FrameLayout closeContainer;
    private Button closeButton;
    /**
     * Created only when PrivacyChoiceUtils.isEnabled(adModel) holds and null otherwise, which
     * setPrivacyTopMargin checks.
     */
    private LinearLayout privacyLayout;
    /**
     * 广告位id
     */
    protected String positionId;
    /**
     * 广告类型
     */
    protected int adType;
    /**
     * 广告model
     */
    protected AdModel adModel;
    /**
     * 广告容器
     */
    protected CoordinateClickAdView adContainer;
    /**
     * Created on the first initPopupView call; later calls update this instance instead of adding
     * another.
     */
    protected PopupView popupView;
    /**
     * Outermost child, filling this frame. createRootLayout chooses its class. When it is a
     * WidgetClickLayout, it forwards widget clicks only while the background animation is in
     * place.
     */
    protected RelativeLayout rootLayout;
    protected TextView titleView;
    protected TextView descView;
    protected TextView tagView;
    protected TextView adLabelView;
    protected TextView actionView;
    protected Button infoButton;
    protected AdConfig adConfig;
    /**
     * Style 0 swaps the close row (landscape) for the info button (portrait). Style 1 keeps the
     * info button shown. Any other value makes updateStyle change nothing.
     */
    private int interstitialStyle = 0;
    /**
     * Privacy panel top margins in dp, applied by updateStyle; getPrivacyPolicyParams sets its own
     * initial values of 20 and 10.
     */
    private float portraitTopMargin = 20;
    private float landscapeTopMargin = 45;
    protected TextView skipView;
    protected OnCloseListener closeListener;
    protected OnRectListener rectListener;
    /**
     * Which privacy entry was tapped, passed to AdDialog.show: 0 for the first label, 1 for the
     * second, 2 for the third.
     */
    protected int choiceIndex;
    /**
     * 广告动画
     */
    private AdFloatView animationView;

    /**
     * Field initializers such as closeClickListener and the style defaults have already run when
     * this body starts, so the build steps below can use them.
     */
    public BaseInterstitialView(Context context, AdModel mAdModel,
        AdDisplayInfo displayInfo, InterstitialCallback callback, String position,
        ADWidgetClickListener listener, AdConfig config, int mAdType) {
        super(context);
        this.adType = mAdType;
        this.adConfig = config;
        this.adModel = mAdModel;
        this.positionId = position;
        this.widgetClickListener = listener;

        // Order matters: initAnimation needs rootLayout from initLayout, and initPopupView adds to
        // adContainer, so a subclass must assign adContainer in initBody or initSubViews before
        // that call.
        initLayout();
        initSubViews();
        initAnimation();
        initPopupView(mAdModel, context);

        ViewBinder.bind(context, mAdModel);
    }

    /**
     * Adds an optional looping animation behind the content. It returns unchanged when the config,
     * its enabled flag, its URL or the cached file is missing. If opening the cache throws, it
     * logs the error, resets animationView to null and returns before adding anything.
     */
    private void initAnimation() {
        if (adModel == null || adModel.getDisplayConfig() == null
            || adModel.getDisplayConfig().getAnimationConfig() == null) {
            return;
        }
        AnimationConfig displayInfo = adModel.getDisplayConfig().getAnimationConfig();
        if (displayInfo == null || !displayInfo.isEnabled() || TextUtils
            .isEmpty(displayInfo.getAnimationUrl())
            || !AdManager.getInstance().isAvailable(displayInfo.getAnimationUrl())) {
            return;
        }

        animationView = new AdFloatView(getContext());
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationView.loop(true);
        try {
            animationView.setAnimation(AdManager.getInstance()
                .openCached(getContext(), displayInfo.getAnimationUrl()), displayInfo.getAnimationUrl());
        } catch (Exception e) {
            LogUtil.logException(e);
            animationView = null;
            return;
        }
        // If the composition later fails to load, this undoes the setup done below: it removes the
        // view, clears the background, drops widget click forwarding and makes the root
        // non-clickable. Clearing animationView makes isAnimationReady report false.
        animationView.setOnCompositionLoadedListener(
            new AdFloatView.OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(boolean success) {
                    if (!success) {
                        if (rootLayout != null) {
                            rootLayout.removeView(animationView);
                            rootLayout.setBackgroundColor(Color.TRANSPARENT);
                            if (rootLayout instanceof WidgetClickLayout) {
                                ((WidgetClickLayout) rootLayout)
                                    .setOnADWidgetClickListener(null);
                            }
                            rootLayout.setClickable(false);

                            animationView = null;
                        }
                    }
                }
            }
        );

        // Index 0 places the animation beneath contentLayout and the privacy panel as a backdrop.
        // The root then takes the configured background colour and, if it supports it, forwards
        // widget clicks to widgetClickListener.
        rootLayout.addView(animationView, 0, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(ColorUtils.parseColor(displayInfo.getBackgroundColor()));
        if (rootLayout instanceof WidgetClickLayout) {
            ((WidgetClickLayout) rootLayout).setOnADWidgetClickListener(widgetClickListener);
        }

    }

    /**
     * Factory hook called first in initLayout; subclasses may return another RelativeLayout, and
     * the default is a PlainAdView.
     */
    public RelativeLayout createRootLayout() {
        return new PlainAdView(getContext());
    }

    /**
     * Builds the top row of the column: a 15.33dp icon centred vertically at the right of a 25dp
     * right-aligned container.
     */
    public void initCloseButton() {
        // 关闭按钮
        FrameLayout.LayoutParams params;
        params = new FrameLayout.LayoutParams(
            DensityUtils.dp2px(getContext(), 15.33f),
            DensityUtils.dp2px(getContext(), 15.33f));
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

        closeButton = new Button(getContext());
        // The icon is not clickable, so touches pass to closeContainer, which owns the listener
        // and gives a larger target.
        closeButton.setClickable(false);
        closeButton.setBackgroundDrawable(
            BitmapUtils.getDrawable(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 251)));
        closeButton.setLayoutParams(params);

        LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(
            DensityUtils.dp2px(getContext(), 25),
            DensityUtils.dp2px(getContext(), 25));

        cParams.gravity = Gravity.RIGHT;
        closeContainer = new FrameLayout(getContext());
        closeContainer.setLayoutParams(cParams);
        closeContainer.addView(closeButton);
        contentLayout.addView(closeContainer);
        closeContainer.setOnClickListener(closeClickListener);
    }


    /**
     * Pixel width of contentLayout for 266.67dp; subclasses can override it to resize the column.
     */
    public int getRootWidth() {
        return DensityUtils.dp2px(getContext(), 266.67f);
    }

    /**
     * Children of the column are added in call order, so the close row comes first, the body
     * second and the info button last.
     */
    private void initLayout() {
        rootLayout = createRootLayout();

        RelativeLayout.LayoutParams reLayoutParams = new RelativeLayout.LayoutParams(
            getRootWidth(),
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        reLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setId(ViewIdGenerator.generateId());
        rootLayout.addView(contentLayout, reLayoutParams);
        // The panel is added after contentLayout has its id, because the panel's params refer to
        // that id.
        if (PrivacyChoiceUtils.isEnabled(adModel)) {
            View cView = createChoiceView();
            rootLayout.addView(cView, getPrivacyPolicyParams());
        }
        addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        initCloseButton();
        initBody();
        initInfoButton();
    }

    /**
     * Subclass hook, run after the whole layout from initLayout exists.
     */
    public abstract void initSubViews();

    /**
     * Subclass hook that adds the ad body between the close row and the info button.
     */
    public abstract void initBody();

    /**
     * The builder's show and dismiss events call onPopupVisibility with true and false. On the
     * first call the popup gets an id and is pinned to the right of adContainer. Later calls only
     * update the existing view, so repeating the call adds no second popup.
     */
    public void initPopupView(AdModel adModel, Context context) {
        PopupView.Builder builder = new PopupView.Builder(context, adModel, positionId);
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onPopupVisibility(true);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onPopupVisibility(false);
            }
        });
        if (this.popupView == null) {
            RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.popupView = builder.build();
            this.popupView.setId(ViewIdGenerator.generateId());
            adContainer.addView(this.popupView, layoutParams);
        } else {
            this.popupView.update(builder);
        }

    }

    /**
     * 重新根据方向渲染视图
     */
    public void updateStyle() {

        // Traced cases. Style 0 in portrait shows the 33dp info button 27dp below the body, hides
        // the close row and sets the privacy margin to 20dp. Style 0 in landscape shows the close
        // row, hides the info button and sets the margin to 45dp. Style 1 shows the info button
        // with a 27dp top margin in portrait or 13dp in landscape, hides the close row and sets
        // the margin to 20dp. Requires infoButton and closeContainer from initLayout.
        int width = DensityUtils.dp2px(getContext(), 33);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        int orientation = DensityUtils.getOrientation(getContext());
        if (interstitialStyle == 0) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.topMargin = DensityUtils.dp2px(getContext(), 27);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                infoButton.setLayoutParams(params);
                infoButton.setVisibility(VISIBLE);
                closeContainer.setVisibility(GONE);
                setPrivacyTopMargin(portraitTopMargin);
            } else {
                closeContainer.setVisibility(VISIBLE);
                infoButton.setVisibility(GONE);
                setPrivacyTopMargin(landscapeTopMargin);
            }
        } else {
            if (interstitialStyle == 1) {
                infoButton.setVisibility(VISIBLE);
                closeContainer.setVisibility(GONE);
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    params.topMargin = DensityUtils.dp2px(getContext(), 27);
                } else {
                    params.topMargin = DensityUtils.dp2px(getContext(), 13);
                }
                params.gravity = Gravity.CENTER_HORIZONTAL;
                infoButton.setLayoutParams(params);
                setPrivacyTopMargin(portraitTopMargin);
            }
        }
    }


    /**
     * Returns -1 when there is no root, a value outside VISIBLE (0), INVISIBLE (4) and GONE (8).
     */
    public int getViewVisible() {
        if (rootLayout != null) {
            return rootLayout.getVisibility();
        }
        return -1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach; the listener removes itself once it has reported a
        // rectangle.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    /**
     * Runs before each draw until adContainer's rectangle has been delivered, then unregisters.
     * With no rect listener or container it stays registered and retries on every frame. Example:
     * location (100, 400) and size (800, 600) give onRect(100, 400, 900, 1000). Returning true
     * lets every frame draw.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener =
        new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (rectListener != null && adContainer != null) {
                    int[] location = ScreenUtils2.getLocation(adContainer);
                    int[] size = ScreenUtils2.getSize(adContainer);

                    if (location != null && location.length > 1
                        && size != null && size.length > 1) {
                        rectListener
                            .onRect(location[0], location[1], location[0] + size[0],
                                location[1] + size[1]);
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    }
                }

                return true;
            }
        };

    /**
     * Empty hook for subclasses, called with true when the popup shows and false when it is
     * dismissed.
     */
    public void onPopupVisibility(boolean visibility) {

    }

    /**
     * Empty hook, called with true and false as the privacy dialog shows and is dismissed.
     */
    public void onPrivacyVisibility(boolean visibility) {

    }

    /**
     * True only while the animation survived loading, is attached and has a drawable.
     */
    public boolean isAnimationReady() {
        return animationView != null && animationView.isAttachedToWindow() &&
            animationView.getDrawable() != null;
    }

    /**
     * 设置插屏样式并重新布局
     */
    public void setInterstitialStyle(int style) {
        // Re-runs updateStyle at once so the new style takes effect without waiting for a
        // configuration change.
        this.interstitialStyle = style;
        updateStyle();
    }

    /**
     * Adds the bottom 33dp button to the column, centred with a 27dp top margin. It shares the
     * close listener with the close row, so either control closes the ad.
     */
    public void initInfoButton() {
        infoButton = new Button(getContext());
        infoButton.setBackgroundDrawable(
            BitmapUtils.getDrawable(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 73)));
        int width = DensityUtils.dp2px(getContext(), 33);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.topMargin = DensityUtils.dp2px(getContext(), 27);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        infoButton.setLayoutParams(params);
        contentLayout.addView(infoButton);
        infoButton.setOnClickListener(closeClickListener);
    }

    /**
     * Converts the margin from dp and rewrites the panel's top margin. It does nothing when
     * privacy choice is disabled or the panel is absent. The cast relies on the panel having been
     * added to rootLayout with RelativeLayout params.
     */
    public void setPrivacyTopMargin(float margin) {
        if (!PrivacyChoiceUtils.isEnabled(adModel)) {
            return;
        }
        if (privacyLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) privacyLayout
                .getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), margin);
            privacyLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Solid-colour drawable; radii holds eight values, one x/y pair per corner, starting top-left
     * and going clockwise.
     */
    public Drawable createBackground(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * Builds the vertical privacy panel: three tappable labels with 3dp padding and 10dp text,
     * each on a rounded background.
     */
    private View createChoiceView() {
        privacyLayout = new LinearLayout(getContext());
        privacyLayout.setOrientation(LinearLayout.VERTICAL);
        privacyLayout.setId(ViewIdGenerator.generateId());
        float radius = DensityUtils.dp2px(getContext(), 3);
        // With pairs ordered top-left, top-right, bottom-right, bottom-left, only the two left
        // corners are rounded by 3dp, forming a tab against the column's left edge.
        float[] radii = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};

        int padding = DensityUtils.dp2px(getContext(), 3);
        TextView privacyChoiceView = new TextView(getContext());
        privacyChoiceView.setText(ByteStringDecrypter.decryptToString(new byte[]{}, 49));
        privacyChoiceView.setId(ViewIdGenerator.generateId());
        privacyChoiceView.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 61)));
        privacyChoiceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        privacyChoiceView.setPadding(padding, padding, padding, padding);
        privacyChoiceView.setBackground(
            createBackground(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 83)), radii));

        LinearLayout.LayoutParams pParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView disagree = new TextView(getContext());
        disagree.setText(StringDecoderA.decode(new byte[]{}, 103));
        disagree.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 234)));
        disagree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        disagree.setPadding(padding, padding, padding, padding);
        disagree.setBackground(
            createBackground(Color.parseColor(StringDecoderA.decode(new byte[]{}, 250)), radii));

        LinearLayout.LayoutParams aParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        aParams.topMargin = DensityUtils.dp2px(getContext(), 4);

        TextView authView = new TextView(getContext());
        authView.setText(ByteStringDecrypter.decryptToString(new byte[]{}, 162));
        authView.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 109)));
        authView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        authView.setPadding(padding, padding, padding, padding);
        authView.setBackground(
            createBackground(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 38)), radii));

        LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        dParams.topMargin = DensityUtils.dp2px(getContext(), 4);

        // Panel order is privacyChoiceView, disagree, authView. Each click stores that position
        // (0, 1 or 2) in choiceIndex, reports the click and opens the dialog.
        privacyLayout.addView(privacyChoiceView, pParams);
        privacyLayout.addView(disagree, dParams);
        privacyLayout.addView(authView, aParams);
        disagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceIndex = 1;
                WebReporter.reportPrivacyClick(adModel, positionId);
                openPrivacyDialog();
            }
        });
        privacyChoiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceIndex = 0;
                WebReporter.reportPrivacyClick(adModel, positionId);
                openPrivacyDialog();
            }
        });
        authView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceIndex = 2;
                WebReporter.reportPrivacyClick(adModel, positionId);
                openPrivacyDialog();
            }
        });

        return privacyLayout;
    }

    /**
     * Opens a new AdDialog on each call at the entry chosen by choiceIndex, forwarding its show
     * and dismiss events to onPrivacyVisibility.
     */
    private void openPrivacyDialog() {
        AdDialog privacyChoiceDialog = new AdDialog(
            getContext(), adModel, positionId);
        privacyChoiceDialog.setListener(new AdDialog.Listener() {
            @Override
            public void onShow() {
                onPrivacyVisibility(true);
            }

            @Override
            public void dismiss() {
                onPrivacyVisibility(false);
            }
        });
        privacyChoiceDialog.show(choiceIndex);
    }

    /**
     * Places the 16dp-wide panel to the left of contentLayout, top-aligned with it and shifted
     * down 10dp in landscape or 20dp in portrait.
     */
    private RelativeLayout.LayoutParams getPrivacyPolicyParams() {
        int orientation = DensityUtils.getOrientation(getContext());
        int topMargin = orientation == Configuration.ORIENTATION_LANDSCAPE ? DensityUtils
            .dp2px(getContext(), 10) : DensityUtils.dp2px(getContext(), 20);

        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), 16),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        params.addRule(RelativeLayout.ALIGN_TOP, contentLayout.getId());
        params.addRule(RelativeLayout.LEFT_OF, contentLayout.getId());
        return params;
    }

    /**
     * Shared by closeContainer and infoButton; with no registered listener a tap does nothing.
     */
    protected OnClickListener closeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    };

    public void setOnCloseListener(
        OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Sets the listener that receives adContainer's rectangle. It is delivered at the next
     * pre-draw while attached if not already sent.
     */
    public void setOnShowListener(OnRectListener listener) {
        this.rectListener = listener;
    }

    /**
     * Notified when either close control is tapped.
     */
    public interface OnCloseListener {

        void onClose();

    }

    /**
     * Receives adContainer's bounds as reported by ScreenUtils2; right and bottom are left plus
     * width and top plus height.
     */
    public interface OnRectListener {

        void onRect(int left, int top, int right, int bottom);

    }

}
