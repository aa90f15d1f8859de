package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.ViewIdGenerator;

/**
 * The reward layout of {@link AdBaseView} under the names the banner subclasses use: the content
 * area, the close bar and the app's dialog beside it (landscape) or under it (portrait, compact on
 * screens shorter than 16:9), which the subclasses place.
 */
public abstract class BaseBannerView extends AdBaseView {
    protected static final int DIALOG_ID = ViewIdGenerator.generate();

    protected boolean isHorizontal;
    protected boolean isSpecialScene;
    protected boolean canReportClick = true;
    protected boolean muteUi;
    protected int currentState;
    protected BannerListener eventListener;
    protected RelativeLayout contentLayout;
    protected RewardCloseBar closeView;
    protected AppInfoView dialogView;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setEventListener(BannerListener listener) {
        this.eventListener = listener;
        setAdListener(listener);
    }

    /** Runs in setData once the ad is bound: the banner names take the scene, orientation and views. */
    @Override
    public void initView() {
        super.initView();
        isSpecialScene = isLargeScene;
        isHorizontal = isCardStyle;
        muteUi = isVideo;
        contentLayout = contentContainer;
        closeView = rewardBar;
    }

    @Override
    public void layoutLandscape() {
        initLandscapeLayout();
    }

    @Override
    public void layoutPortrait() {
        if (ScreenUtils2.getScreenHeight() < ScreenUtils2.getScreenWidth() * 16 / 9) {
            initCompactPortraitLayout();
        } else {
            initPortraitLayout();
        }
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

    @Override
    public void setViewState(int state) {
        currentState = state;
        super.setViewState(state);
    }

    /** In state 1 the dialog refreshes its tip. */
    @Override
    public void refreshTip() {
        refreshDialogState();
    }

    public void refreshDialogState() {
    }

    @Override
    public void bindContent() {
        updateDialog();
    }

    public void updateDialog() {
    }

    @Override
    public void hideAdView() {
        hideViews();
    }

    public void hideViews() {
        super.hideAdView();
    }

    /** Prepares the action button at the foot of the content: a click on it is a click on the ad. */
    public void initActionLayout() {
        prepareActionView();
    }
}
