/*
 * Checks four registry classes by reflection. In each class, the first declared field of type
 * HashMap is read as a static map from an interface to a SparseArray. The map must hold exactly
 * one entry, and the element under key 0 must be an instance of that interface.
 */
package com.telvirix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The registries' getter is native, so the test reads the map their static blocks build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceRegistryTest {

    @SuppressWarnings("unchecked")
    private static void assertEachImplementsItsKey(Class<?> registry) throws Exception {
        // Only the first field of type HashMap counts, because the return below ends the scan. A
        // class with no such field fails with AssertionError.
        for (Field field : registry.getDeclaredFields()) {
            if (field.getType() == HashMap.class) {
                field.setAccessible(true);
                // Passing null works only for a static field; an instance field would throw here.
                Map<Class<?>, SparseArray<Object>> map = (Map<Class<?>, SparseArray<Object>>) field.get(null);
                assertEquals(1, map.size());
                for (Map.Entry<Class<?>, SparseArray<Object>> entry : map.entrySet()) {
                    // get(0) looks up key 0, not position 0. An absent key gives null, and
                    // isInstance(null) is false, so the assertion fails.
                    assertTrue(entry.getKey().isInstance(entry.getValue().get(0)));
                }
                return;
            }
        }
        throw new AssertionError("no registry map in " + registry);
    }

    @Test
    public void eachRegistryHoldsAnImplementationOfTheInterfaceItIsFiledUnder() throws Exception {
        assertEachImplementsItsKey(ServiceRegistry.class);
        assertEachImplementsItsKey(com.service.ServiceRegistry.class);
        assertEachImplementsItsKey(com.talmelin.ServiceRegistry.class);
        assertEachImplementsItsKey(com.telvirix.registry.BridgeRegistry.class);
    }
}
