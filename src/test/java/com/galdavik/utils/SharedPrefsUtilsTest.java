/*
 * Exercises SharedPrefsUtils's typed storage on Robolectric's application context. Values of
 * several types are written, then read back with defaults whose type chooses what comes back.
 * Separately, remove, contains, clear and getAll are checked against the entries they leave
 * behind.
 */
package com.galdavik.utils;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefsUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesEachTypeAndReadsItBackByTheDefaultsType() {
        SharedPrefsUtils.put(context, "s", "text");
        SharedPrefsUtils.put(context, "i", 7);
        SharedPrefsUtils.put(context, "b", true);
        SharedPrefsUtils.put(context, "f", 1.5f);
        SharedPrefsUtils.put(context, "l", 5L);
        // A StringBuilder matches none of the other typed puts; the read below expects it back as
        // the String "other".
        SharedPrefsUtils.put(context, "o", new StringBuilder("other"));
        assertEquals("text", SharedPrefsUtils.get(context, "s", ""));
        assertEquals(7, SharedPrefsUtils.get(context, "i", 0));
        assertEquals(true, SharedPrefsUtils.get(context, "b", false));
        assertEquals(1.5f, SharedPrefsUtils.get(context, "f", 0f));
        assertEquals(5L, SharedPrefsUtils.get(context, "l", 0L));
        assertEquals("other", SharedPrefsUtils.get(context, "o", ""));
        // An absent key returns the given default unchanged, here 9L.
        assertEquals(9L, SharedPrefsUtils.get(context, "missing", 9L));
        // A default whose type matches no stored kind gives null, even though "s" holds a value.
        assertNull(SharedPrefsUtils.get(context, "s", new Object()));
        // Six keys were written (s, i, b, f, l, o); the reads, including the one for the missing
        // key, add none.
        assertEquals(6, SharedPrefsUtils.getAll(context).size());
    }

    @Test
    public void removeAndClearDropEntries() {
        SharedPrefsUtils.put(context, "a", 1);
        SharedPrefsUtils.put(context, "b", 2);
        // Removes only "a", so contains can tell the removed key from the one kept.
        SharedPrefsUtils.remove(context, "a");
        assertFalse(SharedPrefsUtils.contains(context, "a"));
        assertTrue(SharedPrefsUtils.contains(context, "b"));
        // Clear empties the whole store, which getAll then reports as an empty map.
        SharedPrefsUtils.clear(context);
        assertTrue(SharedPrefsUtils.getAll(context).isEmpty());
    }
}
