/*
 * Builds a reward ad's layout in a fixed order inside setData. It first stores the ad and derives
 * the scene, video and orientation flags. initView then rebuilds the content container and the
 * reward bar from scratch, one of the two layout hooks places them for the orientation, and
 * bindContent fills them. setViewState stores a state and runs the refreshTip hook. A separate
 * action button, created on demand, forwards its clicks to the BannerListener as button clicks.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.dialog.DialogClickListener;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.clickable.BaseClickAdView;
import com.vivo.mobilead.util.AdStyleUtils;
import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.ViewIdGenerator;

/**
 * The layout of a reward ad with its app panel: the content area, the reward bar over it and the
 * app's info panel, which the subclass places beside (landscape) or under (portrait) the content.
 */
public abstract class AdBaseView extends RelativeLayout {
    /**
     * Generated once when the class loads, so every instance of every subclass shares this one id.
     */
    protected static final int APP_INFO_VIEW_ID = ViewIdGenerator.generate();

    protected final Context context;
    protected AdModel adModel;
    protected BackUrlInfo backUrlInfo;
    protected String sourceId;
    protected boolean isVideo;
    protected boolean isCardStyle;
    protected boolean isLargeScene;
    protected boolean btnClickable = true;
    protected int viewState;
    protected long reportExposeTime;
    protected BannerListener adListener;
    protected DialogClickListener dialogListener;
    protected RelativeLayout contentContainer;
    protected RewardCloseBar rewardBar;
    protected View actionView;
    protected AppInfoView appInfoView;
    private BaseClickAdView actionButton;

    public AdBaseView(Context context) {
        super(context);
        this.context = context;
    }

    public void setAdListener(BannerListener listener) {
        this.adListener = listener;
    }

    public void setDialogListener(DialogClickListener listener) {
        this.dialogListener = listener;
    }

    /** Binds the ad (scene 3 is the large one) and lays it out for the screen's orientation. */
    public void setData(AdModel adModel, BackUrlInfo backUrlInfo, String sourceId, int adFrom, int videoDirection,
            boolean showCloseBtn) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceId = sourceId;
        this.isLargeScene = adFrom == 3;
        this.isVideo = AdStyleUtils.isVideoAd(adModel);
        // Read once per setData, so if the screen rotates afterwards the flag stays stale until
        // setData runs again.
        this.isCardStyle = ScreenUtils2.isLandscape(context);
        // Must run before the next line, because the reward bar is created here. Its
        // removeAllViews also means a repeated setData replaces the old children instead of adding
        // duplicates.
        initView();
        rewardBar.setVisibility(showCloseBtn ? VISIBLE : GONE);
        // The layout hooks run after both children exist and before bindContent, so subclasses can
        // anchor to them and then fill them.
        if (isCardStyle) {
            layoutLandscape();
        } else {
            layoutPortrait();
        }
        bindContent();
    }

    public void initView() {
        // Removes every child, including any that a subclass added in an earlier layout pass.
        removeAllViews();
        applyBackground();
        contentContainer = new RelativeLayout(context);
        contentContainer.setId(ViewIdGenerator.generate());
        addView(contentContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rewardBar = new RewardCloseBar(context);
        // Added after the content container with no placement rules, so the bar sits at the top
        // and draws over the content.
        addView(rewardBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void applyBackground() {
        setBackgroundColor(Color.BLACK);
    }

    public abstract void layoutLandscape();

    public abstract void layoutPortrait();

    /** Moves the layout to a new state; in state 1 the app panel refreshes its tip. */
    public void setViewState(int state) {
        viewState = state;
        // refreshTip is empty here, so unless a subclass overrides it, the state is only stored.
        refreshTip();
    }

    public void refreshTip() {
    }

    public void bindContent() {
    }

    public void hideAdView() {
        // Both views exist only after initView, so these checks let hideAdView run before setData
        // without failing.
        if (contentContainer != null) {
            contentContainer.setVisibility(GONE);
        }
        if (rewardBar != null) {
            rewardBar.setVisibility(GONE);
        }
    }

    /** Prepares the action button at the foot of the content: a click on it is a click on the ad's button. */
    public void prepareActionView() {
        // Each call builds a new button that replaces the previous one. The button is not added to
        // this layout; the caller places whatever getActionView returns.
        actionButton = new BaseClickAdView(context);
        actionButton.setText(adModel);
        actionButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionButton.setOnAWClickListener(new ADWidgetClickListener() {
            @Override
            public void onClick(View view, AdRequest request) {
                // A click is dropped when there is no listener, no bound ad, or no request.
                // Otherwise it is reported with area 2.
                if (adListener != null && adModel != null && request != null) {
                    adListener.onButtonClick(request, 2);
                }
            }
        });
    }

    /**
     * Null until prepareActionView has run.
     */
    public View getActionView() {
        return actionButton;
    }

    public void setReportExposeTime(long reportExposeTime) {
        // Only stored here; subclasses read the field.
        this.reportExposeTime = reportExposeTime;
    }
}
