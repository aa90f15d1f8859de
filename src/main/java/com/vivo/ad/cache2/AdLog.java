/*
 * Writes info and error entries to the Android log only while the static enabled flag is set,
 * prefixing each tag with a decoded string.
 */
package com.vivo.ad.cache2;

import android.util.Log;

import app.crypto.ByteStringDecrypter;

class AdLog {
	static boolean enabled;

	public static void logInfo(String tag, String msg) {
		if (enabled) {
			Log.i(ByteStringDecrypter.decode(new byte[] {}, 249) + tag, msg);
		}
	}

	public static void logError(String tag, String msg, Throwable throwable) {

		if (enabled) {
			Log.e(ByteStringDecrypter.decode(new byte[] {}, 215) + tag, msg, throwable);
		}
	}
}
