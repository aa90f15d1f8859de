/*
 * Gates debug output on the static isDebug flag. While it is set, log sends the message's string
 * form to LogUtils.logDebug under a decoded tag, with a decoded fallback for null.
 */
package com.vivo.mobilead.log;

import app.log.LogUtils;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public final class DebugLog { 
    private static boolean isDebug = false;

    public static void log(Object msg) {
        if (!isDebug) {
            return;
        }
        
        if (msg == null) {
        	msg = ByteStringDecrypter.decryptToString(new byte[]{}, 247);
        }
        
        String message = msg.toString();
        LogUtils.logDebug(StringDecoderA.decode(new byte[]{}, 161), message);
    }
}
