/*
 * Shows one download-progress notification from a lazily created singleton. init must run first to
 * store the context and notification manager; until then showProgress returns without effect.
 * showProgress lets the first owner it sees hold the notification, creates the channel (API 26+)
 * and the builder once, reloads the large icon when the image URL changes, and posts the progress
 * under the fixed id 11. cancel removes that notification and clears the owner so another task can
 * take it.
 */
package com.vivo.mobilead.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobad.R;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.util.BitmapUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 用于显示下载通知栏
 */
public class DownloadNotifier {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile DownloadNotifier instance;
    private NotificationManager notificationManager;
    private Context context;
    private NotificationChannel channel;
    private Notification.Builder builder;
    /**
     * The empty string means no task holds the notification; showProgress sets it and cancel
     * resets it.
     */
    private String owner = "";
    private Bitmap largeIcon;
    /**
     * The last URL the icon was looked up for, so the bitmap lookup repeats only when a different
     * non-empty URL arrives.
     */
    private String imageUrl;

    private DownloadNotifier () {

    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two racing threads from each creating one.
     */
    public static DownloadNotifier getInstance () {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    public void init (Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[] {}, 89));
        this.context = context;
    }

    public void showProgress (float progress, String url, String owner) {
        if (notificationManager == null || context == null) {
            return;
        }
        // Example: after owner "A" posts progress, calls with owner "B" return here until cancel
        // resets the owner to the empty string.
        if (!TextUtils.isEmpty(this.owner) && !this.owner.equals(owner)) {
            // 多任务情况下,优先显示首个任务
            return;
        }
        this.owner = owner;
        int sdkVersion = Build.VERSION.SDK_INT;
        // The channel is built once and cached, since channel objects exist only from API 26 (O).
        if (sdkVersion >= Build.VERSION_CODES.O && channel == null) {
            channel = new NotificationChannel(ByteStringDecrypter.decryptToString(new byte[] {}, 182), ByteStringDecrypter.decryptToString(new byte[] {}, 112), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(StringDecoder.decode(new byte[] {}, 247));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // The builder is kept across calls, so later updates change only the title, progress and
        // possibly the icon.
        if (builder == null) {
            if (sdkVersion >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(context, ByteStringDecrypter.decryptToString(new byte[] {}, 65));
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(false)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.vivo_module_ad_download)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        if (!TextUtils.isEmpty(url) && !url.equals(imageUrl)) {
            imageUrl = url;
            largeIcon = AdManager.getInstance().getBitmap(imageUrl);
        }
        // This falls back to the cache lookup and then to a bitmap loaded through the context, and
        // only this path puts the icon on the builder.
        if (largeIcon == null) {
            largeIcon = AdManager.getInstance().getBitmap(imageUrl);
            if (largeIcon == null) {
                largeIcon = BitmapUtils.loadBitmap(context, ByteStringDecrypter.decryptToString(new byte[] {}, 105));
            }
            builder.setLargeIcon(largeIcon);
        }
        if (builder != null && notificationManager != null) {
            // Progress is truncated to an int: 42.7 shows 42 in the title and fills the bar to 42
            // of 100.
            builder.setContentTitle(ByteStringDecrypter.decryptToString(new byte[] {}, 210) + (int) progress + StringDecoder.decode(new byte[] {}, 31));
            builder.setProgress(100, (int) progress, false);
            // The fixed id 11 makes each call replace the same notification and lets cancel remove
            // it.
            notificationManager.notify(11, builder.build());
        }
    }

    public void cancel () {
        if (notificationManager != null) {
            notificationManager.cancel(11);
        }
        owner = "";
    }
}
