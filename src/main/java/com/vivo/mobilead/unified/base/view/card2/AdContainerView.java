/*
 * Hosts an ad's app-info panel beside or below the base view's content area and wires its clicks
 * back to the ad listener. Each layout method first builds the AppInfoView via setupAdView, then
 * binds it to the ad, anchors contentContainer next to it and places the reward bar. The action
 * view is added to contentContainer 100 ms later. refreshTip and bindContent rely on appInfoView
 * having been created by one of the layout methods.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.ViewIdGenerator;
import com.vivo.mobilead.util.thread.SafeRunnable;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class AdContainerView extends AdBaseView {

    public AdContainerView(Context context) {
        super(context);
    }

    /**
     * Creates a fresh AppInfoView on every call, so each layout method gets a new instance. The
     * scene must be set here, before bindData, because bindData passes it to ViewBinder.
     */
    private void setupAdView() {
        this.appInfoView = new AppInfoView(this.context);
        this.appInfoView.setScene(this.isLargeScene ? 3 : 1);
        this.appInfoView.setId(APP_INFO_VIEW_ID);
        this.appInfoView.setDialogListener(this.dialogListener);
        this.appInfoView.setBtnClick(this.bgClickCallback);
        this.appInfoView.setBgClick(this.btnClickCallback);
    }

    @Override
    public void refreshTip() {
        // Shows the default tip only when viewState is 1 and the panel exists; any other state
        // leaves the tip unchanged.
        if (!(this.viewState != 1 || this.appInfoView == null)) {
            this.appInfoView.showDefaultTip();
        }
    }

    @Override
    public void hideAdView() {
        super.hideAdView();
        if (this.appInfoView != null) {
            this.appInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindContent() {
        // appInfoView is assigned in this class only by setupAdView, so a layout method must run
        // before this, or the call throws.
        if (!this.isCardStyle) {
            this.appInfoView.showMaterialTip(this.adModel);
        }
    }

    @Override
    public void layoutLandscape() {
        // The panel takes 70% of the screen width and sits at the right edge, e.g. a 2400 px wide
        // screen gives 1680 px.
        int w = (int) (ScreenUtils2.getScreenWidth() * 0.7f);
        setupAdView();
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(this.appInfoView, adLayoutParams);
        this.appInfoView.bindData(this.adModel, this.sourceId);
        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) this.contentContainer.getLayoutParams();
        // contentContainer fills the space left of the panel; this needs the panel's id from
        // setupAdView, or the rule has nothing to anchor to.
        containerLayoutParams.addRule(RelativeLayout.LEFT_OF, this.appInfoView.getId());
        this.contentContainer.setLayoutParams(containerLayoutParams);
        this.rewardBar.setTexts(StringDecoderA.decode(new byte[]{}, 55), StringDecoderA.decode(new byte[]{}, 114), ByteStringDecrypter.decryptToString(new byte[]{}, 17));
        this.rewardBar.setMargin(getContext(), DensityUtils.dp2px(getContext(), 20.0f));
        this.rewardBar.bringToFront();
        this.rewardBar.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void layoutPortrait() {
        // The panel takes 70% of the screen height and sits at the bottom, e.g. a 2000 px tall
        // screen gives 1400 px.
        int h = (int) (ScreenUtils2.getScreenHeight() * 0.7f);
        setupAdView();
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(this.appInfoView, adLayoutParams);
        this.appInfoView.bindData(this.adModel, this.sourceId);
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) this.contentContainer.getLayoutParams();
        containerParams.addRule(RelativeLayout.ABOVE, this.appInfoView.getId());
        this.contentContainer.setLayoutParams(containerParams);
        // Pushes the reward bar down to just above the panel's top edge: the panel height minus
        // 6.67 dp.
        this.rewardBar.setMargin(getContext(), h - DensityUtils.dp2px(getContext(), 6.67f));
        this.rewardBar.bringToFront();
        this.rewardBar.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void applyBackground() {
        super.applyBackground();
        setBackgroundColor(Color.WHITE);
    }

    private void addActionViewDelayed() {
        // Deferred by 100 ms and posted on this view's handler, so the action view is prepared
        // after the current layout pass has run.
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                AdContainerView.this.prepareActionView();
                AdContainerView.this.actionView = AdContainerView.this.getActionView();
                if (AdContainerView.this.actionView != null) {
                    // Gives the action view a fresh id before it is added to contentContainer.
                    AdContainerView.this.actionView.setId(ViewIdGenerator.generate());
                    // The bottom rule is added only when the existing params are RelativeLayout
                    // params; otherwise they are left as they are.
                    if (AdContainerView.this.actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) AdContainerView.this.actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    AdContainerView.this.contentContainer.addView(AdContainerView.this.actionView);
                }
            }
        }, 100);
    }

    final ADWidgetClickListener bgClickCallback = new ADWidgetClickListener() {
        @Override
        public void onClick(View view, AdRequest req) {
            // Fires only when listener, model and request all exist. The offsets are zeroed before
            // reporting, and the click is reported with 3 in card style, otherwise 0.
            if (!(AdContainerView.this.adListener == null || AdContainerView.this.adModel == null || req == null)) {
                req.setOffsetY(0.0d).setOffsetX(0.0d);
                AdContainerView.this.adListener.onButtonClick(req, AdContainerView.this.isCardStyle ? 3 : 0);
            }
        }
    };
    final ADWidgetClickListener btnClickCallback = new ADWidgetClickListener() {
        @Override
        public void onClick(View view, AdRequest req) {
            // Also requires btnClickable, so clicks made while it is false are dropped.
            if (AdContainerView.this.adListener != null && AdContainerView.this.btnClickable && AdContainerView.this.adModel != null && req != null) {
                AdContainerView.this.adListener.onAdClick(req, 4);
            }
        }
    };
}
