package com.vivo.unionsdk.ui;

import android.app.Activity;

import java.util.Map;

/** A page of the SDK shown in an activity: it gets the activity's lifecycle and its parameters. */
public class BaseUiHandler {
    protected Activity activity;
    protected Map<String, String> params;

    public BaseUiHandler(Activity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params;
    }

    /** The kind of page; 0 for a plain one. */
    protected android.view.Window getWindow() {
        return activity.getWindow();
    }

    public int getType() {
        return 0;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** True when the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void finish() {
        activity.finish();
    }
}
