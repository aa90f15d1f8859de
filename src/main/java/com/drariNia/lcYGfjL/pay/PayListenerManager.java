/*
 * Holds payment-related listeners: a list of progress callbacks and one single listener field. The
 * static instance field backs the natively implemented getInstance. The add and set methods are
 * also native and work on this shared state.
 */
package com.drariNia.lcYGfjL.pay;

import callbacks.ProgressCallback;

import android.support.util.mFSNf;

import java.util.concurrent.CopyOnWriteArrayList;

import ad.model.AdError2;

public class PayListenerManager {
    /**
     * A copy-on-write list iterates over a snapshot, so callbacks can be added while others are
     * being notified without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<ProgressCallback> listeners = new CopyOnWriteArrayList<>();
    public AdError2 listener;
    public static PayListenerManager instance;

    static {
        mFSNf.classes2Init0(74);
    }

    public static native PayListenerManager getInstance();
    public native void addListener(AdError2 listener);
    public native void setListener(AdError2 listener);

}
