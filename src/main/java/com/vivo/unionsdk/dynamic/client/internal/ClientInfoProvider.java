package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;

import com.vivo.unionsdk.update.PluginManager;
import com.vivo.unionsdk.update.UpdateInfo;
import com.vivo.unionsdk.utils.Helpers;

/** What the SDK knows of the client it runs in: whether it is a plug-in loaded at run time, and its version. */
public class ClientInfoProvider {
    private static final ClientInfoProvider INSTANCE = new ClientInfoProvider();

    public static ClientInfoProvider getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Helpers.isDynamicEnv();
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    /** The installed plug-in's version; 0 when none is installed. */
    public int getVersion() {
        Context context = Helpers.getAppContext();
        UpdateInfo info = context == null ? null : PluginManager.getInstance(context).getUpdateInfo();
        return info == null ? 0 : info.versionCode;
    }
}
