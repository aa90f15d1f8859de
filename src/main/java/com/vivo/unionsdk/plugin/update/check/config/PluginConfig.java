package com.vivo.unionsdk.plugin.update.check.config;

import com.vivo.unionsdk.request.ResponseData;

/** The plug-in the update server offers: whether it may be used, its package, version, download address and checksum. */
public class PluginConfig extends ResponseData {
    public boolean enabled;
    public String packageName;
    public int versionCode;
    public String downloadUrl;
    public String checksum;
}
