package com.vivo.sdkplugin.account;

/** The account the plug-in hands to the game's SDK client. */
public interface PluginAccountInfo {
}
