package com.vivo.unionsdk.client;

import android.app.Activity;

import com.vivo.unionsdk.auth.CookieSyncer;
import com.vivo.unionsdk.utils.SafetyTask;

/** The degraded client's login: writes the account's cookies, then the worker opens the account page. */
class LoginRunnable extends SafetyTask {
    final VivoSdkImpl client;
    final Activity activity;

    LoginRunnable(VivoSdkImpl client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void doTask() {
        CookieSyncer.getInstance(activity).syncCookies(new LoginWorker(this));
    }
}
