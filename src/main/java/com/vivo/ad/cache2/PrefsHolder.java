/*
 * Lazily opens one private SharedPreferences file and shares it across the process, using
 * double-checked locking on a volatile field.
 */
package com.vivo.ad.cache2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;

import app.crypto.ByteStringDecrypter;

class PrefsHolder {
	private static volatile SharedPreferences prefs;

	@NonNull
	public static SharedPreferences getPreferences(Context context) {
		if (prefs == null) {
			synchronized (PrefsHolder.class) {
				if (prefs == null) {
					// Only the first caller's context opens the file; later contexts are ignored.
					prefs = context.getSharedPreferences(ByteStringDecrypter.decode(new byte[] {}, 210), Context.MODE_PRIVATE);
				}
			}
		}
		return prefs;
	}
}
