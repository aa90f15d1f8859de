/*
 * Loads and then refreshes the `ParamReplacer` parameters the first time a connectivity broadcast
 * arrives while a network is present. The flag belongs to the receiver instance: once it is set,
 * later broadcasts are only logged. A network type of 0 leaves the flag unset, so the next
 * broadcast tries again.
 */
package com.vivo.mobilead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkUtils;

import app.crypto.StringDecoderA;
import crypto.StringDeobfuscater;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private boolean bOnReceived = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.i(StringDecoderA.decode(new byte[]{}, 34), StringDecoderA.decode(new byte[]{}, 140));

        if (bOnReceived) {
            LogUtil.e(StringDecoderA.decode(new byte[]{}, 143), StringDeobfuscater.decryptToString(new byte[]{}, 23));
            return;
        }

        // The network is read through the `AdManager` context, not the context the broadcast
        // supplies.
        int networkType = NetworkUtils.getNetworkType(AdManager.getInstance().getContext());
        if (networkType != 0) {
            LogUtil.i(StringDeobfuscater.decryptToString(new byte[]{}, 56), StringDecoderA.decode(new byte[]{}, 149));

            // The flag is set before the parameter calls, so if they throw, this receiver never
            // retries.
            bOnReceived = true;
            ParamReplacer.getInstance().loadParams();
            ParamReplacer.getInstance().refreshParams();
        }
    }
}
