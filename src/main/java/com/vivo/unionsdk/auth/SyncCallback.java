package com.vivo.unionsdk.auth;

/** Told when the account's cookies have been written for the web view (or there were none). */
public interface SyncCallback {
    void onComplete();
}
