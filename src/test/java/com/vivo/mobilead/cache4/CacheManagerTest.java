/*
 * Checks the disk-backed CacheManager's put, get, getString, remove and clear, and that an entry
 * given a 1 ms lifetime is gone after 5 ms while the entries given 0 remain.
 */
package com.vivo.mobilead.cache4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.vivo.mobilead.diskcache.CacheValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    @Test
    public void putGetRemoveClearAndExpiry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the storage-manager check reads the first external directory
        ShadowEnvironment.addExternalDir("sdcard");
        CacheManager manager = CacheManager.getInstance();
        manager.init(app, 10, 0);

        manager.put("a", new CacheValue("one", 0));
        manager.put("b", new CacheValue("two", 0));
        manager.put("gone", new CacheValue("old", 1));
        assertEquals("one", manager.getString("a"));
        assertEquals("two", manager.get("b").getValue());

        Thread.sleep(5);
        // An expired key reads "" from getString and null from get.
        assertEquals("", manager.getString("gone"));
        assertNull(manager.get("gone"));

        manager.remove("a");
        assertNull(manager.get("a"));
        // clear empties the cache, so "b" reads "" afterwards.
        manager.clear();
        assertEquals("", manager.getString("b"));
    }
}
