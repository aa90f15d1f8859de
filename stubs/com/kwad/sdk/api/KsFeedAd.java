// Stand-in for the KS ad SDK's feed ad: the ad's view, its video settings and the listener of its
// clicks, shows and dislikes.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    View getFeedView(Context context);

    void setVideoPlayConfig(KsAdVideoPlayConfig config);

    void setAdInteractionListener(AdInteractionListener listener);
}
