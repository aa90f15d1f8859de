/*
 * Wraps one SharedPreferences instance to read and write a token, the time it was last stamped,
 * and the refresh and expire intervals. Each interval falls back to its default until a value is
 * stored. Every write goes through apply, so it is queued for disk without blocking the caller.
 */
package com.vivo.ad.cache2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

import app.crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

class CacheStore {
	// 过期时间
	private static final long DEFAULT_EXPIRE_INTERVAL = 8 * 60 * 60;

	// 刷新时间
	private static final long DEFAULT_REFRESH_INTERVAL = 4 * 60 * 60;

	@NonNull
	private SharedPreferences preferences;

	private CacheStore(@NonNull SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * With no preferences passed in, this falls back to the process-wide instance from
	 * PrefsHolder, so the field is never null.
	 */
	public static CacheStore create(Context context, @Nullable SharedPreferences preferences) {
		if (preferences == null) {
			preferences = PrefsHolder.getPreferences(context);
		}

		return new CacheStore(preferences);
	}

	@Nullable
	public String getToken() {
		return getPrefs().getString(ByteStringDecrypter.decode(new byte[] {}, 101), null);
	}

	public long getLastTimestamp() {
		// Returns 0 when nothing is stored. The age measured from then is huge, which forces the
		// expire branch.
		return getPrefs().getLong(StringDecoder.decode(new byte[] {}, 15), 0);
	}

	public long getExpireInterval() {
		return getPrefs().getLong(StringDecoder.decode(new byte[] {}, 135), DEFAULT_EXPIRE_INTERVAL);
	}

	public long getRefreshInterval() {
		return getPrefs().getLong(ByteStringDecrypter.decode(new byte[] {}, 155), DEFAULT_REFRESH_INTERVAL);
	}

	public void saveToken(String token, long timestamp) {
		getPrefs().edit().putString(StringDecoder.decode(new byte[] {}, 122), token).putLong(ByteStringDecrypter.decode(new byte[] {}, 28), timestamp).apply();
	}

	public void saveDurations(long refreshIteveral, long expireInterval) {
		// The loader passes -1 for a missing interval. Only positive values are written, so
		// earlier stored values or the defaults survive.
		if (refreshIteveral <= 0 && expireInterval <= 0) {
			return;
		}
		SharedPreferences.Editor editor = getPrefs().edit();
		if (refreshIteveral > 0) {
			editor.putLong(ByteStringDecrypter.decode(new byte[] {}, 115), refreshIteveral);
		}
		if (expireInterval > 0) {
			editor.putLong(ByteStringDecrypter.decode(new byte[] {}, 76), expireInterval);
		}
		editor.apply();
	}

	public void saveTimestamp(long timestamp) {
		getPrefs().edit().putLong(ByteStringDecrypter.decode(new byte[] {}, 21), timestamp).apply();
	}

	private SharedPreferences getPrefs() {
		return preferences;
	}

}
