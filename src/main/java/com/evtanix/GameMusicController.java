/*
 * Ties background music to the activity lifecycle. init runs its setup once per instance, and is
 * skipped in processes whose lowercased name contains a decoded marker. Setup shows the floating
 * menu, initializes music, then registers lifecycle callbacks on the AdManager application. On
 * pause and resume, music is paused or resumed only when MusicUtils.openBgMusic() is true and
 * isGameActivity matches the activity.
 */
package com.evtanix;

import app.config2.SettingsStore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdavik.utils.MusicUtils;
import com.galdavik.utils.FloatMenu;
import com.process.ProcessInfo;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

import app.ui.overlay.OverlayHelper;

import app.secure.NativeLog;

import app.sdk.AdManager;

public class GameMusicController {

    private static String TAG = ByteStringDecrypter.decryptToString(new byte[]{}, 96);

    /**
     * Looks up a configured class name in SettingsStore under a key taken from OverlayHelper, logs
     * key, value and current activity, then compares.
     */
    private boolean isGameActivity(Activity activity) {
        String tag = OverlayHelper.title().language();
        String packageName = SettingsStore.settings().getValue(tag);
        String currentActivity = activity.getClass().getName();
        NativeLog.log(TAG,
                ByteStringDecrypter.decryptToString(new byte[]{}, 230)
                        + tag
                        + ByteStringDecrypter.decryptToString(new byte[]{}, 152)
                        + packageName
                        + ByteStringDecrypter.decryptToString(new byte[]{}, 243)
                        + currentActivity);
        // Exact, case-sensitive match on the fully qualified class name, so subclasses or other
        // activities never count.
        return packageName.equals(currentActivity);
    }

    private void registerLife() {
        // Registered on the application, so every activity reports here; only pause and resume
        // act, the other five callbacks are empty.
        AdManager.getInstance().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                NativeLog.log(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 188));
                // Both conditions must hold; with the music switch off, no activity check is made.
                if (MusicUtils.openBgMusic()) {
                    if (isGameActivity(activity)) {
                        MusicUtils.onPause();
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                NativeLog.log(TAG, StringDecoderA.decode(new byte[]{}, 244));
                if (MusicUtils.openBgMusic()) {
                    if (isGameActivity(activity)) {
                        MusicUtils.onResume();
                    }
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }


            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Per-instance guard, set only after the process check passes, so a skipped process leaves it
     * false and a later call repeats the check.
     */
    private boolean isInit = false;

    public void init(Context context) {
        if (isInit) {
            return;
        }
        NativeLog.log(TAG, StringDecoderA.decode(new byte[]{}, 98) + context);
        String processName = ProcessInfo.getProcessName();
        // Only the process name is lowercased; the marker is compared as decoded.
        if (processName.toLowerCase().contains(
                StringDecoderA.decode(new byte[]{}, 81))) {
            NativeLog.log(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 0));
            return;
        }
        isInit = true;

        // initMusic runs before the callbacks are registered, so pause and resume never reach
        // MusicUtils before music setup.
        FloatMenu.showFloat();
        MusicUtils.initMusic();
        registerLife();
    }
}
