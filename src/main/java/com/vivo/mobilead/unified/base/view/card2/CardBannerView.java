/*
 * Builds a full-screen banner ad with a card panel placed beside or below the content area, in one
 * of three layouts. Each layout method creates the panel through initDialog, adds it with a fixed
 * size and alignment, binds the ad to it, then positions contentLayout against the panel's id and
 * sets up the close view. The action view is added to contentLayout 100 ms later, on the view's
 * queue. The two click listeners are handed to the panel and pass clicks to the shared
 * eventListener with an area code.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

import app.crypto.KeyedDecryptor;

public class CardBannerView extends BaseBannerView {
    /**
     * Created by initDialog inside each init*Layout method. hideViews and updateDialog use it
     * without a null check, so one of those layout methods must have run first.
     */
    private CardDialogView cardDialogView;

    @Override
    public void refreshDialogState() {
        // The panel is refreshed only while currentState is 1, and only if it has been created.
        if (this.currentState == 1) {
            CardDialogView iView = this.cardDialogView;
            if (iView != null) {
                iView.refresh();
            }
        }
    }

    @Override
    public void hideViews() {
        super.hideViews();
        this.cardDialogView.setVisibility(View.GONE);
    }

    @Override
    public void updateDialog() {
        // In horizontal mode the panel does not get the new ad data; only the non-horizontal case
        // updates it.
        if (!this.isHorizontal) {
            this.cardDialogView.updateAd(this.adModel);
        }
    }

    final ADWidgetClickListener btnClickListener = new ADWidgetClickListener() {
        @Override
        public void onClick(View view, AdRequest adRequest) {
            if (eventListener == null || adModel == null || adRequest == null) {
                return;
            }

            // The area code sent with the click is 3 in horizontal mode and 0 otherwise. The click
            // coordinates are reset to 0,0 before reporting.
            int area = isHorizontal ? 3 : 0;
            adRequest.setClickX(0.0).setClickY(0.0);
            eventListener.onAdClick(adRequest, area);
        }
    };

    final ADWidgetClickListener bgClickListener = new ADWidgetClickListener() {
        @Override
        public void onClick(View view, AdRequest adRequest) {
            // Unlike the button listener, a background click is dropped when canReportClick is
            // false. It is reported as an area click with code 4, not as an ad click.
            if (eventListener == null || !canReportClick || adModel == null || adRequest == null) {
                return;
            }
            eventListener.onAreaClick(adRequest, 4);
        }
    };

    public CardBannerView(Context context) {
        super(context);
    }

    private void initDialog() {
        cardDialogView = new CardDialogView(context);
        // Scene is 3 for the special scene and 1 otherwise. The fixed DIALOG_ID must be set here,
        // because the layout methods add LEFT_OF or ABOVE rules against it.
        cardDialogView.setScene(isSpecialScene ? 3 : 1);
        cardDialogView.setId(DIALOG_ID);
        cardDialogView.setDialogListener(dialogListener);
        cardDialogView.setBtnClick(btnClickListener);
        cardDialogView.setBgClick(bgClickListener);
    }

    @Override
    public void initLandscapeLayout() {
        initDialog();
        // The panel takes a fixed 334 dp width at the right edge and the full height, and the
        // content area is then placed to its left.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 334),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(cardDialogView, dialogParams);
        cardDialogView.applyLandscapeLayout();
        cardDialogView.bindAd(adModel, isVideo);
        // 内容区域
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.LEFT_OF, cardDialogView.getId());
        contentLayout.setLayoutParams(params);

        // 关闭按钮
        closeView.setCloseTextColor(KeyedDecryptor.decrypt(new byte[]{}, 119));
        closeView.setOffset(getContext(), DensityUtils.dp2px(getContext(), 20));
        closeView.setMuteUi(muteUi);
        closeView.bringToFront();
        closeView.setRewardCloseBg(null);
        addActionViewDelayed();


    }

    @Override
    public void initPortraitLayout() {
        initDialog();
        // The panel takes the full width and a fixed 334 dp height at the bottom. The content area
        // is laid out above it, and the close view is offset by 350.3 dp.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 334));
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(cardDialogView, dialogParams);
        cardDialogView.applyPortraitLayout();
        cardDialogView.bindAd(adModel, isVideo);
        // 内容区域
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, cardDialogView.getId());
        contentLayout.setLayoutParams(params);

        // 关闭按钮
        closeView.setOffset(getContext(), DensityUtils.dp2px(getContext(), 350.3f));
        closeView.setMuteUi(muteUi);
        closeView.bringToFront();
        addActionViewDelayed();

    }

    @Override
    public void initCompactPortraitLayout() {
        initDialog();
        // Same as the portrait layout, but with a shorter 288 dp panel and a 449.3 dp close
        // offset.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 288));
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(cardDialogView, dialogParams);
        cardDialogView.applyCompactLayout();
        cardDialogView.bindAd(adModel, isVideo);
        // 内容区域
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, cardDialogView.getId());
        contentLayout.setLayoutParams(params);

        // 关闭按钮
        closeView.setOffset(getContext(), DensityUtils.dp2px(getContext(), 449.3f));
        closeView.setMuteUi(muteUi);
        closeView.bringToFront();

        addActionViewDelayed();
    }

    @Override
    public void setData(AdModel adModel, BackUrlInfo backUrlInfo, String manufacturer, int adFrom, int videoDirection, boolean showCloseBtn) {
        super.setData(adModel, backUrlInfo, manufacturer, adFrom, videoDirection, showCloseBtn);
    }

    @Override
    public void initView() {
        super.initView();
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void setReportExposeTime(long reportExposeTime) {
        super.setReportExposeTime(reportExposeTime);
    }

    /**
     * Defers creating the action view by 100 ms through postDelayed, so it runs after the calling
     * layout method has returned. If getActionView yields null, nothing is added. The view gets a
     * fresh id, and bottom alignment is added only when its existing params are RelativeLayout
     * params.
     */
    private void addActionViewDelayed() {
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                initActionLayout();
                actionView = getActionView();
                if (actionView != null) {
                    actionView.setId(ViewIdUtils.generateId());
                    if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    contentLayout.addView(actionView);
                }
            }
        }, 100);
    }

}
