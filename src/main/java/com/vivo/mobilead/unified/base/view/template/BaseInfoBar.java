/*
 * Builds an interstitial card in code. render stores the ad and parameters, swaps in a fresh root
 * layout and hands control to the subclass's initDimens. The helper factories then create the
 * material container, video or image view, ad mark, title, app area and action button. Image
 * material is taken from the cache or loaded asynchronously. The result always returns through
 * onImageLoaded, which sets materialState. Container sizes come from getMinSize scaled by scale,
 * and the base returns zero unless a subclass overrides it.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.CornerDialog;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.LogoView;
import com.vivo.mobilead.unified.base.view.clickable.ActionAdView;
import com.vivo.mobilead.unified.interstitial.view.InterstitialViewBase;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.image.load.callback.ImageCallback;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.thread.SafeRunnable;

import org.json.JSONObject;

/**
 * An interstitial ad card built in code: its root layout, the material (image or video) with its ad
 * mark, title and action button, and the app's area. {@link #render} binds the ad and hands the
 * building to {@link #initDimens}, which the concrete cards fill.
 */
public abstract class BaseInfoBar extends RelativeLayout {
    protected Context context;
    protected Context hostConfig;
    /**
     * Both start at 1, and scale multiplies the dp sizes in the container measures.
     */
    protected float density = 1f;
    protected float scale = 1f;
    protected AdModel adModel;
    protected AdParams adParams;
    /** 0 while the material loads, 1 once it shows, 2 when it failed. */
    protected int materialState;
    protected RelativeLayout rootLayout;
    protected InterstitialViewBase materialContainer;
    protected InfoBarVideoView videoView;
    protected ImageView coverImageView;
    protected ActionAdView actionButton;
    protected View appInfoView;
    protected RelativeLayout closeButton;
    protected RelativeLayout closeLayout;
    protected View.OnClickListener closeClickListener;
    protected View.OnClickListener clickListener;
    protected ADWidgetClickListener widgetClickListener;
    protected ADWidgetClickListener adWidgetClickListener;

    public BaseInfoBar(Context context) {
        // Passes null attributes and style 0, so the view takes no XML styling.
        this(context, null, 0);
    }

