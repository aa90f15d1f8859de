/*
 * Carries an integer code and a message string, given directly or read from two extras of a
 * broadcast intent.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.Intent;

import app.crypto.ByteStringDecrypter;

public class BroadcastEvent {
    int code;
    String message;

    public BroadcastEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BroadcastEvent(Intent intent) {
        if (intent != null) {
            // A null intent leaves the code at 0 and the message null; a missing int extra also
            // yields 0.
            this.code = intent.getIntExtra(ByteStringDecrypter.decryptToString(new byte[]{}, 111), 0);
            this.message = intent.getStringExtra(ByteStringDecrypter.decryptToString(new byte[]{}, 253));
        }
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

}
