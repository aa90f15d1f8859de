/*
 * Builds a vertical ad card inside this LinearLayout: an inner TouchLinearLayout holds a rounded
 * icon, a row with app name, version and size, a colored title line and an action button, and
 * setAdData later appends an AdContentView body. The constructor builds the fixed view tree, and
 * setAdData must come before the card is usable because it fills every text, the icon, the button
 * style and the body. Touch coordinates saved at ACTION_UP feed the AdRequest that the icon and
 * card click handlers pass to the ButtonClickListener. A one-shot pre-draw listener binds clicks
 * through ClickBinder after each attach.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.card.DrawableUtils;
import com.vivo.ad.view.ButtonClickListener;
import com.vivo.ad.view.dialog.PermissionDialogListener;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.AdContentView;
import com.vivo.mobilead.unified.base.view.clickable.BaseClickAdView;
import com.vivo.mobilead.unified.base.view.clickable.ClickRouteView;
import com.vivo.mobilead.unified.base.view.clickable.TouchLinearLayout;
import com.vivo.mobilead.util.AdClickUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.IdGenerator;
import com.vivo.mobilead.util.MathUtils;
import com.vivo.mobilead.util.ViewBinder;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.image.load.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

import crypto.StringDecoder;
import crypto.StringDecrypter;

/**
 * Card container whose own padding frames the rounded inner layout; setLayoutOrientation switches
 * how wide that inner layout is.
 */
public class AdCardView extends LinearLayout {

    /**
     * Raw and view-relative coordinates of the last ACTION_UP, read later by the click handlers to
     * build an AdRequest.
     */
    protected int touchRawX, touchRawY, touchX, touchY;

    /**
     * Kept here and also forwarded to bodyView when set.
     */
    private PermissionDialogListener permissionListener;

    /**
     * Null until setAdData runs; the click handlers check it through AdClickUtils.canClick or a
     * null test before use.
     */
    private AdModel adData = null;
    /**
     * 广告内容布局
     */
    private TouchLinearLayout contentLayout = null;

    private TextView nameView;
    private TextView versionView;
    private TextView sizeView;
    private ClickRouteView imageView;
    private BaseClickAdView adButton;
    private TextView titleView;
    private LinearLayout infoLayout;

    /**
     * Created in initViews but only added to contentLayout, as its last child, by setAdData.
     */
    private AdContentView bodyView;

    private ButtonClickListener btnClickListener;

