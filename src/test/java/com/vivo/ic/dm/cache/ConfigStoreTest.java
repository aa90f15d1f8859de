/*
 * Checks that ConfigStore returns the default before init and for missing keys, and after init
 * returns the value stored in its preferences.
 */
package com.vivo.ic.dm.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {

    /** The preferences file name is a blank hidden string, so values are read from the preferences named "". */
    @Test
    public void valueReadFromPreferencesNamedByBlankHiddenStringElseDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // Before init, the singleton answers with the default.
        ConfigStore store = ConfigStore.getInstance();
        assertEquals("def", store.getValue("host", "def"));

        app.getSharedPreferences("", 0).edit().putString("host", "probe.test").commit();
        // init runs after the write, so the store sees the stored host.
        store.init(app);
        assertEquals("probe.test", store.getValue("host", "def"));
        assertEquals("def", store.getValue("missing", "def"));
    }
}
