/*
 * Keeps one MediaPlayer at a time for the whole process. playBackgroundMusic releases any earlier
 * player, opens the asset, prepares it synchronously and starts it. On an I/O or state failure the
 * player is released and set to null, so pause and resume do nothing until a later play succeeds.
 * pause sets the paused flag even when nothing is playing, and resume clears it, so resume
 * restarts only a player that was paused through this class.
 */
package com.galdavik.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/** Plays the game's background music from an asset file, and pauses and resumes it. */
public final class AgreementHolder {

    private static AgreementHolder instance;

    private final Context context;
    private MediaPlayer player;
    private boolean mIsPaused;

    private AgreementHolder(Context context) {
        // Holds the application context so the singleton does not keep an activity alive after it
        // ends.
        this.context = context.getApplicationContext();
    }

    public static synchronized AgreementHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AgreementHolder(context);
        }
        return instance;
    }

    public void playBackgroundMusic(String asset, boolean loop) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try (AssetFileDescriptor fd = context.getAssets().openFd(asset)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(loop);
            player.prepare();
            player.start();
            mIsPaused = false;
        } catch (IOException | IllegalStateException e) {
            player.release();
            player = null;
        }
    }

    public void pauseBackgroundMusic() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        mIsPaused = true;
    }

    public void resumeBackgroundMusic() {
        if (player != null && mIsPaused) {
            player.start();
        }
        mIsPaused = false;
    }

    public boolean ismIsPaused() {
        return mIsPaused;
    }
}
