/*
 * Holds a template video node's settings and play state and reports state changes to a
 * PlaybackListener. start, pause and resume flip a playing flag and notify only when it changes,
 * so repeated calls fire once; onStart, stop and showError change it silently. stop saves the
 * position that reload later restores.
 */
package com.vivo.mobilead.unified.base.render.view;

import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.player.PlaybackListener;

/**
 * The video node of a reward template. The template engine that renders it and its player are not
 * part of this project: the node keeps the video's settings and play state and reports that state
 * to its {@link PlaybackListener}.
 */
public class VideoView extends ViewBase {
    private PlaybackListener playbackListener;
    private String cover;
    private String videoId;
    private String adId;
    private String materialId;
    private boolean autoPlay;
    private boolean muted;
    private boolean controlsVisible = true;
    private boolean showProgress;
    private boolean playing;
    private int position;
    private int lastPosition;
    private int duration;
    private long playedDuration;

    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean muted) {
        this.muted = muted;
    }

    public void setControlsVisible(boolean visible) {
        this.controlsVisible = visible;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void start() {
        if (!playing) {
            playing = true;
            if (playbackListener != null) {
                playbackListener.onVideoStart();
            }
        }
    }

    /**
     * Marks playing without notifying, for playback begun elsewhere; a following start then fires
     * nothing.
     */
    public void onStart() {
        playing = true;
    }

    public void pause() {
        if (playing) {
            playing = false;
            if (playbackListener != null) {
                playbackListener.onVideoPause();
            }
        }
    }

    public void resume() {
        if (!playing) {
            playing = true;
            if (playbackListener != null) {
                playbackListener.onVideoResume();
            }
        }
    }

    public void stop() {
        playing = false;
        lastPosition = position;
    }

    /** Starts over from the last position, as after a network break. */
    public void reload() {
        // Example: at position 12000, stop, then seekTo(0), then reload puts the position back at
        // 12000.
        position = lastPosition;
    }

    public void seekTo(long position) {
        // The long is narrowed to int to match the int that getCurrentPosition returns.
        this.position = (int) position;
    }

    /**
     * Stops without any listener event and removes the node from layout.
     */
    public void showError() {
        playing = false;
        setVisibility(GONE);
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public long getPlayedDuration() {
        return playedDuration;
    }
}
