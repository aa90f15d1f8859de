package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Keeps each account's cookies, encoded, in the app's private preferences, and the last account. */
public final class CookieEncryptUtil {
    private static final String PREFS = "unionsdk_cookies";
    private static final String LAST_ACCOUNT = "last_account";

    private CookieEncryptUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean encrypt(Context context, String accountId, String cookies) {
        String encoded = Base64.encodeToString(cookies.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return prefs(context).edit().putString(accountId, encoded).commit();
    }

    public static String decrypt(Context context, String accountId) {
        String encoded = prefs(context).getString(accountId, null);
        return encoded == null ? null : new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static void updateLastAccount(Context context, String accountId) {
        prefs(context).edit().putString(LAST_ACCOUNT, accountId).apply();
    }

    public static String getLastAccount(Context context) {
        return prefs(context).getString(LAST_ACCOUNT, null);
    }
}
