/*
 * Stores and restores cookie strings per account. encryptCookie encrypts a cookie string under the
 * account's effective id through CookieEncryptUtil and records that id as the last account.
 * syncCookies resolves a user id, decrypts the stored string for it, splits it into name/value
 * pairs and writes each into the WebView CookieManager for one domain before flushing. Every
 * method relies on the static application context that getInstance(Context) sets, so that call has
 * to come first.
 */
package com.vivo.unionsdk.auth;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.utils.CookieEncryptUtil;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class CookieSyncer {
    /**
     * Shared by every caller and replaced on each getInstance(Context) call; null until the first
     * such call.
     */
    private static Context appContext;

    public static final class InstanceHolder {
        public static final CookieSyncer getInstance() {
            return instance;
        }

        private static final CookieSyncer instance = new CookieSyncer();
    }

    public static CookieSyncer getInstance(Context context) {
        appContext = context.getApplicationContext();
        return InstanceHolder.getInstance();
    }

    private CookieSyncer() {
    }

    /**
     * Splits on one decoded separator into pairs, then each pair on another; a pair is kept only
     * when it yields exactly two parts. Names are trimmed but values are not, and a repeated name
     * keeps its last value. Because split drops trailing empty strings, a pair with nothing after
     * its separator gives one part and is skipped. Null or empty input returns an empty map.
     */
    private static Map<String, String> parseCookieString(String cookieString) {
        Map<String, String> cookieMap = new HashMap();
        if (TextUtils.isEmpty(cookieString)) {
            return cookieMap;
        }
        for (String cookiePair : cookieString.split(StringDecoder.decode(new byte[0], 120))) {
            if (!TextUtils.isEmpty(cookiePair)) {
                String[] parts = cookiePair.split(StringDecoder.decode(new byte[0], 34));
                if (parts.length == 2) {
                    cookieMap.put(parts[0].trim(), parts[1]);
                }
            }
        }
        return cookieMap;
    }

    /**
     * Returns false for a null account, an empty id or cookie, or a thrown exception; the last
     * account is still recorded when encrypt returns false without throwing.
     */
    public boolean encryptCookie(AccountInfo account, String cookieValue) {
        boolean result = false;
        String accountId = account != null ? account.getEffectiveId() : null;
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(cookieValue)) {
            try {
                boolean encrypted = CookieEncryptUtil.encrypt(appContext, accountId, cookieValue);
                CookieEncryptUtil.updateLastAccount(appContext, accountId);
                result = encrypted;
            } catch (Exception e) {
                LOG.i(StringDecoder.decode(new byte[0], 171), ByteStringDecrypter.decryptToString(new byte[0], 26) + e.toString());
            }
        }
        return result;
    }

    public void syncCookies(SyncCallback callback) {
        if (callback != null) {
            String query = ByteStringDecrypter.decryptToString(new byte[0], 78);
            String userId = null;
            AccountInfo account = CookieHelper.parseAppInfo(query);
            if (account != null) {
                userId = account.getEffectiveId();
                // The fallback to the stored last account happens only when an account was parsed
                // but its id is empty; with no account, userId stays null.
                if (TextUtils.isEmpty(userId)) {
                    userId = CookieEncryptUtil.getLastAccount(appContext);
                    String request = StringDecoder.decode(new byte[0], 36) + userId;
                    LOG.i(ByteStringDecrypter.decryptToString(new byte[0], 90), request);
                    AccountManager.getInstance().requestAuth(userId);
                }
            }
            if (TextUtils.isEmpty(userId)) {
                LOG.i(StringDecoder.decode(new byte[0], 239), ByteStringDecrypter.decryptToString(new byte[0], 247));
                // With no user id the callback still completes, just without setting cookies, so
                // callers always get exactly one onComplete.
                callback.onComplete();
                return;
            }
            try {
                String cookieData = CookieEncryptUtil.decrypt(appContext, userId);
                if (!TextUtils.isEmpty(cookieData)) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    String domain = StringDecoder.decode(new byte[0], 37);
                    for (Map.Entry<String, String> entry : parseCookieString(cookieData).entrySet()) {
                        // Each cookie is rebuilt as name, decoded separator, value and set for the
                        // single domain decoded above.
                        CookieManager.getInstance().setCookie(domain, ((String) entry.getKey()) + StringDecoder.decode(new byte[0], 200) + ((String) entry.getValue()));
                    }
                    // Flushes so the cookies are persisted before the callback runs.
                    CookieManager.getInstance().flush();
                }
            } catch (Exception e) {
                LOG.e(ByteStringDecrypter.decryptToString(new byte[0], 124), ByteStringDecrypter.decryptToString(new byte[0], 85) + e.toString());
            } finally {
                // In a finally block so decryption or parse failures still complete the callback.
                callback.onComplete();
            }
        }
    }

    public String getLastAccount() {
        return CookieEncryptUtil.getLastAccount(appContext);
    }
}
