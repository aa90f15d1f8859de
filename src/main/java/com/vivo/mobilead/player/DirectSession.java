package com.vivo.mobilead.player;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;

/** Base of the ad's video views: builds its content on creation and shows a loading mark over it. */
public abstract class DirectSession extends RelativeLayout {
    protected View loadingView;

    public DirectSession(Context context) {
        super(context);
        initView();
    }

    /** Called by {@link #initView()} once the content is added: puts the loading mark on top. */
    protected void onViewInitialized() {
        this.loadingView = new ProgressBar(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.loadingView, params);
    }

    public abstract void initView();

    public abstract int getDuration();

    public abstract void setNeedLooper(boolean flag);

    public abstract void setAdData(AdModel adModel);

    public abstract int getCurrentPosition();

    public abstract int getLastCurrentPosition();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void setOnTouchListenerIntercept(boolean intercept);

    public abstract void setMediaCallback(Session mediaCallback);
}
