package com.vivo.ad.card;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.LogoView;
import com.vivo.mobilead.unified.base.view.card2.RewardCloseBar;

import java.io.File;

/**
 * The full-screen card shown when an ad's video ends: the ad's background, its app card, the close or
 * reward bar, the ad mark and the logo row. The player drives it through these calls.
 */
public abstract class AdBaseView extends com.vivo.ad.view.AdBaseView {
    /** The close button of a card that closes (type 0). */
    protected TextView closeView;
    protected TextView skipButton;
    /** The reward bar of a rewarded card (type 1). */
    protected RewardCloseBar rewardBar;
    protected RewardCloseBar rewardView;
    /** The logo row at the bottom of the card. */
    protected LogoView logoView;
    protected LogoView adInfoView;
    /** The interaction layer over the card, when the ad has one. */
    protected View interactionView;
    protected View viewTracker;
    /** The scene the action button is shown in. */
    protected int scene;
    protected AdModel adModel;
    protected String sourceText;

    public AdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void bindAdData(AdModel adModel, String sourceText) {
        this.adModel = adModel;
        this.sourceText = sourceText;
    }

    public void bindAdInfo(AdModel adModel, boolean fromCache, String sourceText) {
        this.adModel = adModel;
        this.sourceText = sourceText;
    }

    public void setBtnText(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setBtnClick(ADWidgetClickListener listener) {
        setOnADWidgetClickListener(listener);
    }

    public abstract View getView();

    public abstract void setBgClick(ADWidgetClickListener listener);

    public abstract void setCloseClick(View.OnClickListener listener);

    public abstract void setRewardText(String text);

    public abstract void showRewardDefaultState();

    public abstract void showRewardAlternateState();

    public abstract void setTitle(String title);

    public abstract void setDesc(String desc);

    public abstract void setDownloadCount(String downloadCount);

    public abstract void setAppSize(long appSize);

    public abstract void setScore(float score);

    public abstract void setScoreState(boolean visible);

    public abstract void hideScoreLayout();

    public abstract void setBg(Bitmap bitmap);

    public abstract void setIcon(Bitmap bitmap);

    public abstract void loadIcon(byte[] data, File file);

    public abstract void showAdMark(String iconUrl, String title, String desc);

    /** Moves the install button out of the card onto this view, at the same place. */
    public abstract void detachInstallButton();

    /** Puts the reward bar, the close button and the ad mark back on top of what was added since. */
    public abstract void bringOverlaysToFront();
}
