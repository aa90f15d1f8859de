// Stand-in for the video ad player's view: the player is not part of this build, so playing only
// moves the view to its playing state and tells its listener that the video started.
package video;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoAdView extends FrameLayout {
    private VideoListener videoListener;
    private boolean playing;

    public VideoAdView(Context context) {
        super(context);
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    public void destroy() {
        playing = false;
        videoListener = null;
        removeAllViews();
    }
}
