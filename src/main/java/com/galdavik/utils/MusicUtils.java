/*
 * Controls background music through AgreementHolder, gated by a remote config value and by
 * booleans persisted in MmkvStore. initMusic checks the config first; 2.5 s later it starts
 * playback and stores a boolean, but only if a named asset exists. onPause and onResume read
 * stored booleans before pausing or resuming. openMusicSw flips the paused state on the UI thread
 * and stores the new state. Playback calls reach AgreementHolder through the top activity, or
 * through the context AdManager holds.
 */
package com.galdavik.utils;

import app.secure.MainHandler;
import app.secure.MmkvStore;
import app.sdk.AdManager;
import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;
import app.ui.overlay.OverlayHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;

public class MusicUtils {

    private static final String KEY_PLAY_MUSIC = StringDecoder.decode(new byte[]{}, 135);
    private static final String KEY_OPEN_MUSIC = StringDecoder.decode(new byte[]{}, 159);
    private static final String MUSIC_FILE_NAME = ByteStringDecrypter.decryptToString(new byte[]{}, 159);
    /**
     * Makes only the first onResume call wait 10 seconds; nothing shown resets it, so later calls
     * in the same process resume at once.
     */
    private static boolean isfirst = true;

    private static boolean checkIfBgmExists(Context context) {
        boolean exist = false;
        AssetManager manager = context.getAssets();
        try {
            // list("") lists the top-level asset directory; the loop stops at the first exact
            // match, and an IOException leaves the result false.
            for (String name : manager.list("")) {
                if (name.equals(StringDecoder.decode(new byte[]{}, 73))) {
                    exist = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return exist;
    }

    public static void initMusic() {
        if (!openBgMusic()) {
            return;
        }
        // The context is fetched inside run, so it reflects AdManager's state when the task fires
        // 2500 ms later, not when initMusic was called.
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = AdManager.getInstance().getContext();
                if (checkIfBgmExists(context)) {
                    AgreementHolder.getInstance(context).playBackgroundMusic(
                            StringDecoder.decode(new byte[]{}, 74), true);
                    // The boolean is written only after playback was started, so a missing asset
                    // leaves it unset.
                    MmkvStore.putBoolean(ByteStringDecrypter.decryptToString(new byte[]{}, 231), true);
                }

            }
        }, 2500);
    }

    public static void onPause() {
        // A missing key reads as false, so nothing is paused until a true value has been stored.
        if (MmkvStore.getBoolean(ByteStringDecrypter.decryptToString(new byte[]{}, 136), false)) {
            AgreementHolder.getInstance(AdManager.getInstance().getTopActivity()).pauseBackgroundMusic();
        }
    }

    public static void onResume() {
        if (isfirst) {
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MmkvStore.getBoolean(StringDecoder.decode(new byte[]{}, 30), false)) {
                        AgreementHolder.getInstance(AdManager.getInstance().getTopActivity()).resumeBackgroundMusic();
                    }
                }
            }, 10000);
            // Cleared right after scheduling, so a second onResume inside the 10 s window takes
            // the immediate branch and may resume before the delayed task also runs.
            isfirst = false;
        } else {
            if (MmkvStore.getBoolean(StringDecoder.decode(new byte[]{}, 237), false)) {
                AgreementHolder.getInstance(AdManager.getInstance().getTopActivity()).resumeBackgroundMusic();
            }
        }
    }

    public static boolean openBgMusic() {
        String config = OverlayHelper.getInstance().getConfig(ByteStringDecrypter.decryptToString(new byte[]{}, 111));
        // A null or empty config disables music; otherwise the value must match the decoded
        // string, ignoring case.
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        return config.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 167));
    }

    public interface MusicCallback {
        void onMusic(boolean isPaused);
    }

    /**
     * The top activity must be non-null, because runOnUiThread is called on it directly. On the UI
     * thread the paused state is flipped. If paused, the callback gets true, playback resumes and
     * true is stored. Otherwise the callback gets false, playback pauses and false is stored. The
     * callback runs before the state change.
     */
    public static void openMusicSw(MusicCallback callback) {
        Activity activity = AdManager.getInstance().getTopActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AgreementHolder.getInstance(activity).ismIsPaused()) {
                    callback.onMusic(true);
                    AgreementHolder.getInstance(activity).resumeBackgroundMusic();
                    MmkvStore.putBoolean(ByteStringDecrypter.decryptToString(new byte[]{}, 72),
                            true);
                } else {
                    callback.onMusic(false);
                    AgreementHolder.getInstance(activity).pauseBackgroundMusic();
                    MmkvStore.putBoolean(ByteStringDecrypter.decryptToString(new byte[]{}, 190), false);
                }
            }
        });
    }
}
