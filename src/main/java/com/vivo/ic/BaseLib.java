package com.vivo.ic;

import android.content.Context;

/** Holds the application context and the name the library runs under. */
public class BaseLib {
    private static Context context;
    private static String name;

    public static void init(Context appContext, String libName) {
        context = appContext == null ? null : appContext.getApplicationContext();
        name = libName;
    }

    public static Context getContext() {
        return context;
    }

    public static String getName() {
        return name;
    }
}
