/*
 * Implements DownloadListener for one BaseAdView and one TextView. Both are stored in final fields
 * at construction, so every progress, finish, failure and install callback works with the same
 * pair of views.
 */
package com.renbezo.core.nativead.banner;

import android.support.util.mFSNf;
import android.widget.TextView;

import com.renbezo.core.nativead.DownloadListener;

public class AppDownloadListener implements DownloadListener {
    static {
        mFSNf.classes2Init0(671);
    }

    public final TextView statusView;
    public final BaseAdView owner;

    public AppDownloadListener(BaseAdView baseAdView, TextView textView) {
        this.owner = baseAdView;
        this.statusView = textView;
    }

    @Override
    public native void downloadActive(int progress) ;

    @Override
    public native void appInstalled() ;

    @Override
    public native void downloadFinished() ;

    @Override
    public native void downloadFailed(int code, String message) ;
}
