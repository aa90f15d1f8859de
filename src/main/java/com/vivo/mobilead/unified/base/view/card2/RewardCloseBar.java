package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The bar over a reward ad's content: the reward countdown text, its close text and the mute switch,
 * set at an offset from the top of the ad.
 */
public class RewardCloseBar extends RelativeLayout {
    private final TextView countdownView;
    private final TextView closeView;
    private final View muteView;

    public RewardCloseBar(Context context) {
        super(context);
        countdownView = new TextView(context);
        closeView = new TextView(context);
        muteView = new View(context);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(countdownView, left);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        closeView.setGravity(Gravity.CENTER);
        addView(closeView, right);
        addView(muteView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The countdown text, the close text and the text shown once the reward is earned. */
    public void setTexts(String countdown, String close, String rewarded) {
        countdownView.setText(countdown);
        closeView.setText(close);
        closeView.setContentDescription(rewarded);
    }

    public void setStyle(String countdown, String close, String rewarded) {
        setTexts(countdown, close, rewarded);
    }

    /** Places the bar this many pixels from the top of its parent. */
    public void setMargin(Context context, int top) {
        RelativeLayout.LayoutParams params = getLayoutParams() instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) getLayoutParams() : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        setLayoutParams(params);
    }

    public void setOffset(Context context, int top) {
        setMargin(context, top);
    }

    public void setCloseTextColor(String color) {
        closeView.setTextColor(Color.parseColor(color));
    }

    public void setMuteUi(boolean shown) {
        muteView.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setRewardCloseBg(Drawable background) {
        closeView.setBackground(background);
    }

    public void setRewardText(String text) {
        countdownView.setText(text);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    /** Shows the reward text beside the close text. */
    public void showDefaultState() {
        countdownView.setVisibility(VISIBLE);
    }

    /** Leaves only the close text. */
    public void showAlternateState() {
        countdownView.setVisibility(GONE);
    }
}
