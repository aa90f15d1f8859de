/*
 * Starts a plugin update request. When it yields a config and the device is on Wi-Fi, the config
 * goes to PluginInstaller for download and install. Off Wi-Fi the offered config is only logged
 * and dropped, and nothing here retries later.
 */
package com.vivo.unionsdk.update.check;

import android.content.Context;

import com.vivo.unionsdk.plugin.update.check.config.PluginConfig;
import com.vivo.unionsdk.plugin.install.PluginInstaller;
import com.vivo.unionsdk.plugin.install.UpdateRequest;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class UpdateChecker {
    /**
     * A public entry that skips the request and the Wi-Fi check and goes straight to the
     * installer.
     */
    public static void download(Context context, PluginConfig pluginConfig) {
        startDownload(context, pluginConfig);
    }

    public static void checkUpdate(final Context context) {
        UpdateRequest.requestUpdate(context, new UpdateRequest.Callback() {
            @Override
            public void onResult(PluginConfig pluginConfig) {
                // A null config is only logged, and no download starts.
                if (pluginConfig == null) {
                    LOG.d(StringDecoder.decryptToString(new byte[]{}, 154), ByteStringDecrypter.decryptToString(new byte[]{}, 82));
                    return;
                }
                String logText = StringDecoder.decryptToString(new byte[]{}, 50) + pluginConfig.packageName;
                LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 9), logText);
                // Wi-Fi is tested when the reply arrives, not when checkUpdate was called.
                if (NetworkUnit.isWifiConnected(context)) {
                    LOG.d(StringDecoder.decryptToString(new byte[]{}, 129), StringDecoder.decryptToString(new byte[]{}, 220));
                    UpdateChecker.download(context, pluginConfig);
                }
            }
        });
    }


    private static void startDownload(Context context, PluginConfig pluginConfig) {
        PluginInstaller.downloadAndInstall(context, pluginConfig);
    }
}
