// Stand-in for the video ad player's callback (the player is not part of this build).
package video;

import app.ad.util.ErrorInfo;

public interface VideoListener {
    void onVideoInit(VideoAdView view);

    void onVideoLoading(VideoAdView view);

    void onVideoCached(VideoAdView view);

    void onVideoReady(VideoAdView view, long duration);

    void onVideoPageOpen(VideoAdView view);

    void onVideoPageClose(VideoAdView view);

    void onVideoStart(VideoAdView view);

    void onVideoPause(VideoAdView view);

    void onVideoError(VideoAdView view, ErrorInfo errorInfo);

    void onVideoComplete(VideoAdView view);
}
