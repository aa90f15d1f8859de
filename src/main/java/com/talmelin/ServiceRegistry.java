/*
 * Implements ComponentCache over a static map from Class to a SparseArray of instances. At class
 * load, after calling mFSNf.classes2Init0(502), it seeds one PluginService at key 0 under
 * PluginLifecycle.class. OoOoo is native.
 */
package com.talmelin;

import lifecycle.PluginLifecycle;

import app.plugin.PluginService;
import app.services.ComponentCache;

import android.support.util.mFSNf;
import android.util.SparseArray;

import java.util.HashMap;

public final class ServiceRegistry implements ComponentCache {
    private static final HashMap<Class, SparseArray<Object>> componentCache;

    @Override
    public native HashMap<Class, SparseArray<Object>> OoOoo();

    static {
        mFSNf.classes2Init0(502);
        componentCache = new HashMap<>();
        SparseArray<Object> serviceWrappers = new SparseArray<>();
        serviceWrappers.put(0, new PluginService());
        componentCache.put(PluginLifecycle.class, serviceWrappers);
    }
}
