// Stand-in for the KS ad SDK's load manager: the ad service is not part of this build, so every
// feed request is answered with no ad.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (listener != null) {
            listener.onFeedAdLoad(new ArrayList<KsFeedAd>());
        }
    }
}
