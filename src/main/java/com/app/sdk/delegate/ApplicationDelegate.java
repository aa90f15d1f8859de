package com.app.sdk.delegate;

import android.app.Application;
import android.content.Context;

/** Work an Application hands on at its start: attachBaseContext, onCreate, and its pay type. */
public abstract class ApplicationDelegate {

    public abstract void attachBaseContext(Application application, Context context);

    public abstract void onCreate(Application application);

    public abstract int getPayType();
}
