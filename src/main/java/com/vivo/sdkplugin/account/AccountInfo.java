/*
 * Adds a logged-in flag and a login type to the base account data, and round-trips both through a
 * string map. toMap writes the flag, the login type when set, then the base fields; fromMap builds
 * a fresh instance the same way. getEffectiveId picks the id to use for the account, and toString
 * exposes fields only in debug builds.
 */
package com.vivo.sdkplugin.account;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

public class AccountInfo extends AccountBase implements PluginAccountInfo {
    protected boolean loggedIn = false;
    private String loginType;

    public boolean hasParentPackage() {
        return !TextUtils.isEmpty(parentPackage);
    }

    public void setLoggedIn(boolean isLogin) {
        loggedIn = isLogin;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public Map<String, String> toMap() {
        Map<String, String> dataMap = new HashMap<>();
        // The local shadows the field; the flag is always written, as "1" for logged in and "0"
        // otherwise, even when every other field is empty.
        String loggedIn = String.valueOf(this.loggedIn ? 1 : 0);
        dataMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 150), loggedIn);
        if (!TextUtils.isEmpty(loginType)) {
            dataMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 40), loginType);
        }
        writeToMap(dataMap);

        return dataMap;
    }

    public static AccountInfo fromMap(Map<String, String> dataMap) {
        if (dataMap != null && dataMap.size() > 0) {
            AccountInfo info = new AccountInfo();
            String valueJ;
            String valueB = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 28));
            if (!TextUtils.isEmpty(valueB)) {
                // Only the exact string "1" counts as logged in; any other non-empty value sets
                // false, and a missing value leaves the default false.
                info.setLoggedIn(String.valueOf(1).equals(valueB));
            }

            valueJ = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 248));
            if (!TextUtils.isEmpty(valueJ)) {
                info.setLoginType(valueJ);
            }

            AccountBase.readFromMap(dataMap, info);

            return info;
        } else {
            // A null or empty map logs an error and falls through to return null instead of an
            // empty account.
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 96), KeyedDecryptor.decrypt(new byte[]{}, 55));
        }

        return null;
    }

    public String getEffectiveId() {
        // A set parent id takes precedence over the account's own user id.
        if (!TextUtils.isEmpty(parentPackage)) {
            return parentPackage;
        } else {
            return userId;
        }
    }

    @Override
    public String toString() {
        // Field values appear only when LOG.DEBUG is set; otherwise the default Object.toString is
        // used.
        if (LOG.DEBUG) {
            return ByteStringDecrypter.decryptToString(new byte[]{}, 1) + userId + ByteStringDecrypter.decryptToString(new byte[]{}, 255) + parentPackage + KeyedDecryptor.decrypt(new byte[]{}, 241) + source +
                    KeyedDecryptor.decrypt(new byte[]{}, 53) + loggedIn + ByteStringDecrypter.decryptToString(new byte[]{}, 65) + avatarUrl + ByteStringDecrypter.decryptToString(new byte[]{}, 145);
        }
        return super.toString();
    }
}
