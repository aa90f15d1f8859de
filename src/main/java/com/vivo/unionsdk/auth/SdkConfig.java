/*
 * Holds the context, app id and config passed to init and decides whether the feature counts as
 * on. init must come before start, which passes those values to SdkClientManager, sets a forced-on
 * flag and reports a stats event. checkEnabled reads one of two stored flags depending on
 * isVivoMobile and passes the result through resolveEnabled, where the forced-on flag can override
 * it.
 */
package com.vivo.unionsdk.auth;

import android.content.Context;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class SdkConfig {
    private String appId;
    private Context appContext;
    private VivoConfigInfo configInfo;
    private boolean forcedOn = false;
    public static class InstanceHolder {
        public static SdkConfig instance = new SdkConfig();
    }

    public void init(Context context, String appId, VivoConfigInfo configInfo) {
        this.appContext = context.getApplicationContext();
        this.appId = appId;
        this.configInfo = configInfo;
    }

    private SdkConfig() {
    }

    public void start() {
        this.forcedOn = true;
        LOG.d(ByteStringDecrypter.decryptToString(new byte[0], 212), ByteStringDecrypter.decryptToString(new byte[0], 48));
        SdkClientManager.getInstance().init(this.appContext, this.appId, this.configInfo);
        HashMap<String, String> map = new HashMap();
        map.put(StringDecoder.decode(new byte[0], 215), ByteStringDecrypter.decryptToString(new byte[0], 254));
        StatsReporter.reportWithPackage(map, this.appContext, 1, this.appContext.getPackageName(), null);
    }

    public boolean resolveEnabled(boolean enabled) {
        // When isVivoMobile is true or the argument is true, the argument is returned; only a
        // false argument on other devices yields forcedOn. Example: on another device,
        // resolveEnabled(false) returns false before start and true after it.
        return (Helpers.isVivoMobile() || enabled) ? enabled : this.forcedOn;
    }

    public boolean checkEnabled(Context context, int loginType) {
        boolean explicitDisabled = false;
        if (Helpers.isVivoMobile()) {
            // The stored flags default to false, so a missing flag means not disabled here but
            // disabled in the branch below.
            if (PackageStore.getInstance(context).getBoolean(StringDecoder.decode(new byte[0], 167), false)) {
                explicitDisabled = true;
            }
        } else if (!PackageStore.getInstance(context).getBoolean(ByteStringDecrypter.decryptToString(new byte[0], 168), false)) {
            explicitDisabled = true;
        }
        LOG.d(StringDecoder.decode(new byte[0], 157), StringDecoder.decode(new byte[0], 139) + Helpers.isVivoMobile() + StringDecoder.decode(new byte[0], 87) + explicitDisabled);
        // Login type 2 always passes false, so it returns false when isVivoMobile is true and
        // forcedOn otherwise. Example: another device, flag missing, type 1 gives explicitDisabled
        // true and a true result.
        return getInstance().resolveEnabled(loginType == 2 ? false : explicitDisabled);
    }

    public static SdkConfig getInstance() {
        return InstanceHolder.instance;
    }
}
