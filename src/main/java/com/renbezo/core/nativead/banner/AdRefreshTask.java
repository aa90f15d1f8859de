/*
 * Runnable tied to one AdContainerView, kept in a final field for its native run method.
 */
package com.renbezo.core.nativead.banner;

import android.support.util.mFSNf;

public class AdRefreshTask implements Runnable {
    static {
        mFSNf.classes2Init0(696);
    }

    public final AdContainerView container;

    @Override
    public native void run() ;

    public AdRefreshTask(AdContainerView adContainerView) {
        this.container = adContainerView;
    }
}
