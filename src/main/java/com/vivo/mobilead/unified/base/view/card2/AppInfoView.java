/*
 * Builds and fills a centred vertical panel for one ad: icon, title, description, a hidden tip
 * line, a score row, an action button and a logo row. The view tree is built once in the
 * constructor. bindData fills it from an AdModel, and showMaterialTip or showDefaultTip later swap
 * the description for a tip line. Touches are recorded twice: dispatchTouchEvent stores the last
 * ACTION_UP coordinates that onClick turns into a background AdRequest, and onTouchEvent keeps a
 * TouchInfo that the ClickStatusCallback getters report. A pre-draw listener added on attach runs
 * AdViewChecker against the bound title and button.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.card.DrawableUtils;
import com.vivo.ad.card.StarRatingView;
import com.vivo.ad.view.dialog.DialogClickListener;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.model.constant.ClickArea;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import androidx.annotation.NonNull;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.LogoView;
import com.vivo.mobilead.unified.base.view.clickable.BaseClickAdView;
import com.vivo.mobilead.unified.base.view.clickable.ClickRouteView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.AdViewChecker;
import com.vivo.mobilead.util.AppAdUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MathUtils;
import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.TipTextUtils;
import com.vivo.mobilead.util.ViewBinder;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class AppInfoView extends RelativeLayout implements View.OnClickListener, S1View, ClickStatusCallback {

    private LinearLayout contentLayout;
    private ClickRouteView iconView;
    private TextView titleView;
    private LinearLayout.LayoutParams titleParams;
    private TextView descView;
    private TextView tipView;
    private LinearLayout.LayoutParams descParams;
    private LinearLayout scoreLayout;
    private LinearLayout.LayoutParams scoreParams;
    private StarRatingView ratingBar;
    private TextView scoreView;
    private TextView countView;
    private TextView sizeView;
    private BaseClickAdView btnView;
    private LogoView bottomView;
    private Context context;
    private ADWidgetClickListener bgClickListener;
    private AdModel adModel;
    private String sourceId;
    private int scene;
    private int touchX = 0;
    private int touchY = 0;
    private int touchRawX = 0;
    private int touchRawY = 0;
    /**
     * Fields holding decoded strings; none of them is read elsewhere in this class.
     */
    private String encodedStrA = ByteStringDecrypter.decryptToString(new byte[]{}, 64);
    private String encodedStrB = ByteStringDecrypter.decryptToString(new byte[]{}, 96);
    private String encodedStrD = StringDecoderA.decode(new byte[]{}, 95);
    private float downY;
    private final TouchInfo touchInfo = new TouchInfo();
    /**
     * Marks where a material tip's text is split into differently coloured spans; showMaterialTip
     * appends it when the text lacks it.
     */
    private String tagSeparator = StringDecoderA.decode(new byte[]{}, 38);
    /**
     * Starts empty so the pre-draw check has a non-null name even before bindData runs.
     */
    private String appName = "";

    // Runs once, on the first draw after attaching
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Removed before the check runs, so a later draw in the same attach does not repeat
            // it. Returning true lets the frame draw.
            AppInfoView.this.getViewTreeObserver().removeOnPreDrawListener(AppInfoView.this.preDrawListener);
            AdViewChecker.check(AppInfoView.this.getContext(), AppInfoView.this.adModel, AppInfoView.this.titleView, AppInfoView.this.appName, AppInfoView.this.btnView, AppInfoView.this, DrawableUtils.Style.APP_INFO, 2);
            return true;
        }
    };

    public AppInfoView(Context context2) {
        this(context2, null);
    }

    public AppInfoView(Context context2, AttributeSet attrs) {
        this(context2, attrs, 0);
    }

    public AppInfoView(Context context2, AttributeSet attrs, int defStyleAttr) {
        super(context2, attrs, defStyleAttr);
        initView(context2);
    }

    public void setDialogListener(DialogClickListener dialogClickListener) {
    }

    /**
     * Child order in contentLayout sets the vertical order on screen: icon, title, description,
     * tip, score row, button, logo. The whole column is then centred in this RelativeLayout at
     * full width.
     */
    private void initView(Context _context) {
        this.context = _context;
        this.contentLayout = new LinearLayout(_context);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setGravity(Gravity.CENTER);
        // The second argument is a dp value converted to pixels (16 dp).
        this.iconView = new ClickRouteView(_context, DensityUtils.dip2px(_context, 16.0f));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(_context, 65.33f), DensityUtils.dip2px(_context, 65.33f));
        this.iconView.setLayoutParams(iconParams);
        this.contentLayout.addView(this.iconView);
        this.titleView = new TextView(_context);
        this.titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.titleParams.topMargin = DensityUtils.dip2px(_context, 12.0f);
        this.titleView.setLayoutParams(this.titleParams);
        // Together with single line and end ellipsis, keeps long app names to one line of at most
        // 181 dp.
        this.titleView.setMaxWidth(DensityUtils.dip2px(_context, 181.0f));
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        this.titleView.setIncludeFontPadding(false);
        Typeface tf = Typeface.create(ByteStringDecrypter.decryptToString(new byte[]{}, 45), Typeface.NORMAL);
        this.titleView.setTypeface(tf);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        this.titleView.setTextColor(Color.BLACK);
        this.contentLayout.addView(this.titleView);
        this.descView = new TextView(_context);
        this.descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.descParams.topMargin = DensityUtils.dip2px(_context, 4.0f);
        this.descParams.bottomMargin = DensityUtils.dip2px(_context, 4.0f);
        this.descView.setLayoutParams(this.descParams);
        this.descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(_context, 12.0f));
        this.descView.setMaxLines(2);
        // The width cap is chosen once from the orientation at construction: 480 dp in landscape,
        // 300 dp in portrait. It does not follow later rotations.
        this.descView.setMaxWidth(DensityUtils.dip2px(_context, ScreenUtils2.isLandscape(getContext()) ? 480.0f : 300.0f));
        this.descView.setGravity(Gravity.CENTER);
        this.descView.setIncludeFontPadding(false);
        this.descView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 50)));
        this.contentLayout.addView(this.descView);
        this.tipView = new TextView(getContext());
        LinearLayout.LayoutParams tipViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipViewParams.gravity = Gravity.CENTER;
        tipViewParams.topMargin = DensityUtils.dip2px(getContext(), 8.0f);
        tipViewParams.bottomMargin = DensityUtils.dip2px(getContext(), 8.0f);
        this.tipView.setLayoutParams(tipViewParams);
        this.tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.tipView.setLines(1);
        this.tipView.setEllipsize(TextUtils.TruncateAt.END);
        this.tipView.setTypeface(Typeface.DEFAULT_BOLD);
        this.tipView.setPadding(DensityUtils.dip2px(getContext(), 10.0f), 0, DensityUtils.dip2px(getContext(), 10.0f), 0);
        // Hidden until showMaterialTip or showDefaultTip makes it visible and hides the
        // description instead.
        this.tipView.setVisibility(View.GONE);
        this.contentLayout.addView(this.tipView, tipViewParams);
        this.scoreLayout = new LinearLayout(_context);
        this.scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        this.scoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.scoreLayout.setLayoutParams(this.scoreParams);
        this.contentLayout.addView(this.scoreLayout, this.scoreParams);
        this.ratingBar = new StarRatingView(_context);
        // Gives the numeric score a 3 dp gap after the stars.
        LinearLayout.LayoutParams lp_scoreView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_scoreView.setMargins(DensityUtils.dip2px(getContext(), 3.0f), 0, 0, 0);
        this.scoreView = new TextView(getContext());
        this.scoreView.setTextColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 20)));
        this.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        this.scoreLayout.addView(this.ratingBar);
        this.scoreLayout.addView(this.scoreView, lp_scoreView);
        // Two 1×8 dp divider lines, one before the count text and one before the size text. They
        // share one params object, so any change to it affects both.
        View verline1 = new View(_context);
        View verline2 = new View(_context);
        LinearLayout.LayoutParams lp_verline = new LinearLayout.LayoutParams(DensityUtils.dip2px(_context, 1.0f), DensityUtils.dip2px(_context, 8.0f));
        lp_verline.leftMargin = lp_verline.rightMargin = DensityUtils.dip2px(_context, 5.0f);
        verline1.setLayoutParams(lp_verline);
        verline1.setBackgroundColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 26)));
        verline2.setLayoutParams(lp_verline);
        verline2.setBackgroundColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 153)));
        this.countView = new TextView(_context);
        this.countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        this.countView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 137)));
        Drawable drawable = BitmapUtils.getDrawable(_context, StringDecoderA.decode(new byte[]{}, 100));
        if (drawable != null) {
            // Bounds are the drawable's own size run through dip2px, and the icon is drawn only if
            // the drawable loads; a null drawable leaves the count as plain text.
            drawable.setBounds(0, 0, DensityUtils.dip2px(_context, drawable.getMinimumWidth()), DensityUtils.dip2px(_context, drawable.getIntrinsicHeight()));
            this.countView.setCompoundDrawables(drawable, null, null, null);
            this.countView.setCompoundDrawablePadding(DensityUtils.dip2px(_context, 5.0f));
        }
        this.scoreLayout.addView(verline1);
        this.scoreLayout.addView(this.countView);
        this.sizeView = new TextView(_context);
        this.sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        this.sizeView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 150)));
        this.scoreLayout.addView(verline2);
        this.scoreLayout.addView(this.sizeView);
        this.btnView = new BaseClickAdView(_context);
        // Button style follows the orientation at construction time, like the description width.
        if (ScreenUtils2.isLandscape(_context)) {
            this.btnView.applyLandscapeStyle();
        } else {
            this.btnView.applyPortraitStyle();
        }
        // Disables slide-to-click recognition on the button.
        this.btnView.setScrollClcikEnable(false); // 取消按钮滑动识别
        LinearLayout.LayoutParams lp_btn = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_btn.topMargin = DensityUtils.dip2px(getContext(), 27.67f);
        lp_btn.bottomMargin = DensityUtils.dip2px(getContext(), 12.0f);
        this.contentLayout.addView(this.btnView, lp_btn);
        this.bottomView = new LogoView(_context);
        this.contentLayout.addView(this.bottomView);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.contentLayout, rlLayoutParams);
        setOnClickListener(this);
    }

    /**
     * Must run after setScene, because the scene is passed to ViewBinder below; it also stores the
     * model and sourceId that the click and pre-draw paths read later.
     */
    public void bindData(@NonNull AdModel _adModel, String _sourceId) {
        this.adModel = _adModel;
        this.sourceId = _sourceId;
        String iconUrl = AdUtils.getIconUrl(_adModel);
        Bitmap bitmap = null;
        // Icons whose URL has one particular suffix load asynchronously and are set on the UI
        // thread when the bytes arrive. All others come straight from the AdManager bitmap cache.
        if (!TextUtils.isEmpty(iconUrl) && iconUrl.endsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 133))) {
            ImageLoader.getInstance().loadImageAsync(iconUrl, new ImageLoadListener() {
                @Override
                public void onLoaded(final String imageUri, final byte[] bitmapBytes, final File file) {
                    super.onLoaded(imageUri, bitmapBytes, file);
                    AppInfoView.this.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            AppInfoView.this.iconView.setImageData(bitmapBytes, file);
                        }
                    });
                }
            });
        } else {
            bitmap = AdManager.getInstance().getBitmap(iconUrl);
        }
        // In the async branch bitmap is still null here, so the icon is cleared until the loaded
        // data is posted.
        this.iconView.setImageBitmap(bitmap);
        this.appName = AdUtils.getAppName(_adModel);
        // For app ads, a non-null display info replaces the name from AdUtils.getAppName.
        if (AppAdUtils.isAppAd(_adModel)) {
            AdDisplayInfo displayInfo = _adModel.getDisplayInfo();
            if (displayInfo != null) {
                this.appName = displayInfo.getName();
            }
        }
        this.titleView.setText(this.appName);
        this.descView.setText(AdUtils.getDescription(_adModel));
        // -1 marks a missing score. It stays -1 when there is no display info, which hides the
        // score row for app ads.
        float f2 = -1.0f;
        String callerText = "";
        long size = 0;
        AdDisplayInfo adDisplayInfo = _adModel.getDisplayInfo();
        if (adDisplayInfo != null) {
            f2 = adDisplayInfo.getScore();
            callerText = adDisplayInfo.getCountText();
            size = adDisplayInfo.getSize();
        }
        if (AppAdUtils.isAppAd(_adModel)) {
            if (f2 == -1.0f) {
                // INVISIBLE rather than GONE, so the row keeps its height and the button does not
                // shift up.
                setLlScoreState(false);
            } else {
                setLlScoreState(true);
                this.ratingBar.setRating(f2);
                setAppTextScore(f2);
                this.countView.setText(callerText);
                try {
                    // Integer division by 1024 followed by a decoded suffix, e.g. 5242880 becomes
                    // "5120" plus the suffix. Any exception leaves the previous text.
                    this.sizeView.setText((size / 1024) + ByteStringDecrypter.decryptToString(new byte[]{}, 89));
                } catch (Exception e) {
                }
            }
        } else {
            setLlScoreState(false);
        }
        this.btnView.setText(_adModel);
        // Binds the button to the ad using the scene from setScene; AdContainerView passes 3 for
        // large scenes, otherwise 1.
        ViewBinder.bind(getContext(), this.scene, _adModel, this.btnView);
        // 绑定底部logo
        this.bottomView.bindLogo(this.adModel, true, this.sourceId);
        this.bottomView.bindTag(this.adModel, this.sourceId);
        // Logo style is chosen from the orientation at bind time, unlike the button, whose style
        // was fixed in the constructor.
        if (ScreenUtils2.isLandscape(this.context)) {
            this.bottomView.applyLandscapeStyle();
        } else {
            this.bottomView.applyPortraitStyle();
        }
    }

    /**
     * Uses only the first material's text and does nothing when the list is empty or that text is
     * null or empty. On success it shows the tip and hides the description.
     */
    public void showMaterialTip(AdModel _adModel) {
        if (_adModel.getMaterialInfo() != null && _adModel.getMaterialInfo().getMaterials() != null) {
            List<AdMaterial> adMaterials = _adModel.getMaterialInfo().getMaterials();
            if (adMaterials != null && adMaterials.size() > 0) {
                AdMaterial adMaterial = adMaterials.get(0);
                if (adMaterial == null || adMaterial.getText() == null || adMaterial.getText().isEmpty()) {
                    return;
                }
                String str = adMaterial.getText();
                // When the package from display info is reported as installed, the tip text is
                // replaced. The material itself is also changed to type 10 with new text, so the
                // model passed in is modified.
                if (_adModel.getDisplayInfo() != null && _adModel.getMaterialInfo() != null && MathUtils.isAppInstalled(getContext(), _adModel.getDisplayInfo().getPackageName())) {
                    str = StringDecoderA.decode(new byte[]{}, 199);
                    adMaterial.setType(10);
                    adMaterial.setText(StringDecoderA.decode(new byte[]{}, 68));
                }
                // After this append the text always contains the separator, so indexOf below finds
                // it.
                if (!str.contains(this.tagSeparator)) {
                    str = str + this.tagSeparator;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                int location = str.indexOf(this.tagSeparator);
                if (location != -1) {
                    // Text before the separator, the two characters from it, and the rest each get their own color
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(new byte[]{}, 215))), 0, location, 33);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 27))), location, location + 2, 33);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(new byte[]{}, 158))), location + 2, str.length(), 33);
                    this.tipView.setText(spannableStringBuilder);
                    this.tipView.setVisibility(View.VISIBLE);
                    this.descView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces any tip with text built from four decoded parts, and hides the description in the
     * same way as a material tip.
     */
    public void showDefaultTip() {
        this.tipView.setText(TipTextUtils.build(StringDecoderA.decode(new byte[]{}, 17),
                ByteStringDecrypter.decryptToString(new byte[]{}, 206),
                StringDecoderA.decode(new byte[]{}, 7),
                StringDecoderA.decode(new byte[]{}, 66)));
        this.tipView.setVisibility(View.VISIBLE);
        this.descView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setBgClick has run. The request carries the last ACTION_UP
        // position, screen and view-local, that dispatchTouchEvent stored, and is tagged as a
        // BACKGROUND click.
        if (this.bgClickListener != null) {
            AdRequest request = AdRequest.create(this.touchRawX, this.touchRawY, this.touchX, this.touchY, false, ClickArea.BACKGROUND).setView(v);
            AdTypeUtils.fillClickInfo(v, request);
            this.bgClickListener.onClick(v, request);
        }
    }

    public void setBgClick(ADWidgetClickListener _listener) {
        this.bgClickListener = _listener;
        // The icon reports through the same listener, so icon taps and background taps reach one
        // callback.
        this.iconView.setOnADWidgetClickListener(this.bgClickListener);
    }

    public void setBtnClick(ADWidgetClickListener _listener) {
        if (this.btnView != null) {
            this.btnView.setOnAWClickListener(_listener);
        }
    }

    private void setLlScoreState(boolean _visibility) {
        if (_visibility) {
            this.scoreLayout.setVisibility(View.VISIBLE);
        } else {
            this.scoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void setAppTextScore(float f) {
        // Rounds to one decimal, then raises anything below 4.0 to 4.0: 3.46 gives round(34.6)=35,
        // i.e. 3.5, shown as 4.0; 4.26 gives 4.3.
        float score = Math.round(f * 10.0f) / 10.0f;
        if (score < 4.0f) {
            score = 4.0f;
        }
        if (this.scoreView != null) {
            this.scoreView.setText(String.valueOf(score));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 1 is ACTION_UP. The coordinates are stored here, before children or onTouchEvent
        // see the event, so the click that follows reads this touch's position.
        if (ev.getAction() == 1) {
            this.touchRawX = (int) ev.getRawX();
            this.touchRawY = (int) ev.getRawY();
            this.touchX = (int) ev.getX();
            this.touchY = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on every attach and removed on detach, so the check runs again after each
        // re-attach.
        getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
    }

    public void setScene(int _scene) {
        this.scene = _scene;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Action 3 is ACTION_CANCEL; it still marks a touch with the current time.
        if (action != 3) {
            switch (action) {
                case 0:
                    // ACTION_DOWN remembers the start point so ACTION_UP can measure the vertical
                    // travel.
                    this.downY = event.getY();
                    this.touchInfo.setStartCoordinate(event.getX(), event.getY());
                    break;
                case 1:
                    // A vertical move of more than 1 px consumes the up event here, so
                    // super.onTouchEvent never sees it and no click fires. E.g. down at y=100 and
                    // up at y=102.5 gives 2.5 and no click.
                    if (Math.abs(event.getY() - this.downY) > 1.0f) {
                        this.touchInfo.setEndCoordinate(event.getX(), event.getY());
                        this.touchInfo.setTouch(true, System.currentTimeMillis());
                        return true;
                    }
                    // At most 1 px of vertical travel records the touch and passes the event to
                    // super, which fires onClick.
                    this.touchInfo.setEndCoordinate(event.getX(), event.getY());
                    this.touchInfo.setTouch(true, System.currentTimeMillis());
                    break;
            }
        } else {
            this.touchInfo.setTouch(true, System.currentTimeMillis());
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isTouchable() {
        // These getters report the TouchInfo state that onTouchEvent recorded.
        return this.touchInfo.isTouch();
    }

    @Override
    public boolean isClicked() {
        return this.touchInfo.isClick();
    }

    @Override
    public long getTouchTime() {
        return this.touchInfo.getTouchTime();
    }

    /**
     * isVideo is ignored, and the sourceId from the last bindData is reused, so it is null if
     * bindData has not run.
     */
    public void bindAdInfo(AdModel _adModel, boolean isVideo) {
        bindData(_adModel, this.sourceId);
    }

    public void refreshInfo() {
        showDefaultTip();
    }

    public void updateAdInfo(AdModel _adModel) {
        showMaterialTip(_adModel);
    }
}
