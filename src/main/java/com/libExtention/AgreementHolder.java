package com.libExtention;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the user's answer on the agreement screen and tells the waiting caller. */
public final class AgreementHolder {

    /** Told when the user accepts or rejects the agreements. */
    public interface Callback {
        void onAccepted();

        void onRejected();
    }

    private static AgreementHolder instance;

    private SharedPreferences prefs;
    public Callback callback;

    public static synchronized AgreementHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AgreementHolder();
        }
        instance.prefs = context.getApplicationContext().getSharedPreferences("agreement", Context.MODE_PRIVATE);
        return instance;
    }

    public void accept() {
        prefs.edit().putBoolean("accepted", true).apply();
    }

    public void reject() {
        prefs.edit().putBoolean("accepted", false).apply();
    }
}
