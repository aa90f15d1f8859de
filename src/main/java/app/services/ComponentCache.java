package app.services;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * A registry of components: each interface class maps to its implementations by index.
 */
public interface ComponentCache {
    HashMap<Class, SparseArray<Object>> OoOoo();
}
