package com.vivo.sdkplugin.callback;

import com.vivo.unionsdk.open.VivoPayInfo;

/** Hears the order the client sends back for a pay request; null when it sent none. */
public interface PayListener {
    void onPayInfo(VivoPayInfo info);
}
