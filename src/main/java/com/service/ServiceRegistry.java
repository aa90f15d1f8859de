/*
 * Holds a static map from service interface to implementations keyed by int, filled once at class
 * load after mFSNf.classes2Init0(571) runs; BasicService maps index 0 to a ServiceImpl2. OoOoo is
 * native.
 */
package com.service;

import api.BasicService;

import impl.ServiceImpl2;

import android.support.util.mFSNf;
import android.util.SparseArray;

import java.util.HashMap;

import app.services.ComponentCache;

public final class ServiceRegistry implements ComponentCache {

    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        mFSNf.classes2Init0(571);
        serviceMap = new HashMap<>();
        SparseArray<Object> implementations = new SparseArray<>();
        implementations.put(0, new ServiceImpl2());
        serviceMap.put(BasicService.class, implementations);
    }

    @Override
    public native HashMap<Class, SparseArray<Object>> OoOoo();
}
