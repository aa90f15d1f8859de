/*
 * Sends one request for a DeviceIdManager.Config: it refreshes the config's cached id and key from
 * its providers, then posts the id through HttpClient so that the config's response callback
 * handles the reply.
 */
package com.vivo.mobilead.antifraud.identity;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.identity.DeviceIdManager.Config;
import com.vivo.mobilead.antifraud.net.HttpClient;
import com.vivo.mobilead.antifraud.net.HttpConfig;
import com.vivo.mobilead.antifraud.task.Task;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

final class ConfigTask extends Task {
    private Config config;

    public ConfigTask(Config idConfig, boolean async, int type, boolean z2, long j, boolean z3) {
        super(async, type, false, 0L, false);
        this.config = idConfig;
    }


    @Override
    public final void run() {
        try {
            // A null provider keeps the value cached earlier, but the id starts null, so without a
            // ParamProvider the contains check throws and the catch below ends the run.
            if (Config.getCallback(this.config) != null) {
                Config.setCachedId(this.config, Config.getCallback(this.config).getParams());
            }
            if (Config.getTaskProvider(this.config) != null) {
                Config.setCachedKey(this.config, Config.getTaskProvider(this.config).getKey());
            }
            HttpConfig httpConfig = HttpConfig.create(Config.getCachedKey(this.config), VivoAntiFraud.option.getAppId(), VivoAntiFraud.option.getAppSecret());
            // The body is flagged as JSON only when the id contains the marker string.
            boolean json = Config.getCachedId(this.config).contains(StringDecoder.decode(new byte[]{}, 78));

            new HttpClient().withConfig(httpConfig).send(Config.getCachedId(this.config).getBytes(ByteStringDecrypter.decryptToString(new byte[]{}, 22)), json, null, this.config.responseCallback);
        } catch (Exception unused) {
        }

    }
}
