/*
 * Builds a full-screen banner ad whose app-info panel takes 70% of the longer screen side, at the
 * right edge in landscape or along the bottom in portrait. Each layout method computes that size,
 * creates and binds the panel, positions contentLayout against the panel's id and places the close
 * view. It then adds the action view 100 ms later. The click listeners handed to the panel pass
 * clicks to the shared eventListener with an area code.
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

import app.crypto.ByteStringDecrypter;
import app.crypto.KeyedDecryptor;

public class SuperBigBannerView extends BaseBannerView {

    @Override
    public void refreshDialogState() {
        // The panel's info is refreshed only while currentState is 1 and the panel exists.
        if (this.currentState == 1) {
            AppInfoView iView = this.dialogView;
            if (iView != null) {
                iView.refreshInfo();
            }
        }
    }

    @Override
    public void hideViews() {
        super.hideViews();
        // Unlike updateDialog, this checks for a missing panel, so it can run before a layout
        // method has created one.
        if (this.dialogView != null) {
            this.dialogView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDialog() {
        if (!this.isHorizontal) {
            this.dialogView.updateAdInfo(this.adModel);
        }
    }

    /**
     * Takes 70% of the larger of screen width and height, truncated to int. For a 1080 by 2400
     * screen that is 2400 * 0.7 = 1680 px, so the result follows the long side whatever the
     * orientation.
     */
    private int getSuperBiggerBannerMaxProportion() {
        return (int) (Math.max(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext())) * 0.7f);
    }

    final ADWidgetClickListener btnClickListener = new ADWidgetClickListener() {
        @Override
        public void onClick(View view, AdRequest adRequest) {
            if (eventListener == null || adModel == null || adRequest == null) {
                return;
            }

            // Area code 3 in horizontal mode and 0 otherwise, with the click coordinates reset to
            // 0,0.
            int area = isHorizontal ? 3 : 0;
            adRequest.setClickX(0.0).setClickY(0.0);
            eventListener.onAdClick(adRequest, area);
        }
    };

    final ADWidgetClickListener bgClickListener = new ADWidgetClickListener() {
        @Override
        public void onClick(View view, AdRequest adRequest) {
            // Background clicks also require canReportClick, and they are reported as area clicks
            // with code 4.
            if (eventListener == null || !canReportClick || adModel == null || adRequest == null) {
                return;
            }
            eventListener.onAreaClick(adRequest, 4);
        }
    };

    public SuperBigBannerView(Context context) {
        super(context);
    }

    private void initDialog() {
        dialogView = new AppInfoView(context);
        // The fixed DIALOG_ID lets the layout methods place contentLayout with LEFT_OF or ABOVE
        // rules against this panel.
        dialogView.setScene(isSpecialScene ? 3 : 1);
        dialogView.setId(DIALOG_ID);
        dialogView.setDialogListener(dialogListener);
        dialogView.setBtnClick(btnClickListener);
        dialogView.setBgClick(bgClickListener);
    }

    @Override
    public void initLandscapeBannerLayout() {
        int proportion = getSuperBiggerBannerMaxProportion();
        initDialog();
        // In landscape the computed proportion is the panel's width at the right edge. The content
        // sits to its left and gets whatever width remains.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(proportion,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(dialogView, dialogParams);
        dialogView.bindAdInfo(adModel, isVideo);
        // 内容区域
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.LEFT_OF, dialogView.getId());
        contentLayout.setLayoutParams(params);

        // 关闭按钮
        closeView.setStyle(ByteStringDecrypter.decryptToString(new byte[]{}, 117), KeyedDecryptor.decrypt(new byte[]{}, 236), KeyedDecryptor.decrypt(new byte[]{}, 84));
        closeView.setOffset(getContext(), DensityUtils.dp2px(getContext(), 20));
        closeView.bringToFront();
        closeView.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void initPortraitBannerLayout() {
        int proportion = getSuperBiggerBannerMaxProportion();
        initDialog();
        // In portrait the proportion becomes the panel's height at the bottom. The close view
        // offset is that same height minus 6.67 dp, so the offset grows with the panel height on
        // larger screens.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                proportion);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(dialogView, dialogParams);
        dialogView.bindAdInfo(adModel, isVideo);
        // 内容区域
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, dialogView.getId());
        contentLayout.setLayoutParams(params);

        // 关闭按钮
        closeView.setOffset(getContext(), proportion - DensityUtils.dp2px(getContext(), 6.67f));
        closeView.bringToFront();
        closeView.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void initView() {
        super.initView();
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Same deferred step as in the card banner. After 100 ms the action view is created, given a
     * new id, bottom-aligned when its params are RelativeLayout params, and added to
     * contentLayout. A null action view is skipped.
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

    @Override
    public void setData(AdModel adModel, BackUrlInfo backUrlInfo, String manufacturer, int adFrom, int videoDirection, boolean showCloseBtn) {
        super.setData(adModel, backUrlInfo, manufacturer, adFrom, videoDirection, showCloseBtn);
    }
}
