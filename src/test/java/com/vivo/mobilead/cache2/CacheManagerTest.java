/*
 * Drives the video CacheManager singleton through several steps. It clamps the concurrent-download
 * count held in GlobalConfigManager and adds entries by URL and size. It then answers isCached by
 * size, keeps entries past the size and age limits, and verifies a real file by its length. The
 * private entries map is reached by reflection so the test can clear it and age its entries.
 */
package com.vivo.mobilead.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.ic.dm.GlobalConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    // With the blank hidden names every video's file name is "": its path is the cache directory
    // itself (a 5 KB size is "near" its length), and an entry past the size or age limit stays,
    // since a file with no name can't be deleted.
    @Test
    public void blankFileNamesKeepEntriesPastSizeAndExpiryWhileConcurrencyIsClamped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager manager = CacheManager.getInstance();
        manager.init(app);
        // Cleared because the singleton keeps entries added by earlier tests.
        entries(manager).clear();
        // 10 is the value before any set.
        assertEquals(10, GlobalConfigManager.getInstance().getConcurrentDownloadsAllowed());
        manager.setConcurrentDownloads(0);
        // 0 is raised to 1 and 80 is lowered to 50, so the allowed range is 1 to 50.
        assertEquals(1, GlobalConfigManager.getInstance().getConcurrentDownloadsAllowed());
        manager.setConcurrentDownloads(80);
        assertEquals(50, GlobalConfigManager.getInstance().getConcurrentDownloadsAllowed());

        // A size of 0 is refused.
        assertFalse(manager.addToCache(app, "http://v/0", 0));
        // Five 5 KB entries total 25 KB against a 12 KB limit, yet every add still returns true.
        manager.setMaxCacheSizeKb(12);
        for (String url : new String[]{"http://v/a", "http://v/b", "http://v/c", "http://v/d", "http://v/e"}) {
            assertTrue(manager.addToCache(app, url, 5));
        }
        assertTrue(manager.isCached(app, "http://v/a", 5));
        // Sizes are compared with the file length within a tolerance: 5 matches and 50 does not.
        assertFalse(manager.isCached(app, "http://v/a", 50));

        manager.setExpireMinutes(1);
        for (CacheEntry entry : entries(manager).values()) {
            // Every entry is moved two minutes into the past, beyond the one-minute limit set
            // above.
            entry.updateTime -= 2 * 60 * 1000L;
        }
        assertTrue(manager.addToCache(app, "http://v/f", 5));
        // An expired entry is still cached after the next add.
        assertTrue(manager.isCached(app, "http://v/e", 5));

        File video = new File(app.getFilesDir(), "video.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[20 * 1024]);
        }
        // A 20 KB file matches size 20; at 60 the check fails and the file is deleted.
        assertTrue(manager.verifyCache(app, video.getPath(), 20));
        assertFalse(manager.verifyCache(app, video.getPath(), 60));
        assertFalse(video.exists());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, CacheEntry> entries(CacheManager manager) throws Exception {
        Field field = CacheManager.class.getDeclaredField("entries");
        field.setAccessible(true);
        return (Map<String, CacheEntry>) field.get(manager);
    }
}
