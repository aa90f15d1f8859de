/*
 * Receives androidx Lifecycle events and hands each Lifecycle.Event to native handling for one
 * AdSession; it only gets events after being added to a Lifecycle with addObserver.
 */
package app.bridge2;

import android.support.util.mFSNf;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class AdSessionLifecycleObserver implements LifecycleEventObserver {
    public final AdSession session;

    static {
        mFSNf.classesInit0(260);
    }

    public AdSessionLifecycleObserver(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public native void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event);
}