    /**
     * Title text source; setAdData may replace it with the first material's description, and
     * updateDescription may replace it again and appends the separator.
     */
    private String descText = StringDecoder.decode(new byte[]{}, 66);
    /**
     * Marks where the first color span of the title ends; updateDescription appends it when
     * descText lacks it.
     */
    private String separator = StringDecoder.decode(new byte[]{}, 181);
    /**
     * 0 gives a full-width card and an 18dp title, 1 gives a 233dp card and a 16dp title; other
     * values leave both unchanged.
     */
    private int orientation = 0;
    private int scene;
    /**
     * Removes itself on its first pre-draw, so the click binding runs once per attach, using the
     * name text current at that moment; returning true lets the frame draw.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            ClickBinder.bindClick(getContext(), adData, nameView,  String.valueOf(nameView.getText()),  adButton, contentLayout);
            return true;
        }
    };

    public AdCardView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * @param context A context object
     * @param attrs An AttributeSet object
     */
    public AdCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach so the binding in preDrawListener runs again after the view is
        // reattached.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing it here covers a detach that happens before any pre-draw has fired.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Only ACTION_UP is recorded; intercept sees the event before the child's onTouchEvent
        // fires its click, so the click handlers read this gesture's values, not a stale one.
        if (action == MotionEvent.ACTION_UP) {
            touchRawX = (int) ev.getRawX();
            touchRawY = (int) ev.getRawY();
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Adjusts contentLayout's width and the title size from the orientation field on each
        // layout pass.
        if(contentLayout != null && contentLayout.getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
            if(orientation == 0) {
                layoutParams.width = LayoutParams.MATCH_PARENT;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }else if(orientation == 1) {
                layoutParams.width = DensityUtils.dip2px(getContext(), 233);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }
    }

    /**
     * Fills the card from adModel, which must be non-null because getAdInfo is called on it
     * directly. It sets padding, starts the icon load, fills the info row and button, picks the
     * title text, binds the body, and then moves bodyView to the end of contentLayout.
     */
    public void setAdData(AdModel adModel) {
        this.adData = adModel;
        int padding = DensityUtils.dip2px(getContext(), 15);
        AdInfo adInfo = adData.getAdInfo();
        // Padding is 15dp on every side, except that an AdInfo with isNoTopPadding set drops the
        // top padding to 0.
        if(adInfo != null && adInfo.isNoTopPadding()) {
            setPadding(padding, 0, padding, padding);
        } else {
            setPadding(padding, padding, padding, padding);
        }
        if(imageView != null) {
            ImageLoader.getInstance().loadImageAsync(AdUtils.getIconUrl(adData), new ImageLoadListener() {
                @Override
                public void onBitmapLoaded(String pid, final Bitmap bitmap) {
                    // post moves the bitmap update onto the view's UI thread, since the load
                    // callback may arrive on another thread; a null bitmap leaves the current
                    // image unchanged.
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onGifLoaded(String pid, final byte[] bytes, final File file) {
                    super.onGifLoaded(pid, bytes, file);
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            // Either raw bytes or a file is enough to show the GIF; the overlay
                            // color is set before the data.
                            if (bytes != null || file != null) {
                                imageView.setGifRoundWithOverlayColor(ColorUtils.parseColor(StringDecrypter.decrypt(new byte[]{}, 211)));
                                imageView.setGifData(bytes, file);
                            }
                        }
                    });
                }
            });
        }

