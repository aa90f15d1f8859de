package com.vivo.mobilead.player;

/** A view that follows the playback of an ad's video. */
public interface Session {
    void onVideoPrepared();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoProgress(long position, long duration);

    void onVideoDuration(int duration);

    void onVideoCompletion();

    void onVideoStop();

    void onVideoError(int what, int extra, String message);
}
