/*
 * Checks that DbManager's insert, update and delete calls, which run on its own handler thread,
 * finish without throwing when its database can't be opened, and that nothing is stored or found
 * afterwards.
 */
package com.vivo.mobilead.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {

    // The database name, table and columns are hidden strings, blank here: the database can't be
    // opened, so records are neither stored nor found, and no call throws.
    @Test
    public void blankHiddenSqlLeavesRecordsUnstoredAndQueryEmpty() throws Exception {
        DbManager manager = DbManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        AdInfo info = new AdInfo("request-1", "placement-1");
        info.setDownloadUrl("http://127.0.0.1/app.apk");

        // These calls only queue work on the manager's handler; drain waits until that work has
        // run.
        manager.insertRecord(info);
        manager.updateRecord(info);
        manager.deleteRecord(info);
        drain(manager);

        // -1 shows no insert filled in the expire time.
        assertEquals(-1, info.getExpireTime());
        assertTrue(manager.queryAll().isEmpty());
    }

    /**
     * Reads the private handler by reflection and posts a marker runnable; a handler runs its
     * messages in order, so the latch opens only after everything queued before it.
     */
    private static void drain(DbManager manager) throws Exception {
        Field field = DbManager.class.getDeclaredField("handler");
        field.setAccessible(true);
        final CountDownLatch done = new CountDownLatch(1);
        ((Handler) field.get(manager)).post(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
