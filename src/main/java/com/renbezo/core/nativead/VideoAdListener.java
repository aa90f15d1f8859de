package com.renbezo.core.nativead;

/**
 * Callbacks for a video ad's load, error, start, pause, resume and completion, and for playback
 * progress as a position and a duration.
 */
public interface VideoAdListener {
    void onVideoLoad();

    void onVideoError(int code, String message);

    void onVideoAdContinuePlay();

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdComplete();

    void onProgressUpdate(long position, long duration);
}
