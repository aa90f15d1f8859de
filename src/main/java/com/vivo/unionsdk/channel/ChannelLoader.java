/*
 * Reads the channel number embedded in the app's own installed APK and hands it to a
 * ChannelInfoCallback. queryChannel wraps the work in a ChannelReadTask and passes it to
 * ThreadUtils. The task locates the APK through PackageManager, picks a reader by the mode that
 * ChannelReaderUtil reports, and reports either the channel or an empty string.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;

import com.vivo.unionsdk.auth.SdkInitializer;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivounion.ic.channelreader.ChannelReaderUtil;
import com.vivounion.ic.channelreader.V1ChannelReader;
import com.vivounion.ic.channelreader.V2ChannelReader;
import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class ChannelLoader {

    public static class ChannelReadTask extends SafetyTask {

        private final Context context;
        private final String packageName;
        private final ChannelInfoCallback callback;

        public ChannelReadTask(Context context, String packageName, ChannelInfoCallback callback) {
            this.context = context;
            this.packageName = packageName;
            this.callback = callback;
        }

        @Override
        public void doTask() {
            // Without a callback there is nobody to report to, so the APK is not read at all.
            if (callback == null) {
                return;
            }
            try {
                File apkFile = new File(context.getPackageManager()
                        .getApplicationInfo(packageName, 0)
                        .sourceDir);
                // The generic reader's result is kept only when the mode is neither 1 nor 2;
                // otherwise the version-specific reader's result replaces it.
                int mode = ChannelReaderUtil.getMode(apkFile, packageName);
                ChannalInfo mChannalInfo = ChannelReaderUtil.readChannel(apkFile, packageName);
                if (mode == 1) {
                    mChannalInfo = V1ChannelReader.readChannel(apkFile, packageName);
                } else if (mode == 2) {
                    mChannalInfo = V2ChannelReader.readChannl(apkFile, packageName);
                }
                // A bad read is reported as an empty string only once the SDK is initialized.
                // Before that, the else branch still passes on whatever getChannel returns.
                if (!mChannalInfo.isRight() && SdkInitializer.getInstance().isInitialized()) {
                    if (mChannalInfo.mException != null) {
                        LOG.i(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 57), mChannalInfo.mException);
                    } else {
                        LOG.i(ByteStringDecrypter.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 17));
                    }
                    callback.onReadResult("");
                } else {
                    String channelNo = mChannalInfo.getChannel();
                    LOG.i(ByteStringDecrypter.decode(new byte[]{}, 44), ByteStringDecrypter.decode(new byte[]{}, 195) + channelNo);
                    callback.onReadResult(channelNo);
                }
            } catch (Exception e) {
                // Any failure, such as the package not being found or the APK being unreadable,
                // also yields an empty string, so a non-null callback is called on every path.
                LOG.e(ByteStringDecrypter.decode(new byte[]{}, 223), ByteStringDecrypter.decode(new byte[]{}, 20), e);
                callback.onReadResult("");
            }
        }
    }

    /**
     * The app's own package name is used. doTask invokes the callback directly, so it runs on
     * whichever thread ThreadUtils executes the task on.
     */
    public static void queryChannel(Context context, ChannelInfoCallback callback) {
        ThreadUtils.runOnWorkerThread(new ChannelReadTask(context, context.getPackageName(), callback));
    }
}
