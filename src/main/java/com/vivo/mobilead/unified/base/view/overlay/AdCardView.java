/*
 * Drives a card-style ad template made of virtual views. bindViews finds named children of a
 * parent ViewBase and keeps typed references to them. setAdData stores the ad and may start a
 * blurred-background load. The show, hide and inner-container methods then toggle visibility or
 * forward binding and playback calls. Any view reference stays null when the template lacks that
 * child, so each forwarding method checks it first. setAdData must run before showContent, which
 * reads adModel without a null check.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.view.card2.RewardVideoView;
import com.vivo.mobilead.unified.base.render.view.BannerView;
import com.vivo.mobilead.unified.base.virtual.view.InnerContainerView;
import com.vivo.mobilead.unified.base.virtual.view.RatingView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.BlurUtils;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadListener;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class AdCardView {
    /**
     * Top-level content child; isContentShown reports whether its visibility is exactly 1, the
     * value showContent and showAd set.
     */
    private ViewBase contentView;
    private ViewBase backgroundView;
    private InnerContainerView innerView;
    private NativeText titleText;
    private NativeImage pictureImage;
    /**
     * Package-visible skip/close text; the touch listener installed in bindViews routes releases
     * on it to the RewardVideoView retry callback.
     */
    NativeText skipView;
    private BannerView bannerView;
    private NativeText tagText;
    private NativeImage iconImage;
    private RatingView ratingView;
    private NativeText scoreText;
    private ViewBase badgeView;
    /**
     * 模糊处理后的背景图缓存
     */
    private Bitmap cachedBitmap;
    /**
     * Set only by setAdData and null until then; showContent and blurBackground read it without a
     * null check.
     */
    private AdModel adModel;
    /**
     * sourceUrl, backUrlInfo, sceneType and pageType are stored by setAdData and passed unchanged
     * to the inner container in showInner.
     */
    private String sourceUrl;
    private BackUrlInfo backUrlInfo;
    private int sceneType;
    private int pageType;
    private Context context;
    private boolean landscape;

    public AdCardView(Context context) {
        this.context = context;
    }

    /**
     * Starts a blurred-background load only when the ad has no preview URL. With a preview URL,
     * cachedBitmap is not filled by this path, so showContent uses AdManager's cached image or the
     * bundled fallback.
     */
    private void loadBackgroundImage() {
        if (TextUtils.isEmpty(adModel.getPreviewUrl())) {
            loadBitmap(adModel);
        }
    }

    /**
     * This and the other inner-container methods forward to innerView and do nothing when
     * bindViews found no InnerContainerView child.
     */
    public void setInnerFlag(boolean value) {
        if (innerView != null) {
            innerView.setFlag(value);
        }
    }

    public void pauseInner() {
        if (this.innerView != null) {
            this.innerView.pause();
        }
    }

    public void showBanner() {
        if (bannerView != null) {
            bannerView.bindAd(adModel);
        }
    }

    public void showInner() {
        if (innerView != null) {
            innerView.bindAd(adModel, sourceUrl, backUrlInfo, sceneType, pageType);
        }
    }

    public void resumeInner() {
        if (this.innerView != null) {
            this.innerView.resume();
        }
    }

    /**
     * Sets the same visibility 1 as showCloseView, after which isSkipShown returns true.
     */
    public void showSkipView() {
        if (skipView != null) {
            skipView.setVisibility(1);
        }
    }

    /**
     * Shows content and background, sets the inner container to 2 (the value the hide methods
     * use), then paints the background from the first bitmap available.
     */
    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(1);
        }

        if (backgroundView != null) {
            backgroundView.setVisibility(1);
        }

        if (innerView != null) {
            innerView.setVisibility(2);
        }

        // A missing image material yields an empty URL, which skips the AdManager lookup below.
        AdImageMaterial adImageMaterial = adModel.getImageMaterial();
        String middleImgUrl = adImageMaterial == null ? "" : adImageMaterial.getUrl();

        Bitmap bitmap = null;
        // A blurred bitmap stored by blurBackground takes priority; a recycled one is skipped
        // because drawing a recycled bitmap throws.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            bitmap = cachedBitmap;
        } else {
            if (!TextUtils.isEmpty(middleImgUrl)) {
                bitmap = AdManager.getInstance().getBitmap(middleImgUrl);
            }
            if (bitmap == null) {
                // Bundled fallback used when neither the blur cache nor AdManager supplied a
                // bitmap; the null check below covers the case where none is obtained.
                bitmap = BitmapUtils.getBitmap(context, AgreementHolder.decrypt(new byte[0], 240));
            }
        }

        Paint shaderPaint = null;
        if (bitmap != null) {

            // 按屏幕方向与图片宽高决定是否平铺绘制
            boolean isYHWDConstraint;
            // Tiles when the image's orientation differs from the screen's, or when it is square.
            // In landscape a 1080x1920 image (height 1920 >= width 1080) is tiled with REPEAT,
            // while in portrait the same image is set as a plain background image.
            if (ScreenUtils2.isLandscape(context)) {
                isYHWDConstraint = bitmap.getHeight() >= bitmap.getWidth();
            } else {
                isYHWDConstraint = bitmap.getHeight() <= bitmap.getWidth();
            }
            if (isYHWDConstraint) {
                shaderPaint = new Paint();
                shaderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }
            // The tiled paint and the plain image are exclusive: when a shader is built,
            // setBackgroundImg is not called.
            if (backgroundView != null) {
                if (shaderPaint != null) {
                    backgroundView.setShaderPaint(shaderPaint);
                } else {
                    backgroundView.setBackgroundImg(bitmap);
                }
            }
        }

    }

    /**
     * Switches from the background to the inner container and seeks it to 0 before starting, so
     * each call restarts from the beginning.
     */
    public void showAd() {
        if (contentView != null) {
            contentView.setVisibility(1);
        }

        if (backgroundView != null) {
            backgroundView.setVisibility(2);
        }

        if (innerView != null) {
            innerView.setVisibility(1);
            innerView.seekTo(0);
            innerView.start();
        }
    }

    /**
     * Fills rating, score, tag and icon from the display info. Without display info it hides all
     * five related views instead. Text or images the template already holds are left unchanged.
     */
    public void bindAdData(Context context) {
        if (adModel == null) {
            return;
        }

        AdDisplayInfo adDisplayInfo = adModel.getDisplayInfo();
        if (adDisplayInfo != null) {
            float score = adDisplayInfo.getScore();
            // Clamps the score into [4.0, 5.0]: 3.2 becomes 4.0 and 5.7 becomes 5.0, so the score
            // text is never below "4.0".
            if (score < 4.0f) {
                score = 4.0f;
            }

            if (score > 5.0f) {
                score = 5.0f;
            }

            if (ratingView != null) {
                ratingView.setRating(score);
            }

            // Fills the score only when the template left it empty, so template-provided text
            // takes precedence.
            if (scoreText != null && com.vivo.advv.TextUtils.isEmpty(scoreText.getText())) {
                scoreText.setText(String.valueOf(score));
            }

            if (tagText != null && com.vivo.advv.TextUtils.isEmpty(tagText.getText())) {
                String appName = adDisplayInfo.getAppName();
                if (!com.vivo.advv.TextUtils.isEmpty(appName)) {
                    // A fixed string is appended to the app name; nothing is set when the name is
                    // empty.
                    tagText.setText(appName + KeyedDecryptor.decrypt(new byte[0], 50));
                }
            }

            if (iconImage != null && com.vivo.advv.TextUtils.isEmpty(iconImage.getSrc())) {
                // Uses a bundled drawable only when the template gave the icon no source.
                Drawable drawable = BitmapUtils.getDrawable(context, AgreementHolder.decrypt(new byte[0], 101));
                iconImage.setImageDrawable(drawable, true);
            }
        } else {
            if (ratingView != null) {
                ratingView.setVisibility(2);
            }
            if (scoreText != null) {
                scoreText.setVisibility(2);
            }
            if (badgeView != null) {
                badgeView.setVisibility(2);
            }
            if (tagText != null) {
                tagText.setVisibility(2);
            }
            if (iconImage != null) {
                iconImage.setVisibility(2);
            }
        }
    }

    public void showCloseView() {
        if (skipView != null) {
            skipView.setVisibility(1);
        }
    }

    /**
     * Together with showCloseView, toggles the same skipView between visibility 1 and 2.
     */
    public void hideCloseView() {
        if (skipView != null) {
            skipView.setVisibility(2);
        }
    }

    /**
     * Looks up each child by name once and keeps it only when it has the expected type. A renamed
     * or retyped child just leaves its field null, and the related methods become no-ops. A null
     * parent leaves every field as it was, including references from an earlier call.
     */
    public void bindViews(final RewardVideoView rewardVideoView, ViewBase parent) {
        if (parent == null) {
            return;
        }
        contentView = parent.findViewBaseByName(AgreementHolder.decrypt(new byte[0], 40));
        backgroundView = parent.findViewBaseByName(AgreementHolder.decrypt(new byte[0], 28));
        if (contentView != null) {
            // Visibility 0 is the starting state until showContent or showAd sets 1 or 2;
            // isContentShown treats it as not shown.
            contentView.setVisibility(0);
        }

        if (backgroundView != null) {
            backgroundView.setVisibility(0);
        }

        ViewBase innerChild = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 49));
        if (innerChild instanceof InnerContainerView) {
            innerView = (InnerContainerView) innerChild;
        }

        // Title, picture and a tag line are searched inside the card-info child rather than the
        // whole parent, and the tag line is hidden at once.
        ViewBase cardInfoBase = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 47));
        if (cardInfoBase != null) {
            ViewBase titleBase = cardInfoBase.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 24));
            if (titleBase instanceof NativeText) {
                titleText = (NativeText) titleBase;
            }
            ViewBase imageBase = cardInfoBase.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 255));
            if (imageBase instanceof NativeImage) {
                pictureImage = (NativeImage) imageBase;
            }
            ViewBase tagLineBase = cardInfoBase.findViewBaseByName(AgreementHolder.decrypt(new byte[0], 250));
            if (tagLineBase != null) {
                tagLineBase.setVisibility(2);
            }
        }
        ViewBase skipBase = parent.findViewBaseByName(AgreementHolder.decrypt(new byte[0], 14));
        if (skipBase instanceof NativeText) {
            // Assigns the field and a final local in one step so the anonymous listener can
            // capture the view.
            final NativeText textView = skipView = (NativeText) skipBase;
            View view = textView.getNativeView();
            if (view != null) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Evaluated on every event, so a clickability change made after binding
                        // still takes effect.
                        boolean isClickable = textView.isClickable() || textView.isClick2();
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Returning the clickable state on ACTION_DOWN decides whether this
                            // listener receives the rest of the gesture. When the view is not
                            // clickable, returning false leaves the event to the view's own touch
                            // handling, and the retry never fires.
                            return isClickable;
                        } else if (event.getAction() == MotionEvent.ACTION_UP && isClickable) {
                            // Retry fires on release, not on press; with a null RewardVideoView
                            // the release is still consumed.
                            if (rewardVideoView != null) {
                                rewardVideoView.onRetryClick();
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
            // Applies the default label only when the template text is empty.
            if (com.vivo.advv.TextUtils.isEmpty(textView.getText())) {
                textView.setText(AgreementHolder.decrypt(new byte[0], 132));
            }
        }

        ViewBase bannerBase = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 190));
        if (bannerBase instanceof BannerView) {
            bannerView = (BannerView) bannerBase;
        }

        ViewBase ratingBase = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 99));
        if (ratingBase instanceof RatingView) {
            ratingView = (RatingView) ratingBase;
        }

        ViewBase scoreBase = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 209));
        if (scoreBase instanceof NativeText) {
            scoreText = (NativeText) scoreBase;
        }

        ViewBase tagBase = parent.findViewBaseByName(AgreementHolder.decrypt(new byte[0], 9));
        if (tagBase instanceof NativeText) {
            tagText = (NativeText) tagBase;
        }

        ViewBase iconBase = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 105));
        if (iconBase instanceof NativeImage) {
            iconImage = (NativeImage) iconBase;
        }

        // Kept without a type check because it is only hidden, in bindAdData.
        badgeView = parent.findViewBaseByName(KeyedDecryptor.decrypt(new byte[0], 65));
    }

    public void hideContent() {
        if (contentView != null) {
            contentView.setVisibility(2);
        }
    }

    public void setInnerPaused(boolean value) {
        if (innerView != null) {
            innerView.setPaused(value);
        }
    }

    public void setInnerVisible(boolean value) {
        if (innerView != null) {
            innerView.setShown(value);
        }
    }

    public void setInnerMode(int value) {
        if (innerView != null) {
            innerView.setMode(value);
        }
    }

    /**
     * Stores the ad and its routing data for showInner, initializes the model, then starts the
     * background load. adModel must not be null, since initData is called on it directly. Each
     * call may start another load whose result overwrites cachedBitmap.
     */
    public void setAdData(AdModel adModel, String sourceUrl, BackUrlInfo backUrlInfo, int sceneType, int type) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceUrl = sourceUrl;
        adModel.initData();
        this.sceneType = sceneType;
        this.pageType = type;

        loadBackgroundImage();
    }

    /**
     * A null image hides the picture instead of clearing it; an empty title keeps the template's
     * text.
     */
    public void setTitleAndImage(String title, Bitmap image) {
        if (image != null) {
            if (pictureImage != null) {
                pictureImage.setBitmap(image);
            }
        } else {
            if (pictureImage != null) {
                pictureImage.setVisibility(2);
            }
        }

        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    public void setInnerListener(WebCallback listener) {
        if (innerView != null) {
            innerView.setWebCallback(listener);
        }
    }

    public void destroyInner() {
        if (innerView != null) {
            innerView.destroy();
        }
    }

    /**
     * Only display types 2, 8 and 12 get a blurred background; other types return without loading.
     * Async models load through ImageLoader and reach blurBackground through onBitmapLoaded. Other
     * models use whatever AdManager's cache returns, and blurBackground ignores a null result.
     */
    private void loadBitmap(AdModel adModel) {
        int displayType = adModel.getDisplayType();
        AdImageMaterial imageMaterial = adModel.getImageMaterial();

        if (imageMaterial == null) {
            return;
        }

        String middleImgUrl = imageMaterial.getUrl();
        if (displayType == 2 || displayType == 8 || displayType == 12) {
            if (adModel.isAsyncLoad()) {
                ImageLoader.getInstance().loadImageAsync(middleImgUrl, new ImageLoadListener() {
                    @Override
                    public void onLoaded(String url, Bitmap bitmap) {
                        AdCardView.onBitmapLoaded(AdCardView.this, bitmap);
                    }
                });
            } else {
                blurBackground(AdManager.getInstance().getBitmap(middleImgUrl));
            }
        }
    }

    /**
     * Blurs only when the display info's blur type is not 0 and the image's orientation differs
     * from the screen's or the image is square. For example, a 1920x1080 image in portrait is
     * blurred and a 1080x1920 one is not. The result goes only into cachedBitmap, so a blur that
     * finishes after showContent shows up only when showContent runs again.
     */
    private void blurBackground(Bitmap bitmap) {
        if ((bitmap == null) || (bitmap.isRecycled())) {
            return;
        }
        if (adModel.getDisplayInfo() == null) {
            return;
        }
        if (adModel.getDisplayInfo().getBlurType() == 0) {
            return;
        }
        boolean isYHWDConstraint;
        if (ScreenUtils2.isLandscape(context)) {
            isYHWDConstraint = bitmap.getWidth() <= bitmap.getHeight();
        } else {
            isYHWDConstraint = bitmap.getWidth() >= bitmap.getHeight();
        }
        if (isYHWDConstraint) {
            BlurUtils.blur(bitmap, 1F, 20, new BlurUtils.BlurCallback() {

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Drops the result when the host activity is finishing; a context that is not
                    // an Activity never counts as finishing.
                    if (!checkFinished(AdCardView.this, getContext(AdCardView.this)) && bitmap != null && !bitmap.isRecycled()) {
                        cachedBitmap = bitmap;
                    }
                }

                @Override
                public void onFailed() {
                    // Failure is only logged, and showContent then uses the unblurred fallbacks.
                    LogUtil.log(KeyedDecryptor.decrypt(new byte[0], 107), KeyedDecryptor.decrypt(new byte[0], 244));
                }
            });
        }
    }

    private boolean isActivityFinishing(Context mContext) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing();
        } else {
            return false;
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach private members; each one forwards
     * to the given instance.
     */
    public static void onBitmapLoaded(AdCardView cardView, Bitmap bitmap) {
        cardView.blurBackground(bitmap);
    }

    /**
     * Returns the bitmap it stored, so a caller can assign and use it in one expression.
     */
    public static Bitmap setCachedBitmap(AdCardView cardView, Bitmap bitmap) {
        cardView.cachedBitmap = bitmap;
        return bitmap;
    }

    public static Context getContext(AdCardView cardView) {
        return cardView.context;
    }

    public static boolean checkFinished(AdCardView cardView, Context mContext) {
        return cardView.isActivityFinishing(mContext);
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * True only when skipView exists and its visibility is exactly 1.
     */
    public boolean isSkipShown() {
        return skipView != null && skipView.getVisibility() == 1;
    }

    public boolean isContentShown() {
        return contentView != null && contentView.getVisibility() == 1;
    }
}
