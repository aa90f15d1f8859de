/*
 * Creates a random token, saves it with its timestamp, and queues a content-provider query on a
 * single background thread. The query sends the token in a Bundle and reads a JSON string from the
 * reply. It then stores any positive refresh and expire intervals found there. Failures are logged
 * rather than thrown.
 */
package com.vivo.ad.cache2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
	/**
	 * Created lazily by requestAsync. Core size 0, at most 1 thread and an unbounded queue mean
	 * queued fetches run one at a time, in order, and the idle thread ends after 3 seconds.
	 */
	private static ExecutorService executor;

	/**
	 * 直接访问内容提供器获取配置
	 */
	public static void fetchConfig(Context context, String token, CacheStore store) {
		queryConfig(context, token, store);
	}

	private static void queryConfig(Context context, String token, CacheStore store) {
		// Set as soon as the reply has non-empty content, even if parsing it then fails. The
		// finally block logs only when no content arrived or an exception came first.
		boolean foundConfig = false;
		try {
			Uri uri = Uri.parse(ByteStringDecrypter.decode(new byte[] {}, 175));
			Bundle in = new Bundle();
			in.putString(ByteStringDecrypter.decode(new byte[] {}, 95), token);
			// Passes a method name, a null string argument and the token Bundle. A null reply
			// leaves foundConfig false.
			Bundle out = context.getContentResolver().call(uri, StringDecoder.decode(new byte[] {}, 216), null, in);
			if (out != null) {
				String content = out.getString(StringDecoder.decode(new byte[] {}, 195));
				AdLog.logInfo(StringDecoder.decode(new byte[] {}, 219), ByteStringDecrypter.decode(new byte[] {}, 248) + content);
				if (!TextUtils.isEmpty(content)) {
					foundConfig = true;
					// 解析对应内容
					try {
						JSONObject jsonObj = new JSONObject(content);
						int code = jsonObj.optInt(ByteStringDecrypter.decode(new byte[] {}, 63));
						String desc = jsonObj.optString(StringDecoder.decode(new byte[] {}, 166));
						// The -1 default covers a missing or non-numeric field. saveDurations
						// skips non-positive values, so stored intervals stay intact.
						long refreshInterval = jsonObj.optLong(ByteStringDecrypter.decode(new byte[] {}, 181), -1);
						long expireInterval = jsonObj.optLong(ByteStringDecrypter.decode(new byte[] {}, 161), -1);
						store.saveDurations(refreshInterval, expireInterval);
						AdLog.logInfo(ByteStringDecrypter.decode(new byte[] {}, 175), ByteStringDecrypter.decode(new byte[] {}, 239) + code
						        + ByteStringDecrypter.decode(new byte[] {}, 121) + desc + StringDecoder.decode(new byte[] {}, 254) + refreshInterval + StringDecoder.decode(new byte[] {}, 165)
						        + expireInterval);
					} catch (JSONException e) {
						AdLog.logError(ByteStringDecrypter.decode(new byte[] {}, 83), StringDecoder.decode(new byte[] {}, 24), e);
					}
				}
			}
		} catch (Exception e) {
			AdLog.logError(StringDecoder.decode(new byte[] {}, 233), ByteStringDecrypter.decode(new byte[] {}, 80), e);
		} finally {
			if (!foundConfig) {
				AdLog.logInfo(ByteStringDecrypter.decode(new byte[] {}, 75), StringDecoder.decode(new byte[] {}, 109));
			}
		}
	}

	/**
	 * 生成新token并异步从内容提供器获取配置
	 */
	public static String requestAsync(final Context context, final CacheStore store, long timestamp) {
		Random random = new Random();
		// The token is a decimal string. Math.abs leaves Integer.MIN_VALUE negative, so that
		// single value yields a token with a minus sign.
		String token = Integer.toString(Math.abs(random.nextInt()));
		// Saved before the fetch is queued, so this caller and later getConfig calls see the new
		// token whether or not the fetch succeeds.
		store.saveToken(token, timestamp);
		if (executor == null) {
			executor = new ThreadPoolExecutor(0, 1, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		}
		executor.submit(new Runnable() {

			@Override
			public void run() {
				fetchConfig(context, token, store);
			}
		});
		return token;
	}
}
