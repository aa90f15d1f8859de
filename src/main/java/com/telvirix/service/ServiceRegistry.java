package com.telvirix.service;

import api.AnalyticsService;

import analytics.AnalyticsServiceImpl;

import android.support.util.mFSNf;
import android.util.SparseArray;

import java.util.HashMap;

import app.services.ComponentCache;

/**
 * Component cache that maps AnalyticsService to a SparseArray holding one AnalyticsServiceImpl at
 * key 0. The static block runs classes2Init0 before building the map. The native OoOoo is declared
 * to return a map of the same type.
 */
public final class ServiceRegistry implements ComponentCache {

    private static final HashMap<Class, SparseArray<Object>> bridges;
    static {
        mFSNf.classes2Init0(393);
        bridges = new HashMap<>();
        // Keyed by int, with one instance created during class initialization and stored at key 0.
        SparseArray<Object> obs1 = new SparseArray<Object>();
        obs1.put(0, new AnalyticsServiceImpl());
        bridges.put(AnalyticsService.class, obs1);
    }
    @Override
    public native HashMap<Class, SparseArray<Object>> OoOoo();
}
