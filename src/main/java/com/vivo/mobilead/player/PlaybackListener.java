/*
 * Callbacks for a video's playback events; the template video view fires start, pause and resume
 * only when its playing state actually flips.
 */
package com.vivo.mobilead.player;

/** Playback events of an ad's video. */
public interface PlaybackListener {
    void onPrepared();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onProgress(long position, long duration);

    void onBuffer(int percent);

    void onCheckpoint();

    void onVideoCompletion();

    void onError(int code, int extra, String message);
}
