/*
 * Builds a full-screen ad card on a black background. It holds a background image, a corner tag
 * dialog, a centered EndingCardView with the app details and install button, and a bottom logo.
 * Depending on the constructor's mode it also holds either a close text button (mode 0) or a
 * reward close bar (mode 1). The constructor runs setupViews once, so later calls find cardLayout,
 * bgImage, cornerView and logoView already built. closeView and rewardBar are created here only in
 * their own mode, which is why calls on them check the mode first. Most S3View setters forward
 * straight to cardLayout, and the background click reads the coordinates that onTouchEvent stored.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.CornerDialog;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.card2.RewardCloseBar;
import com.vivo.mobilead.unified.base.view.LogoView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.InteractionHelper;
import com.vivo.mobilead.util.ViewBinder;

import java.io.File;

import crypto.KeyedDecryptor;
import app.crypto.ByteStringDecrypter;

public class AdCardView extends AdBaseView implements S3View {
    private ImageView bgImage;
    private CornerDialog cornerView;
    private EndingCardView cardLayout;
    private String labelOne = KeyedDecryptor.decrypt(new byte[]{}, 33);
    private String labelTwo = ByteStringDecrypter.decrypt(new byte[]{}, 200);
    private String labelThree = ByteStringDecrypter.decrypt(new byte[]{}, 0);
    /**
     * Set once by setupViews from the constructor argument; a value other than 0 or 1 creates
     * neither close control, and every mode-guarded method then does nothing.
     */
    private int mode = 0; //0 关闭，1激励
    /**
     * View-relative (touchX, touchY) and screen (rawX, rawY) coordinates of the latest ACTION_UP,
     * written by onTouchEvent and read by the background click; they stay 0 until the first finger
     * lift.
     */
    private int touchX;
    private int touchY;
    private int rawX;
    private int rawY;
    /**
     * Stored so bindAdInfo can hand the button listener to InteractionHelper; if bindAdInfo runs
     * before setBtnClick, null is passed.
     */
    private ADWidgetClickListener btnListener;

    public AdCardView(Context context, int mode) {
        super(context, null, 0);
        // setupViews copies the mode into the field, so the field's initial 0 only holds until
        // this call.
        setupViews(mode);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindAdData(AdModel adModel, String packName) {
        super.bindAdData(adModel, packName);
        cardLayout.bindAd(adModel, packName);
    }

    @Override
    public void setBgClick(final ADWidgetClickListener listener) {
        // The request uses the coordinates saved by onTouchEvent, which stores them before calling
        // super; the click fired from that ACTION_UP therefore sees the coordinates of the same
        // tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AdRequest adRequest = AdRequest.create(rawX, rawY, touchX, touchY, false, ClickArea.BACKGROUND)
                        .withView(view);
                AdTypeUtils.attachClickInfo(view, adRequest);
                // Even with a null listener, the request is still built and its click info
                // attached to the view.
                if (listener != null) {
                    listener.onClick(view, adRequest);
                }
            }
        });
        if (cardLayout != null) {
            // The same listener also serves taps on the card's icon.
            cardLayout.setIconClick(listener);
        }
    }

    @Override
    public void setRewardText(String rewardText) {
        // In mode 0 no reward bar is built here, so the reward text is ignored.
        if (mode == 1) {
            rewardBar.setRewardText(rewardText);
        }
    }

    @Override
    public void setDownloadCount(String downloadCount) {
        cardLayout.setDownloadCount(downloadCount);
    }

    @Override
    public void setDesc(String desc) {
        cardLayout.setDesc(desc);
    }

    @Override
    public void setTitle(String title) {
        cardLayout.setTitle(title);
    }

    @Override
    public void setAppSize(long appSize) {
        cardLayout.setAppSize(appSize);
    }

    @Override
    public void setScore(float score) {
        cardLayout.setScore(score);
    }

    @Override
    public void setBg(Bitmap bg) {
        bgImage.setImageBitmap(bg);
    }

    @Override
    public void setIcon(Bitmap icon) {
        cardLayout.setIcon(icon);
    }

    @Override
    public void setCloseClick(OnClickListener click) {
        // The close listener goes to the text button in mode 0 and to the reward bar in mode 1.
        if (mode == 0) {
            closeView.setOnClickListener(click);
        }

        if (mode == 1) {
            rewardBar.setCloseListener(click);
        }
    }

    @Override
    public void showRewardAlternateState() {
        if (mode == 1) {
            rewardBar.showAlternateState();
        }
    }

    @Override
    public void bringOverlaysToFront() {
        // Each overlay is detached from its current parent first, because a view that already has
        // a parent cannot be added again. Re-adding it makes it the last child, so it draws above
        // views added later, such as a detached install button. Following this order, cornerView
        // ends up topmost.
        if (rewardBar != null) {
            if (rewardBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) rewardBar.getParent()).removeView(rewardBar);
            }

            addView(rewardBar);
        }

        if (closeView != null) {
            if (closeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) closeView.getParent()).removeView(closeView);
            }
            addView(closeView);
        }

        if (cornerView != null) {
            if (cornerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) cornerView.getParent()).removeView(cornerView);
            }
            addView(cornerView);
        }
    }

    @Override
    public void showRewardDefaultState() {
        if (mode == 1) {
            rewardBar.showDefaultState();
        }
    }

    private void setupViews(int mode) {

        // Black fills any area the background image leaves uncovered, for example above and below
        // the image in portrait, where its height wraps.
        setBackgroundColor(Color.BLACK);

        this.mode = mode;

        if (mode == 0) {
            closeView = new TextView(getContext());
            closeView.setBackground(DrawableUtils.createRoundedDrawable(getContext(), 18, KeyedDecryptor.decrypt(new byte[]{}, 114)));
            closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // The padding is 16 dp horizontally and 7 dp vertically, converted to pixels for the
            // current density.
            closeView.setPadding(DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 7), DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 7));
            closeView.setTextColor(Color.WHITE);
            closeView.setText(KeyedDecryptor.decrypt(new byte[]{}, 226));

            LayoutParams closeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            closeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeParam.rightMargin = DensityUtils.dip2px(getContext(), 15);
            closeParam.topMargin = DensityUtils.dip2px(getContext(), 15);
            closeView.setLayoutParams(closeParam);
        }

        if (mode == 1) {
            rewardBar = new RewardCloseBar(getContext());
        }

        // The bar is pinned to the top-right corner 15 dp from the right and 24 dp from the top,
        // and starts in its default state.
        if (mode == 1) {
            LayoutParams rewardParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rewardParam.rightMargin = DensityUtils.dip2px(getContext(), 15);
            rewardParam.topMargin = DensityUtils.dip2px(getContext(), 24);

            rewardBar.setBackground(DrawableUtils.createStrokedBackground(getContext(), 20, KeyedDecryptor.decrypt(new byte[]{}, 167), KeyedDecryptor.decrypt(new byte[]{}, 5), 0.33f));
            rewardBar.setPadding(DensityUtils.dip2px(getContext(), 13), DensityUtils.dip2px(getContext(), 4), DensityUtils.dip2px(getContext(), 13), DensityUtils.dip2px(getContext(), 4));
            rewardParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rewardParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rewardBar.setLayoutParams(rewardParam);
            rewardBar.showDefaultState();
        }

        cornerView = new CornerDialog(getContext());
        cornerView.setCornerColor(Color.parseColor(ByteStringDecrypter.decrypt(new byte[]{}, 189)), new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        cornerView.setStroke(10, Color.WHITE);
        // The corner tag sits at the top-left with 20 dp margins on both sides.
        LayoutParams cornerParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cornerParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cornerParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cornerParam.leftMargin = DensityUtils.dip2px(getContext(), 20);
        cornerParam.topMargin = DensityUtils.dip2px(getContext(), 20);

        cardLayout = new EndingCardView(getContext());
        cardLayout.setIsDialog(true);
        cardLayout.setScoreState(false);
        bgImage = new ImageView(getContext());
        LayoutParams bgParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams cardParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        // In portrait the card spans the width minus 16 dp on each side, and the background height
        // wraps its image. In landscape the card is a fixed 328 dp wide and the background keeps
        // MATCH_PARENT in both directions.
        if (!isLandscape()) {
            cardParam.setMargins(DensityUtils.dip2px(getContext(), 16), 0, DensityUtils.dip2px(getContext(), 16), 0);
            bgParam.height = LayoutParams.WRAP_CONTENT;
        } else {
            cardParam.width = DensityUtils.dip2px(getContext(), 328);
        }

        LayoutParams logoParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The logo is pinned to the bottom with 23 dp margins on the left, right and bottom.
        logoParam.leftMargin = logoParam.rightMargin = logoParam.bottomMargin = DensityUtils.dip2px(getContext(), 23);
        logoParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        bgParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        bgImage.setLayoutParams(bgParam);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        logoView = new LogoView(getContext());

        // The order of addView sets the drawing order: the background at the bottom, then the
        // corner tag, the close control, the card and finally the logo on top, until
        // bringOverlaysToFront reorders them.
        addView(bgImage);
        addView(cornerView, cornerParam);
        if (mode == 0) {
            addView(closeView);
        }
        if (mode == 1) {
            addView(rewardBar);
        }

        addView(cardLayout, cardParam);
        addView(logoView, logoParam);
    }

    @Override
    public void setBtnText(AdModel adModel) {
        super.setBtnText(adModel);
        cardLayout.setBtnText(adModel);
        // ViewBinder binds the card's install view to the ad using the inherited scene value.
        ViewBinder.bind(getContext(), scene, adModel, cardLayout.getAdInstallView());
    }

    @Override
    public void showAdMark(String packageName, String savePath, String appName) {
        // The tag bitmap is fetched from AdManager's store by package name.
        cornerView.setTagInfo(AdManager.getInstance().getBitmap(packageName), savePath, appName, false);
    }

    @Override
    public void bindAdInfo(AdModel adModel, boolean fromCache, String packName) {
        super.bindAdInfo(adModel, fromCache, packName);
        if (logoView != null) {
            logoView.bindLogo(adModel, fromCache, packName);
        }

        // InteractionHelper receives the current interactionView and returns the one to keep,
        // which is stored so the next bind passes it back in.
        interactionView = InteractionHelper.attach(getContext(), false, this, adModel, interactionView, btnListener);
    }

    @Override
    public void setBtnClick(ADWidgetClickListener clickListener) {
        super.setBtnClick(clickListener);
        this.btnListener = clickListener;
        cardLayout.setBtnClick(clickListener);
    }

    @Override
    public void setScoreState(boolean score) {
        cardLayout.setScoreState(score);
    }

    @Override
    public void loadIcon(byte[] data, File file) {
        cardLayout.saveIcon(data, file);
    }

    @Override
    public void hideScoreLayout() {
        // The score row is hidden only in mode 1; in mode 0 this call does nothing.
        if (mode == 1) {
            cardLayout.hideScoreLayout();
        }
    }

    @Override
    public void detachInstallButton() {
        // Moves the install button out of the card's button row and onto this layout. A blank View
        // sized 133.33 × 33.33 dp takes its slot so the row keeps its size. The removal must come
        // before re-adding, because a view can have only one parent.
        LinearLayout view = cardLayout.getEndingCardBtnLayout();
        view.removeView(cardLayout.getAdInstallView());
        view.addView(new View(getContext()), new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 133.33F), DensityUtils.dip2px(getContext(), 33.33F)));
        LayoutParams btnParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The top margin is the card's top plus the row's top, which places the button at the
        // row's height in this view's coordinates; for example, card top 400 px and row top 250 px
        // give 650 px. Both values are 0 before layout has run.
        btnParam.topMargin = cardLayout.getTop() + view.getTop();
        btnParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(cardLayout.getAdInstallView(), btnParam);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is recorded; getX and getY are relative to this view, getRawX and
        // getRawY to the screen, and each is truncated to an int.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
        }
        // Returning the superclass result keeps the normal click handling, which then fires the
        // background listener.
        return super.onTouchEvent(event);
    }
}
