package com.telvirix.registry;

import api.BridgeService;

import impl.BridgeServiceImpl;

import android.support.util.mFSNf;
import android.util.SparseArray;

import java.util.HashMap;

import app.services.ComponentCache;

/**
 * Component cache that maps an interface class to a SparseArray of instances, here BridgeService
 * to one BridgeServiceImpl at key 0. The static block runs classes2Init0 first and then builds the
 * map. OoOoo is native.
 */
public final class BridgeRegistry implements ComponentCache {

    private static final HashMap<Class, SparseArray<Object>> bridges;
    static {
        mFSNf.classes2Init0(280);
        bridges = new HashMap<>();
        // Keyed by int, so more implementations of the same interface could sit at other keys.
        SparseArray<Object> obs1 = new SparseArray<Object>();
        obs1.put(0, new BridgeServiceImpl());
        bridges.put(BridgeService.class, obs1);
    }
    @Override
    public native HashMap<Class, SparseArray<Object>> OoOoo();
}