    public BaseInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.hostConfig = context;
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
        // Both fields always hold the same listener because they are only set together here.
        this.clickListener = listener;
    }

    public void setWidgetClickListener(ADWidgetClickListener listener) {
        this.widgetClickListener = listener;
        // widgetClickListener is what createButtonView attaches, so this must be set before the
        // button is built.
        this.adWidgetClickListener = listener;
    }

    /** Binds the ad and builds the card in a fresh root layout. */
    public void render(AdModel adModel, AdParams adParams) {
        this.adModel = adModel;
        this.adParams = adParams;
        // Clears the previous card, so each render starts from an empty view.
        removeAllViews();
        rootLayout = new RelativeLayout(context);
        addView(rootLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after rootLayout exists, so subclasses can add their views into it.
        initDimens(adModel, adParams);
    }

    public abstract void initDimens(AdModel adModel, AdParams adParams);

    /** Shows the card once its material is in. */
    public void onShow() {
        setVisibility(VISIBLE);
    }

    public void onMaterialLoaded(boolean loaded) {
        materialState = loaded ? 1 : 2;
    }

    public GradientDrawable createRoundedBackground(float[] radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The GradientDrawable radii array takes eight values, an x and y pair for each corner. No
        // colour is set here.
        drawable.setCornerRadii(radius);
        return drawable;
    }

    /** The card's least width and height, in dp. */
    public int[] getMinSize() {
        // Zero by default, so the material container measures 0 px until a subclass overrides
        // this.
        return new int[]{0, 0};
    }

    public int getMaterialContainerWidth() {
        // Scale times the least width in dp is handed to dip2px; for example, scale 1.5 and 200 dp
        // gives 300.
        return DensityUtils.dip2px(context, scale * getMinSize()[0]);
    }

    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(context, scale * getMinSize()[1]);
    }

    public InterstitialViewBase createVideoContainer() {
        return new InterstitialViewBase(context);
    }

    public InfoBarVideoView createVideoView() {
        // Sized from the container measures as they stand when the view is created.
        return new InfoBarVideoView(context, getMaterialContainerWidth(), getMaterialContainerHeight());
    }

    public InterstitialViewBase createMaterialView() {
        return new InterstitialViewBase(context);
    }

    public ImageView createImageView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Records the new view as the cover, so onImageLoaded draws into the most recently created
        // image view.
        coverImageView = imageView;
        return imageView;
    }

    /** Marks the view as showing the ad. */
    public void registerMaterialView(View view, AdModel adModel) {
        // Replaces any earlier tag on the view with the ad model.
        view.setTag(adModel);
    }

    public void bindMaterial(AdModel adModel) {
        if (materialContainer != null) {
            // Has no effect until a subclass has assigned materialContainer.
            materialContainer.setContentDescription(AdUtils.getTitle(adModel));
        }
    }

    public View createAdMarkView(AdModel adModel, AdParams adParams) {
        LogoView logoView = new LogoView(context);
        // A null adParams gives an empty source append for both the logo and the tag.
        logoView.bindLogo(adModel, true, adParams == null ? "" : adParams.getSourceAppend());
        logoView.bindTag(adModel, adParams == null ? "" : adParams.getSourceAppend());
        return logoView;
    }

    public TextView createTitleView(int maxLines, AdModel adModel) {
        TextView title = new TextView(context);
        title.setMaxLines(maxLines);
        title.setText(AdUtils.getTitle(adModel));
        return title;
    }

    /** Adds the app's area (its rating row on a star view) to the parent. */
    public void initAppArea(ViewGroup parent, AdModel adModel, String sourceAppend) {
        CornerDialog starView = createStarView(context);
        LinearLayout ratingRow = createRatingRow(adModel.getAppInfo());
        // Without app info there is no row, and the star view is still added, but empty.
        if (ratingRow != null) {
            starView.addView(ratingRow);
        }
        parent.addView(starView);
    }

    /** Shows the material image: from the cache, else once loaded. */
    public void loadMaterialImage(final String url) {
        Bitmap cached = AdManager.getInstance().getBitmap(url);
        if (cached != null) {
            // On a cache hit the image is applied at once on the caller's thread.
            onImageLoaded(url, cached);
            return;
        }
        ImageLoader.getInstance().loadImageAsync(url, new ImageCallback() {
            @Override
            public void onBitmapLoaded(final String loadedUrl, final Bitmap bitmap) {
                // The loader's callbacks are posted through the view, so onImageLoaded touches the
                // views on the view's thread.
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        onImageLoaded(loadedUrl, bitmap);
                    }
                });
            }

            @Override
            public void onError(VivoAdError error) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        // A failed load passes the requested url with a null bitmap, which sets
                        // materialState to 2.
                        onImageLoaded(url, null);
                    }
                });
            }
        });
    }

    public void onImageLoaded(String url, Bitmap bitmap) {
        // A null bitmap leaves the current image in place and only records the failure.
        if (coverImageView != null && bitmap != null) {
            coverImageView.setImageBitmap(bitmap);
        }
        onMaterialLoaded(bitmap != null);
    }

    public CornerDialog createStarView(Context context) {
        return new CornerDialog(context);
    }

    public LinearLayout createRatingRow(AdDisplayInfo adInfo) {
        // Returns null when there is no app info, which makes initAppArea skip the row.
        return adInfo == null ? null : new LinearLayout(context);
    }

    public LinearLayout createDefaultButtonRow(AdModel adModel, AdParams adParams) {
        // With no radii, the button keeps the background that applyStyle gave it.
        return createButtonView(adModel, adParams, null);
    }

    /** The action button in a row, on a background rounded by the radii. */
    public LinearLayout createButtonView(AdModel adModel, AdParams adParams, float[] cornerRadii) {
        LinearLayout row = new LinearLayout(context);
        actionButton = new ActionAdView(context);
        actionButton.applyStyle();
        actionButton.setText(adModel);
        // The listener is read at creation, so a later setWidgetClickListener does not reach a
        // button that already exists.
        actionButton.setOnAWClickListener(widgetClickListener);
        if (cornerRadii != null) {
            actionButton.setBackground(createRoundedBackground(cornerRadii));
        }
        row.addView(actionButton);
        return row;
    }

    public String getCountText(AdDisplayInfo adInfo) {
        // Returns an empty string when there is no display info.
        return adInfo == null ? "" : adInfo.getCountText();
    }

    /** The card has no button of its own: the concrete cards report theirs. */
    public String getBtnAlpha() {
        return "";
    }

    public String getBtnCoordinate() {
        return "";
    }

    public JSONObject getBtnCompntInfo() {
        // Returns a new empty object on each call.
        return new JSONObject();
    }
}
