package com.vivounion.ic.channelreader;

import android.content.Context;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

/**
 * Stand-in for the channel library's reader that asks the app store: there is no store here, so it
 * reads the package's own APK on a worker thread and answers with its channel, "" when none.
 */
public final class NetChannelReader {
    private NetChannelReader() {
    }

    public static void getChannelInfo(final Context context, final String packageName, final ChannelInfoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String channel = "";
                try {
                    File apk = new File(context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
                    ChannalInfo info = ChannelReaderUtil.readChannel(apk, packageName);
                    if (info.isRight()) {
                        channel = info.getChannel();
                    }
                } catch (Exception e) {
                    channel = "";
                }
                callback.onReadResult(channel);
            }
        }).start();
    }
}
