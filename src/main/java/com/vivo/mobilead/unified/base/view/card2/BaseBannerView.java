package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.view.View;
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
 * The layout of a reward ad: its content area, the close bar over it and the app's dialog beside it
 * (landscape) or under it (portrait), which the subclasses place.
 */
public abstract class BaseBannerView extends RelativeLayout {
    protected static final int DIALOG_ID = ViewIdGenerator.generate();

    protected final Context context;
    protected AdModel adModel;
    protected BackUrlInfo backUrlInfo;
    protected String sourceId;
    protected boolean isVideo;
    protected boolean isHorizontal;
    protected boolean isSpecialScene;
    protected boolean canReportClick = true;
    protected boolean muteUi;
    protected int currentState;
    protected long reportExposeTime;
    protected BannerListener eventListener;
    protected DialogClickListener dialogListener;
    protected RelativeLayout contentLayout;
    protected RewardCloseBar closeView;
    protected View actionView;
    protected AppInfoView dialogView;
    private BaseClickAdView actionButton;

    public BaseBannerView(Context context) {
        super(context);
        this.context = context;
    }

    public void setEventListener(BannerListener listener) {
        this.eventListener = listener;
    }

    public void setDialogListener(DialogClickListener listener) {
        this.dialogListener = listener;
    }

    /** Binds the ad (scene 3 is the special one) and lays it out for the screen's orientation. */
    public void setData(AdModel adModel, BackUrlInfo backUrlInfo, String sourceId, int adFrom, int videoDirection,
            boolean showCloseBtn) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceId = sourceId;
        this.isSpecialScene = adFrom == 3;
        this.isVideo = AdStyleUtils.isVideoAd(adModel);
        this.muteUi = isVideo;
        this.isHorizontal = ScreenUtils2.isLandscape(context);
        initView();
        closeView.setVisibility(showCloseBtn ? VISIBLE : GONE);
        if (isHorizontal) {
            initLandscapeLayout();
        } else if (ScreenUtils2.getScreenHeight() < ScreenUtils2.getScreenWidth() * 16 / 9) {
            initCompactPortraitLayout();
        } else {
            initPortraitLayout();
        }
        updateDialog();
    }

    public void initView() {
        removeAllViews();
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(ViewIdGenerator.generate());
        addView(contentLayout, new RelativeLayout.LayoutParams(-1, -1));
        closeView = new RewardCloseBar(context);
        addView(closeView, new RelativeLayout.LayoutParams(-1, -2));
    }

    public void initLandscapeLayout() {
        initLandscapeBannerLayout();
    }

    public void initPortraitLayout() {
        initPortraitBannerLayout();
    }

    public void initCompactPortraitLayout() {
        initPortraitLayout();
    }

    public void initLandscapeBannerLayout() {
    }

    public void initPortraitBannerLayout() {
    }

    /** Moves the layout to a new state; in state 1 the dialog refreshes its tip. */
    public void setViewState(int state) {
        currentState = state;
        refreshDialogState();
    }

    public void refreshDialogState() {
    }

    public void updateDialog() {
    }

    public void hideViews() {
        if (contentLayout != null) {
            contentLayout.setVisibility(GONE);
        }
        if (closeView != null) {
            closeView.setVisibility(GONE);
        }
    }

    /** Prepares the action button at the foot of the content: a click on it is a click on the ad. */
    public void initActionLayout() {
        actionButton = new BaseClickAdView(context);
        actionButton.setText(adModel);
        actionButton.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        actionButton.setOnAWClickListener(new ADWidgetClickListener() {
            @Override
            public void onClick(View view, AdRequest request) {
                if (eventListener != null && adModel != null && request != null) {
                    eventListener.onButtonClick(request, 2);
                }
            }
        });
    }

    public View getActionView() {
        return actionButton;
    }

    public void setReportExposeTime(long reportExposeTime) {
        this.reportExposeTime = reportExposeTime;
    }
}
