/*
 * Defines the contract a reward video activity drives: it binds an ad with loadAd, passes in its
 * media and reward listeners, toggles mute, pauses and resumes playback, shows the close tip and
 * finally destroys the view. This class has no behaviour of its own; every step is left to
 * subclasses.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/** The view of a reward video ad, as its activity drives it. */
public abstract class BaseAdView extends FrameLayout {

    /**
     * With only the context constructor, the view is built in code; inflating it from XML would
     * need the AttributeSet constructor.
     */
    public BaseAdView(Context context) {
        super(context);
    }

    public abstract void loadAd(AdModel model, BackUrlInfo backUrlInfo, String sourceAppend, int slotType, int orientation,
                                boolean muted);

    public abstract void setMute(boolean muted);

    public abstract void pauseVideo();

    public abstract void resumeVideo();

    public abstract void showCloseTip2();

    public abstract void destroy();

    public abstract void setMediaListener(MediaListener mediaListener);

    public abstract void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener);
}
