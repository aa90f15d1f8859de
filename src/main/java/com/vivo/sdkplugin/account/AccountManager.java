/*
 * Keeps a process-wide registry of accounts in a lazily created singleton. One map links a package
 * name to a user id and a second links a user id to its AccountInfo, so lookups by package go
 * through both. init must supply a Context before register is called, because register compares
 * the given package with the application's own.
 */
package com.vivo.sdkplugin.account;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

public class AccountManager {
    private static AccountManager instance;
    private Context context;
    private String currentPackage;
    private HashMap<String, String> packageToAccountId = new HashMap<>();
    private HashMap<String, AccountInfo> accounts = new HashMap<>();

    private AccountManager() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first call takes effect; the application context is stored so the manager does
        // not hold on to a shorter-lived component.
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
    }

    public AccountInfo findAccountById(String userId) {
        return accounts.get(userId);
    }

    public void register(String packageName, AccountInfo userAccount, AccountInfo parentAccount) {
        // Dereferences context, so init must have run before any register call.
        String content = ByteStringDecrypter.decryptToString(new byte[]{}, 194) + packageName + KeyedDecryptor.decrypt(new byte[]{}, 125) + context.getPackageName();
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 224), content);
        // only accounts registered for this application's own package are kept
        if (context.getPackageName().equals(packageName)) {
            synchronized (accounts) {
                // An existing entry with the same user id is replaced.
                accounts.put(userAccount.getUserId(), userAccount);
                if (parentAccount != null) {
                    accounts.put(parentAccount.getUserId(), parentAccount);
                }
            }
        } else {
            return;
        }
        packageToAccountId.put(packageName, userAccount.getUserId());
    }

    public void unregister(String packageName, int flags) {
        // Only the package link is removed; the account objects stay in the accounts map and
        // remain visible to findAccountById. flags is not used.
        packageToAccountId.remove(packageName);
    }

    public AccountInfo findAccountByPackage(String packageName) {
        // Two-step lookup, package to user id and then user id to account; the result is null when
        // either step finds nothing.
        if (!TextUtils.isEmpty(packageName) && packageToAccountId.size() > 0) {
            String userId = packageToAccountId.get(packageName);
            if (TextUtils.isEmpty(userId)) {
                return null;
            }

            AccountInfo account = accounts.get(userId);
            return account;
        }

        return null;
    }

    /**
     * Stores the value later returned by getCurrentPackage.
     */
    public void setCurrentUid(String packageName) {
        this.currentPackage = packageName;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }
}
