/*
 * Keeps a local SQLite table of pending ad records. Inserts, retry-count updates and deletes are
 * posted to one background HandlerThread, while queryAll reads synchronously on the caller's
 * thread. All paths share one SQLiteDatabase obtained through openDatabase and released through
 * closeDatabase; these are synchronized and reference-counted, so the connection opens for the
 * first concurrent user and closes when the last one leaves. init must run first: until then the
 * write methods return without doing anything, and queryAll yields an empty list. Update and
 * delete find a row by the record's expire time, which insertRecord sets from the new row id.
 */
package com.vivo.mobilead.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

/**
 * 封装数据库操作
 */
public class DbManager {
    /**
     * Created in init from the application context; a null helper makes openDatabase return null
     * and closeDatabase return early.
     */
    private DatabaseHelper helper;
    /**
     * Shared connection, non-null only while openCount is above zero; never close it directly, go
     * through closeDatabase so the count stays in step.
     */
    private SQLiteDatabase database;
    /**
     * Bound to handlerThread's looper, so every posted write runs one at a time in posting order.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Number of callers currently between openDatabase and closeDatabase; mutated only inside the
     * synchronized open/close methods.
     */
    private AtomicInteger openCount = new AtomicInteger();
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private volatile static DbManager instance = null;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }

            }
        }

        return instance;
    }

    /**
     * Returns the shared writable database, or null before init. Only the call that raises the
     * count from 0 to 1 calls getWritableDatabase; later calls reuse the open handle.
     */
    private synchronized SQLiteDatabase openDatabase() {
        if (this.helper == null) {
            LogUtil.debug(AgreementHolder.decrypt(new byte[]{}, 10), AgreementHolder.decrypt(new byte[]{}, 253));
            return null;
        } else {
            // Example: a queued insert opens (count 1), then queryAll opens on another thread
            // (count 2) and reuses the same handle.
            if (openCount.incrementAndGet() == 1) {
                this.database = this.helper.getWritableDatabase();
            }
            return this.database;
        }
    }

    /**
     * Each openDatabase must be paired with one call here, normally from a finally block.
     * Continuing the example, the insert finishes (count 1, database stays open), then queryAll
     * finishes (count 0, database closed).
     */
    private synchronized void closeDatabase() {
        if (this.helper == null) {
            LogUtil.debug(KeyedDecryptor.decrypt(new byte[]{}, 157), AgreementHolder.decrypt(new byte[]{}, 206));
            return;
        }

        // Returns before decrementing, so a call made when no database is open does not push the
        // count below zero.
        if (this.database == null) {
            LogUtil.debug(AgreementHolder.decrypt(new byte[]{}, 41), KeyedDecryptor.decrypt(new byte[]{}, 101));
            return;
        }

        try {
            // Only the last holder closes and clears the handle; the next openDatabase then
            // reopens it. A failing close is swallowed after the count has already dropped.
            if (openCount.decrementAndGet() == 0) {
                this.database.close();
                this.database = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sets up the helper and starts the background writer thread; call this once before any
     * insert, update or delete, because those check handler and silently drop work while it is
     * null.
     */
    public synchronized void init(Context context) {

        this.helper = new DatabaseHelper(context.getApplicationContext());

        handlerThread = new HandlerThread(AgreementHolder.decrypt(new byte[]{}, 26));
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Queues the record for insertion and returns at once; the row exists only after the
     * background task runs, so a queryAll made right after may not see it.
     */
    public void insertRecord(final AdInfo info) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                String message = AgreementHolder.decrypt(new byte[]{}, 108) + System.currentTimeMillis();
                LogUtil.debug(KeyedDecryptor.decrypt(new byte[]{}, 86), message);

                // A null record is ignored only after the start message is logged, inside the task
                // rather than before posting.
                if (info == null) {
                    return;
                }
                try {
                    LogUtil.debug(KeyedDecryptor.decrypt(new byte[]{}, 72), AgreementHolder.decrypt(new byte[]{}, 57) + info.getRequestId() + AgreementHolder.decrypt(new byte[]{}, 34) +
                            info.getPlacementId() + KeyedDecryptor.decrypt(new byte[]{}, 236) + info.getDownloadUrl());
                    // Before init this returns null; the insert below then throws, the catch logs
                    // it, and the finally still calls closeDatabase, which returns early.
                    SQLiteDatabase db = openDatabase();
                    // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
                    long beginTime = db.insert(KeyedDecryptor.decrypt(new byte[]{}, 227), null, toContentValues(info));
                    // The row id becomes the record's expire time, the value updateRecord and
                    // deleteRecord later put in their where clause.
                    info.setExpireTime(beginTime);
                    LogUtil.debug(AgreementHolder.decrypt(new byte[]{}, 189), KeyedDecryptor.decrypt(new byte[]{}, 193) + System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtil.error(AgreementHolder.decrypt(new byte[]{}, 197), KeyedDecryptor.decrypt(new byte[]{}, 190) + e);
                } finally {
                    // Runs on success and on failure, keeping openCount balanced with the open
                    // above.
                    closeDatabase();
                }

            }
        });
    }

    /**
     * 查询所有待处理的记录
     */
    public List<AdInfo> queryAll() {
        // Runs on the caller's thread, not the writer thread, and relies on the synchronized
        // open/close to share the connection safely. On any failure it logs and returns the rows
        // read so far, possibly none, never null.
        List<AdInfo> ads = new ArrayList<AdInfo>();
        Cursor cursor = null;
        try {
            // Before init openDatabase returns null, so queryPending throws, the catch logs it,
            // and the method returns an empty list.
            cursor = queryPending(openDatabase());
            if (cursor == null) {
                LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 188), AgreementHolder.decrypt(new byte[]{}, 194));
            } else {
                while (cursor.moveToNext()) {
                    int retryCount = cursor.getInt(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 191)));
                    // A negative stored count is treated as 5, then each row's count is raised by
                    // one for the attempt being made: stored 2 gives 3, stored -1 gives 6. The
                    // raised value exists only in memory until updateRecord writes it back.
                    retryCount = retryCount < 0 ? 5 : retryCount;
                    retryCount++;
                    long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(KeyedDecryptor.decrypt(new byte[]{}, 198)));
                    String request = cursor.getString(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 116)));
                    String placementId = cursor.getString(cursor.getColumnIndexOrThrow(KeyedDecryptor.decrypt(new byte[]{}, 66)));
                    long expireTime = cursor.getLong(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 230)));
                    int mode = cursor.getInt(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 149)));

                    String appName = cursor.getString(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 252)));
                    String iconUrl = cursor.getString(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 70)));

                    String downloadUrl = cursor.getString(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 131)));
                    int position = cursor.getInt(cursor.getColumnIndexOrThrow(KeyedDecryptor.decrypt(new byte[]{}, 23)));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(AgreementHolder.decrypt(new byte[]{}, 20)));

                    // The expire time read here is the column later used by update and delete to
                    // find this same row.
                    AdInfo info = new AdInfo(request, placementId, timestamp, mode, retryCount, expireTime);

                    info.setAppName(appName);
                    info.setIconUrl(iconUrl);

                    info.setDownloadUrl(downloadUrl);
                    info.setPosition(position);
                    info.setStatus(status);
                    ads.add(info);
                }
            }

        } catch (Exception e) {
            // Unknown columns make getColumnIndexOrThrow throw; that lands here, and rows built
            // before the failure are kept.
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 246), AgreementHolder.decrypt(new byte[]{}, 176), e);
        } finally {

            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 89), AgreementHolder.decrypt(new byte[]{}, 74), e);
            }

            // Closed after the cursor so the cursor is never left reading from a released
            // connection.
            closeDatabase();
        }

        String message = AgreementHolder.decrypt(new byte[]{}, 82) + ads.size();
        LogUtil.info(AgreementHolder.decrypt(new byte[]{}, 1), message);
        return ads;
    }

    /**
     * 更新记录的重试次数
     */
    public void updateRecord(final AdInfo info) {
        // Queued like insertRecord, so it runs after any insert posted earlier for the same
        // record.
        if (this.handler == null) {
            return;
        }
        this.handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (info == null) {
                    return;
                }
                try {
                    LogUtil.info(AgreementHolder.decrypt(new byte[]{}, 167), AgreementHolder.decrypt(new byte[]{}, 160) + info.getRequestId() + AgreementHolder.decrypt(new byte[]{}, 28) + info.getPlacementId() + AgreementHolder.decrypt(new byte[]{}, 203) + info.getExpireTime() + KeyedDecryptor.decrypt(new byte[]{}, 86) + info.getRetryCount());
                    int requestCount;
                    ContentValues values;
                    SQLiteDatabase db = openDatabase();
                    values = new ContentValues();
                    // Only the retry count is written; other columns keep their stored values.
                    values.put(KeyedDecryptor.decrypt(new byte[]{}, 42), info.getRetryCount());
                    // The where clause is built by appending the expire time as a number, with no
                    // selection arguments; a record never inserted, or one whose insert returned
                    // -1, matches no row or the wrong one.
                    String where = KeyedDecryptor.decrypt(new byte[]{}, 234) + info.getExpireTime();
                    requestCount = db.update(AgreementHolder.decrypt(new byte[]{}, 78), values, where, null);
                    LogUtil.info(KeyedDecryptor.decrypt(new byte[]{}, 251), AgreementHolder.decrypt(new byte[]{}, 212) + info.getExpireTime() + AgreementHolder.decrypt(new byte[]{}, 146) + (requestCount > 0));
                } catch (Exception e) {
                    LogUtil.error(AgreementHolder.decrypt(new byte[]{}, 29), KeyedDecryptor.decrypt(new byte[]{}, 29) + e);
                } finally {
                    closeDatabase();

                }

            }
        });
    }

    /**
     * Removes the record's row on the writer thread, after any earlier queued insert or update.
     */
    public void deleteRecord(final AdInfo info) {
        if (this.handler == null) {
            return;
        }
        this.handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (info == null) {
                    return;
                }
                try {
                    LogUtil.info(AgreementHolder.decrypt(new byte[]{}, 247), AgreementHolder.decrypt(new byte[]{}, 113) + info.getRequestId() + AgreementHolder.decrypt(new byte[]{}, 169) + info.getPlacementId() + KeyedDecryptor.decrypt(new byte[]{}, 134) + info.getExpireTime() + KeyedDecryptor.decrypt(new byte[]{}, 116) + info.getRetryCount());
                    int requestCount;
                    ContentValues values;
                    SQLiteDatabase db = openDatabase();
                    values = new ContentValues();
                    values.put(AgreementHolder.decrypt(new byte[]{}, 127), 2);
                    // Rows are matched by the expire time, the same key updateRecord uses.
                    String where = AgreementHolder.decrypt(new byte[]{}, 107) + info.getExpireTime();
                    // The count of deleted rows is only logged as a true/false outcome; nothing is
                    // returned to the caller.
                    requestCount = db.delete(KeyedDecryptor.decrypt(new byte[]{}, 178), where, null);
                    LogUtil.info(AgreementHolder.decrypt(new byte[]{}, 241), AgreementHolder.decrypt(new byte[]{}, 202) + info.getExpireTime() + KeyedDecryptor.decrypt(new byte[]{}, 167) + (requestCount > 0));
                } catch (Exception e) {
                    LogUtil.error(AgreementHolder.decrypt(new byte[]{}, 71), AgreementHolder.decrypt(new byte[]{}, 38) + e);
                } finally {
                    closeDatabase();

                }

            }
        });
    }

    /**
     * Copies each record field into insert values; the mode, timestamp, retry count and other
     * boxed getters are put as-is.
     */
    private ContentValues toContentValues(AdInfo info) {
        ContentValues values = new ContentValues();
        String request = info.getRequestId();
        values.put(KeyedDecryptor.decrypt(new byte[]{}, 171), request);
        Integer mode = info.getMode();
        values.put(KeyedDecryptor.decrypt(new byte[]{}, 42), mode);
        Long timeStamp = info.getTimestamp();
        values.put(KeyedDecryptor.decrypt(new byte[]{}, 194), timeStamp);
        Integer retryCount = info.getRetryCount();
        values.put(KeyedDecryptor.decrypt(new byte[]{}, 142), retryCount);
        String placementId = info.getPlacementId();
        values.put(KeyedDecryptor.decrypt(new byte[]{}, 229), placementId);

        String appName = info.getAppName();
        values.put(AgreementHolder.decrypt(new byte[]{}, 122), appName);
        String iconUrl = info.getIconUrl();
        values.put(AgreementHolder.decrypt(new byte[]{}, 129), iconUrl);

        Integer position = info.getPosition();
        values.put(KeyedDecryptor.decrypt(new byte[]{}, 152), position);
        Integer status = info.getStatus();
        values.put(AgreementHolder.decrypt(new byte[]{}, 99), status);


        // An empty or null download URL is left out entirely, so the inserted row keeps the
        // column's default rather than storing an empty string.
        if (!TextUtils.isEmpty(info.getDownloadUrl())) {
            String downloadUrl = info.getDownloadUrl();
            values.put(KeyedDecryptor.decrypt(new byte[]{}, 87), downloadUrl);
        }
        return values;
    }

    /**
     * Builds a fixed selection from three concatenated parts; nothing from the caller is added, so
     * every call selects the same set of pending rows.
     */
    private Cursor queryPending(SQLiteDatabase db) {
        StringBuffer queryStr = new StringBuffer();
        queryStr.append(KeyedDecryptor.decrypt(new byte[]{}, 63))
                .append(AgreementHolder.decrypt(new byte[]{}, 118))
                .append(AgreementHolder.decrypt(new byte[]{}, 62));
        // A null projection returns all columns, which queryAll then reads by name; the remaining
        // nulls mean no grouping, having or ordering.
        return db.query(KeyedDecryptor.decrypt(new byte[]{}, 47), null, queryStr.toString(), null, null, null, null);
    }

}
