/*
 * Under a class-wide lock, decides whether the stored token can be handed out. A missing token, or
 * one older than the expire interval, is replaced through ConfigLoader, which also fetches new
 * intervals in the background. A token older than the refresh interval is kept but re-stamped with
 * the current time. Otherwise the token is returned unchanged.
 */
package com.vivo.ad.cache2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class ConfigCache {
	/**
	 * 供外部使用
	 */
	public synchronized static String getConfig(Context context, SharedPreferences preferences) {
		CacheStore store = CacheStore.create(context, preferences);
		long currentTime = System.currentTimeMillis();
		String token = store.getToken();
		long lastTimestamp = store.getLastTimestamp();
		// Taking the absolute value keeps the age positive if the clock moved backwards. Dividing
		// by 1000 turns milliseconds into seconds. Example: 10,000,000 ms apart gives 10000 s,
		// which is under the 14400 s refresh default, so the token is returned as is.
		long diffSeconds = Math.abs(currentTime - lastTimestamp) / 1000;
		// token为空或者超过过期时间，重新发送异步请求
		if (TextUtils.isEmpty(token) || diffSeconds > store.getExpireInterval()) {
			// Returns at once with the new token. Any fetched intervals are stored later by the
			// background task.
			String newToken = ConfigLoader.requestAsync(context, store, currentTime);
			if (AdLog.enabled) {
				AdLog.logInfo(ByteStringDecrypter.decode(new byte[] {}, 178), ByteStringDecrypter.decode(new byte[] {}, 0) + newToken
				        + ByteStringDecrypter.decode(new byte[] {}, 21) + lastTimestamp + ByteStringDecrypter.decode(new byte[] {}, 102) + store.getExpireInterval());
			}
			return newToken;
		}

		// 超过刷新时间，更新时间戳并继续使用原token
		if (diffSeconds > store.getRefreshInterval()) {
			String existsToken = token;
			// Only the timestamp changes. The next expire check therefore counts from now rather
			// than from when the token was created.
			store.saveTimestamp(currentTime);
			if (AdLog.enabled) {
				AdLog.logInfo(ByteStringDecrypter.decode(new byte[] {}, 69), StringDecoder.decode(new byte[] {}, 109) + existsToken
				        + StringDecoder.decode(new byte[] {}, 243) + lastTimestamp + StringDecoder.decode(new byte[] {}, 35) + store.getRefreshInterval());
			}
			return existsToken;
		}

		String existsToken = token;
		if (AdLog.enabled) {
			AdLog.logInfo(StringDecoder.decode(new byte[] {}, 59), StringDecoder.decode(new byte[] {}, 243) + existsToken
			        + ByteStringDecrypter.decode(new byte[] {}, 49) + lastTimestamp + StringDecoder.decode(new byte[] {}, 125) + store.getRefreshInterval());
		}
		return existsToken;

	}
}