        // The info row is filled only for a valid model with display info, and any exception while
        // filling it leaves those texts partly set.
        if (AdValidator.isValid(adData)) {
            try {
                AdDisplayInfo info = adData.getDisplayInfo();
                if (info != null) {
                    nameView.setText(info.getAppName());
                    versionView.setText(StringDecoder.decode(new byte[]{}, 252) + info.getVersionName());
                    // Integer division drops the remainder, so a package size of 2560 shows as 2
                    // followed by the decoded suffix.
                    sizeView.setText(info.getPackageSize() / 1024L + StringDecrypter.decrypt(new byte[]{}, 61));
                }
            }catch (Exception ignore){
            }
        }
        // Text comes first, then ViewBinder ties the button to the current scene, so setScene
        // should be called before setAdData for the binding to use it.
        adButton.setText(adData);
        ViewBinder.bind(getContext(), scene, adData, adButton);
        adButton.refresh();
        adButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 38)));
        // With no button color from the ad, a stroked default background is used; otherwise a
        // filled 30dp-radius background in the ad's color.
        if (TextUtils.isEmpty(AdUtils.getButtonBgColor(adData))) {
            adButton.setBackground(DrawableUtils.createStrokedBackground(getContext(), 30.0f,
                    StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 137)));
        } else {
            adButton.setBackground(DrawableUtils.createBackground(getContext(), 30.0f, AdUtils.getButtonBgColor(adData)));
        }
        adButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        adButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        AdMaterial adMaterial;
        // Only the first material's description is used, and an empty one keeps the earlier
        // descText before updateDescription redraws the title.
        if (adModel != null && adModel.getMaterialInfo() != null && adModel.getMaterialInfo().getMaterials() != null) {
            List<AdMaterial> materials = adModel.getMaterialInfo().getMaterials();
            if (materials != null && materials.size() > 0) {
                adMaterial = materials.get(0);
                if (adMaterial != null && adMaterial.getDescription() != null && !adMaterial.getDescription().isEmpty()) {
                    descText = adMaterial.getDescription();
                    updateDescription();
                }
            }
        }

        // 模版布局
        if (DensityUtils.getOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
            // The boolean passed to the body tells it whether the device is in portrait
            // orientation.
            bodyView.bindAd(adData, true, "");
        } else {
            bodyView.bindAd(adData, false, "");
        }
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        llp.gravity = Gravity.CENTER;
        llp.bottomMargin = DensityUtils.dip2px(getContext(), 13);
        // Removing first keeps a repeated setAdData from adding bodyView twice, and the re-add
        // places it after the button with a 13dp bottom margin.
        contentLayout.removeView(bodyView);
        contentLayout.addView(bodyView, llp);
    }

    /**
     * 设置布局方向
     * @param orientation 布局方向
     */
    public void setLayoutOrientation(int orientation) {
        // Requests a new layout only on a real change; onLayout then applies the width and title
        // size for the new value.
        if(this.orientation != orientation) {
            this.orientation = orientation;
            requestLayout();
        }

    }

    /**
     * Builds the name, version and size row at 13dp; name and version are one line, capped at 5
     * and 9 ems and ending in an ellipsis, while size has no cap.
     */
    private void initInfoRow(Context context) {
        nameView = new TextView(context);
        versionView = new TextView(context);
        sizeView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        versionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        nameView.setMaxLines(1);
        nameView.setMaxEms(5);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        versionView.setMaxLines(1);
        versionView.setMaxEms(9);
        versionView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextColor(Color.parseColor(StringDecrypter.decrypt(new byte[]{}, 103)));
        versionView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 211)));
        sizeView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 45)));
        // Name and version share this params object, giving each a 5dp right gap; size keeps the
        // defaults.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dip2px(context, 5.0f);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.rightMargin = DensityUtils.dip2px(context, 5.0f);
        infoLayout = new LinearLayout(context);
        infoLayout.addView(nameView, layoutParams);
        infoLayout.addView(versionView, layoutParams);
        infoLayout.addView(sizeView);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER;
        // The contentLayout check matters only if this runs before initViews has created the
        // layout.
        llp.topMargin = DensityUtils.dip2px(getContext(), 10);
        // add info txts
        if (contentLayout != null) {
            contentLayout.addView(infoLayout, llp);
        }
    }

    /**
     * Creates the single-line bold title and renders descText into it at once; adData is still
     * null here, so the installed-app branch of updateDescription is skipped.
     */
    private void initTitle() {
        titleView = new TextView(getContext());
        LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER;
        llp.topMargin = DensityUtils.dip2px(getContext(), 10);
        titleView.setLayoutParams(llp);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        updateDescription();
        contentLayout.addView(titleView, llp);
    }

    /**
     * Adds the 50dp icon with 12dp rounded corners as the first child of contentLayout, 15dp from
     * the top.
     */
    private void initImage() {
        int radius = DensityUtils.dip2px(getContext(), 12);
        imageView = new ClickRouteView(getContext(), radius);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int mediaSize = DensityUtils.dip2px(getContext(), 50);
        LayoutParams layoutParams = new LayoutParams(mediaSize, mediaSize);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 15);
        if (contentLayout != null) {
            contentLayout.addView(imageView, layoutParams);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the card body share the same click path and both report click type
                // 4 to the listener.
                if (btnClickListener != null && AdClickUtils.canClick(adData)) {

                    AdRequest adRequest = new AdRequest();
                    // If building the request throws, the empty AdRequest made above is still
                    // passed on, so the click is reported without coordinates or jump info.
                    try {
                        adRequest = AdRequest.create(touchRawX, touchRawY, touchX, touchY, false, ClickArea.defaultArea).setJumpInfo(NativeManager.getInstance().handlerJump(v))
                                .setClickArea(NativeManager.getInstance().getArea(v));
                        AdTypeUtils.applyRequest(v, adRequest);
                    }catch (Exception e) {
                    }

                    btnClickListener.onCardClick(adData, adRequest, 4);
                }
            }
        });
    }

    /**
     * Child order follows the calls below: icon, info row, title, then button; contentLayout must
     * exist before the init methods because each adds to it.
     */
    private void initViews() {
        setId(IdGenerator.generateId());
        contentLayout = new TouchLinearLayout(getContext());
        int height = DensityUtils.dip2px(getContext(), 199.3333333333f);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setBackground(DrawableUtils.createCardBackground(getContext(), 16.0f, StringDecrypter.decrypt(new byte[]{}, 9)));
        addView(contentLayout);
        initImage();
        initInfoRow(getContext());
        initTitle();
        initButton();

        // Taps on the card background that no child handles land here and use the saved touch
        // coordinates.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null && AdClickUtils.canClick(adData)) {

                    AdRequest adRequest = new AdRequest();
                    try {
                        adRequest = AdRequest.create(touchRawX, touchRawY, touchX, touchY, false, ClickArea.defaultArea).setJumpInfo(NativeManager.getInstance().handlerJump(v))
                                .setClickArea(NativeManager.getInstance().getArea(v));
                        AdTypeUtils.applyRequest(v, adRequest);
                    }catch (Exception e) {
                    }

                    btnClickListener.onCardClick(adData, adRequest, 4);
                }
            }
        });
        bodyView = new AdContentView(getContext());
    }

    /**
     * Adds a full-width button 41.33dp high with 10dp top and bottom and 15dp side margins; its
     * clicks are reported with type 3.
     */
    private void initButton() {
        adButton = new BaseClickAdView(getContext());
        int height = DensityUtils.dp2px(getContext(), 41.33f);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
        int marginTopBottom = DensityUtils.dip2px(getContext(), 10);
        int marginLeftRight = DensityUtils.dip2px(getContext(), 15);
        llp.topMargin = marginTopBottom;
        llp.leftMargin = marginLeftRight;
        llp.rightMargin = marginLeftRight;
        llp.bottomMargin = marginTopBottom;
        contentLayout.addView(adButton, llp);
        adButton.setOnAWClickListener(new ADWidgetClickListener() {
            @Override
            public void onClick(View widget, AdRequest request) {
                // Unlike the card click, this path does not call AdClickUtils.canClick and needs
                // the widget to supply a non-null request.
                if (btnClickListener != null && null != adData && null != request) {
                    btnClickListener.onAdButtonClick(adData, request, 3);
                }
            }
        });
    }

    /**
     * Rebuilds the colored title from descText. When the ad's package is installed, descText is
     * replaced by a fixed decoded text and the first material's description is rewritten with a
     * max length of 10.
     */
    private void updateDescription() {
        AdMaterial adMaterial;
        if(adData != null && adData.getDisplayInfo() != null && adData.getMaterialInfo() != null
                && MathUtils.isInstalled(getContext(), adData.getDisplayInfo().getPackageName())) {
            descText = StringDecoder.decode(new byte[]{}, 208);
            List<AdMaterial> materials = adData.getMaterialInfo().getMaterials();
            if (materials != null && materials.size() > 0) {
                adMaterial = materials.get(0);
                if (adMaterial != null && adMaterial.getDescription() != null && !adMaterial.getDescription().isEmpty()) {
                    adMaterial.setMaxLength(10);
                    adMaterial.setDescription(StringDecoder.decode(new byte[]{}, 60));
                }
            }
        }
        // Appending the separator when it is missing lets indexOf below find a split point for the
        // spans.
        if(!descText.contains(separator)) {
            descText += separator;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(descText);
        // indexOf returns the first occurrence, so a separator that also appears earlier in the
        // description splits the title there.
        int end = descText.indexOf(separator);
        if(end != -1) {
            // Text before the separator gets the first color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 155))), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The two characters starting at the separator get a second color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 25))), end, end + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Everything after those two characters, up to the end of descText, gets the third
            // color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 183))), end + 2, descText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(builder);
        }
    }

    /**
     * Forwards the listener to bodyView at once; bodyView always exists after construction.
     */
    public void setPermissionDialogListener(PermissionDialogListener permissionListener) {
        this.permissionListener = permissionListener;
        if (bodyView != null) {
            bodyView.setPermissionDialogListener(permissionListener);
        }
    }

    /**
     * Icon, card and button clicks do nothing while this listener is null.
     */
    public void setBtnClick(ButtonClickListener btnClick) {
        this.btnClickListener = btnClick;
    }

    /**
     * Read only by setAdData when it binds the button.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }
}
