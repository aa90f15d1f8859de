/*
 * Lays out a full-screen end card: a centre-cropped background image, a 313 dp column on the right
 * holding an EndingCardView with the app details and install button, a logo view at the bottom,
 * and either a skip button (type 0) or a reward close bar (type 1) at the top right. The
 * constructor fixes the type once. Every method that touches skipButton or rewardView checks it
 * first, so any other type gets neither control. Most ad-data setters forward to the inner card.
 * Each release is recorded so the background click handler can build an AdRequest with both
 * view-local and screen coordinates.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.card2.RewardCloseBar;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewBinder;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.InteractionHelper;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.ad.model.AdModel;

import java.io.File;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

public class EndCardView extends AdBaseView implements S3View {
    /**
     * View-local and screen coordinates of the most recent release, written by onTouchEvent and
     * read when a background click is reported.
     */
    private int touchX;
    private int touchY;
    private int rawTouchX;
    private int rawTouchY;
    private RelativeLayout contentLayout;
    private ImageView bgImage;
    private EndingCardView cardView;
    /**
     * 0 builds the skip button and 1 builds the reward bar; set once in initViews and read by
     * every type-dependent method.
     */
    private int endType = 0;
    private String firstLabel = StringDecoder.decode(new byte[]{}, 82);
    private String secondLabel = StringDecoder.decode(new byte[]{}, 4);
    private String thirdLabel = StringDecoder.decode(new byte[]{}, 3);
    /**
     * Kept from setBtnClick so bindAdInfo can pass it to InteractionHelper.attach. It is still
     * null if bindAdInfo runs before setBtnClick.
     */
    private ADWidgetClickListener btnClickListener;
    /**
     * Null until showAdMark builds a mark. bringOverlaysToFront skips it while null.
     */
    private com.vivo.ad.mark.AdMarkView adMarkView;



    public EndCardView(Context context, int type) {
        super(context, null);
        initViews(context, type);
    }

    /**
     * These static readers give the anonymous click listener and the overlay runnable access to
     * the touch fields and the ad mark.
     */
    public static int getRawTouchX(EndCardView endCardView) {
        return endCardView.rawTouchX;
    }

    public static int getRawTouchY(EndCardView endCardView) {
        return endCardView.rawTouchY;
    }

    public static int getTouchX(EndCardView endCardView) {
        return endCardView.touchX;
    }

    public static int getTouchY(EndCardView endCardView) {
        return endCardView.touchY;
    }

    public static com.vivo.ad.mark.AdMarkView getAdData(EndCardView endCardView) {
        return endCardView.adMarkView;
    }

    // Leaves a spacer in the card and re-adds the install button to this layout at the same position.
    @Override
    public void detachInstallButton() {
        LinearLayout installLayout = cardView.getEndingCardBtnLayout();
        installLayout.removeView(cardView.getAdInstallView());
        // The spacer is 167 by 33 dp, the install size set in initViews, so the card's button row
        // keeps its height after the button leaves.
        View view = new View(getContext());
        LinearLayout.LayoutParams lpView1 = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 167), DensityUtils.dip2px(getContext(), 33));
        installLayout.addView(view, lpView1);

        // The cast expects the button to have been laid out in the card's LinearLayout. Only its
        // width and height move over to the new RelativeLayout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getAdInstallView().getLayoutParams();
        LayoutParams params = new LayoutParams(lp.width, lp.height);
        // getTop returns 0 before a layout pass, so this gives the button row's real offset only
        // once the card has been laid out.
        params.topMargin = cardView.getTop() + installLayout.getTop();
        // 73 dp is the 34 dp side padding plus half of the 78 dp left when the 167 dp button sits
        // in the 245 dp inner width of the 313 dp card: 34 + 39.
        params.rightMargin = DensityUtils.dip2px(getContext(), 73);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(cardView.getAdInstallView(), params);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Coordinates are stored before super.onTouchEvent handles the release and triggers the
        // click, so the click handler reads this touch rather than the one before.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                touchX = (int) ev.getX();
                touchY = (int) ev.getY();
                rawTouchX = (int) ev.getRawX();
                rawTouchY = (int) ev.getRawY();
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setBgClick(final ADWidgetClickListener listener) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Starts as a plain request so the listener still gets a non-null one if building
                // the full request throws.
                AdRequest clickInfo = new AdRequest();

                try {
                    // The request is marked as a background click and gets its area and jump
                    // settings from NativeManager for the tapped view. AdTypeUtils then adds view
                    // details.
                    clickInfo = AdRequest.create(EndCardView.getRawTouchX(EndCardView.this), EndCardView.getRawTouchY(EndCardView.this), EndCardView.getTouchX(EndCardView.this), EndCardView.getTouchY(EndCardView.this), false,
                            com.vivo.mobilead.model.click.ClickArea.BACKGROUND)
                            .setArea(NativeManager.getInstance().getArea(view))
                            .setJump(NativeManager.getInstance().handlerJump(view));
                    AdTypeUtils.applyViewInfo(view, clickInfo);
                } catch (Throwable ignored) {
                }

                if (listener != null) {
                    listener.onAdWidgetClick(view, clickInfo);
                }

            }
        });
        // Taps on the card's icon report to the same listener as taps on the background.
        if (cardView != null) {
            cardView.setIconClick(listener);
        }

    }


    @Override
    public void setBtnClick(ADWidgetClickListener listener) {
        super.setBtnClick(listener);
        // Stored before forwarding so a later bindAdInfo can attach view tracking with this
        // listener.
        this.btnClickListener = listener;
        cardView.setBtnClick(listener);
    }

    @Override
    public void setBtnText(AdModel adModel) {
        super.setBtnText(adModel);
        cardView.setBtnText(adModel);
        // Binds the install view only after the card has set its button text, using the scene held
        // by the base class.
        ViewBinder.bind(getContext(), scene, adModel, cardView.getAdInstallView());
    }

    @Override
    public void setCloseClick(View.OnClickListener listener) {
        // Only the control that initViews built for this type gets the listener. Other types
        // ignore the call.
        if (endType == 0) {
            skipButton.setOnClickListener(listener);
        }
        if (endType == 1) {
            rewardView.setCloseListener(listener);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setRewardText(String text) {
        // Type 0 has no reward bar, so the text is dropped for it.
        if (endType == 1) {
            rewardView.setRewardText(text);
        }
    }

    /**
     * Views are added in z-order. The background goes first and sits at the bottom, then the
     * content column, the logo, and last the type-specific control, which draws above the rest.
     */
    private void initViews(Context context, int type) {
        endType = type;
        bgImage = new ImageView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bgImage.setLayoutParams(params);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentLayout = new RelativeLayout(context);
        // A generated id lets the logo view's ALIGN_LEFT rule point at this column.
        contentLayout.setId(ViewIdUtils.generateId());

        cardView = new EndingCardView(context);
        cardView.setBackgroundColor(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 166)));
        cardView.setTitleTextSize(20); // 调整title字体大小
        cardView.setTitleTextColor(ByteStringDecrypter.decryptToString(new byte[]{}, 240)); // 调整title字体颜色
        cardView.setTitleTop(DensityUtils.dip2px(context, 12));

        cardView.setDescTextSize(14); // 调整desc字体大小
        cardView.setDescTextColor(StringDecoder.decode(new byte[]{}, 63)); // 调整desc字体颜色
        cardView.setDescTop(DensityUtils.dip2px(context, 4));

        cardView.setDownloadCountTextSize(13); // 调整下载量字体大小
        cardView.setDownloadTextColor(StringDecoder.decode(new byte[]{}, 131)); // 调整下载量字体颜色
        cardView.setAppSizeTextColor(StringDecoder.decode(new byte[]{}, 204));


        Drawable drawable = BitmapUtils.loadDrawable(context,
                ByteStringDecrypter.decryptToString(new byte[]{}, 69)); // 调整下载量图标
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dip2px(context, drawable.getMinimumWidth()),
                    DensityUtils.dip2px(context, drawable.getIntrinsicHeight()));
            cardView.setDownloadIcon(drawable);
        }
        // Both sizes are plain numbers, like the other text sizes passed to the card here.
        cardView.setInfoTextSizes(13, 14);

        cardView.setScoreTop(DensityUtils.dip2px(context, 27));

        cardView.setInstallTop(DensityUtils.dip2px(context, 15));
        // The same 167 by 33 dp is reused for the spacer in detachInstallButton.
        cardView.setInstallSize(DensityUtils.dip2px(context, 167), DensityUtils.dip2px(context, 33));

        // 34 dp on each side leaves a 245 dp inner width in the 313 dp card.
        cardView.setPadding(DensityUtils.dip2px(context, 34), 0, DensityUtils.dip2px(context, 34), 0);

        RelativeLayout.LayoutParams lp = new LayoutParams(DensityUtils.dip2px(context, 313), ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(cardView, lp);


        // Built here but added only at the end of initViews so it draws above the content column.
        if (endType == 0) {
            skipButton = new TextView(getContext());
            skipButton.setBackground(DrawableUtils.createRoundedDrawable(context, 18, StringDecoder.decode(new byte[]{}, 180)));
            skipButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            skipButton.setPadding(DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 7), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 7));
            skipButton.setTextColor(Color.WHITE);
            skipButton.setText(ByteStringDecrypter.decryptToString(new byte[]{}, 111));
            RelativeLayout.LayoutParams skipButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            skipButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            skipButtonParams.rightMargin = DensityUtils.dip2px(context, 15);
            skipButtonParams.topMargin = DensityUtils.dip2px(context, 15);
            skipButton.setLayoutParams(skipButtonParams);
        }

        if (endType == 1) {
            rewardView = new RewardCloseBar(context);

            RelativeLayout.LayoutParams rewardParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rewardParams.rightMargin = DensityUtils.dip2px(getContext(), 15);
            rewardParams.topMargin = DensityUtils.dip2px(getContext(), 24);

            rewardView.setBackground(DrawableUtils.createStrokedBackground(getContext(), 20, ByteStringDecrypter.decryptToString(new byte[]{}, 39), ByteStringDecrypter.decryptToString(new byte[]{}, 86), 0.33F));
            rewardView.setPadding(DensityUtils.dip2px(getContext(), 13), DensityUtils.dip2px(getContext(), 4), DensityUtils.dip2px(getContext(), 13), DensityUtils.dip2px(getContext(), 4));
            rewardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rewardParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rewardView.setLayoutParams(rewardParams);
            // Starts in the default state. showRewardAlternateState and showRewardDefaultState
            // switch between the two.
            rewardView.showDefaultState();
        }
        addView(bgImage);

        // Same 313 dp as the card inside it, pinned to the right edge, so the background shows to
        // its left.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 313), LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(contentLayout, contentParams);


        adInfoView = new com.vivo.mobilead.unified.base.view.LogoView(context);
        RelativeLayout.LayoutParams infoContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoContainerParams.leftMargin = DensityUtils.dip2px(context, 37.33f);
        infoContainerParams.rightMargin = DensityUtils.dip2px(context, 37.33f);
        infoContainerParams.bottomMargin = DensityUtils.dip2px(context, 23);
        infoContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligning left to the content column and right to the parent, with 37.33 dp margins,
        // keeps the logo within the column's width at the bottom.
        infoContainerParams.addRule(RelativeLayout.ALIGN_LEFT, contentLayout.getId());
        addView(adInfoView, infoContainerParams);


        if (endType == 0) {
            addView(skipButton);
        }
        if (endType == 1) {
            addView(rewardView);
        }

    }


    /**
     * Each call builds and adds a new mark 20 dp from the top-left corner. A second call adds
     * another view, and the field then points only to the newest.
     */
    public void addAdMark(String viewId, String clickId, String posId) {
        adMarkView = new com.vivo.ad.mark.AdMarkView.Builder(getContext(), viewId, clickId, posId).build();
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adParams.topMargin = adParams.leftMargin = DensityUtils.dip2px(getContext(), 20);
        addView(adMarkView, adParams);
    }

    @Override
    public void showRewardAlternateState() {
        if (endType == 1) {
            rewardView.showAlternateState();
        }
    }

    @Override
    public void bringOverlaysToFront() {
        // Posted so it runs on the UI thread after current work. Each overlay is removed from its
        // parent and added again as the last child, which draws on top, ahead of views added later
        // such as the install button moved by detachInstallButton. The order reward bar, skip
        // button, ad mark leaves the mark topmost.
        post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (rewardView != null) {
                    if (rewardView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) rewardView.getParent()).removeView(rewardView);
                    }
                    addView(rewardView);
                }

                if (skipButton != null) {
                    if (skipButton.getParent() instanceof ViewGroup) {
                        ((ViewGroup) skipButton.getParent()).removeView(skipButton);
                    }
                    addView(skipButton);
                }

                if (getAdData(EndCardView.this) != null) {
                    if (getAdData(EndCardView.this).getParent() instanceof ViewGroup) {
                        ((ViewGroup) getAdData(EndCardView.this).getParent()).removeView(getAdData(EndCardView.this));
                    }
                    addView(getAdData(EndCardView.this));
                }
            }
        });

    }

    @Override
    public void showRewardDefaultState() {
        if (endType == 1) {
            rewardView.showDefaultState();
        }
    }

    @Override
    public void loadIcon(byte[] data, File file) {
        // The icon bytes or file are handed to the card's saveIcon, which does the loading.
        cardView.saveIcon(data, file);
    }

    @Override
    public void showAdMark(String viewId, String clickId, String posId) {
        addAdMark(viewId, clickId, posId);
    }

    @Override
    public void bindAdInfo(AdModel adModel, boolean flag, String source) {
        // The base class binds first, then the logo, then view tracking. attach receives the
        // current viewTracker and its result replaces it.
        super.bindAdInfo(adModel, flag, source);
        if (this.adInfoView != null) {
            this.adInfoView.bindLogo(adModel, flag, source);
        }
        viewTracker = InteractionHelper.attach(getContext(), true, this, adModel, viewTracker, btnClickListener);
    }

    @Override
    public void bindAdData(AdModel adModel, String source) {
        super.bindAdData(adModel, source);
        cardView.bindAdData(adModel, source, false);
    }

    @Override
    public void hideScoreLayout() {
        // Only type 1 hides the card's score row. For type 0 the call does nothing.
        if (endType == 1) {
            cardView.hideScoreLayout();
        }
    }

    /**
     * This setter and the ones after it, except setBg, forward to the inner card, which owns the
     * title, description, icon, rating, download count and size views.
     */
    @Override
    public void setAppSize(long appSize) {
        cardView.setAppSize(appSize);
    }

    @Override
    public void setBg(Bitmap bitmap) {
        // Only the background image is held directly by this view. It scales with CENTER_CROP set
        // in initViews.
        bgImage.setImageBitmap(bitmap);
    }

    @Override
    public void setDesc(String desc) {
        cardView.setDesc(desc);
    }

    @Override
    public void setDownloadCount(String downloadCount) {
        cardView.setDownloadCount(downloadCount);
    }

    @Override
    public void setIcon(Bitmap bitmap) {
        cardView.setIcon(bitmap);
    }

    @Override
    public void setScore(float score) {
        cardView.setScore(score);

    }

    @Override
    public void setScoreState(boolean z) {
        cardView.setScoreState(z);
    }

    @Override
    public void setTitle(String title) {
        cardView.setTitle(title);
    }
}
