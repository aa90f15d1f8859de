/*
 * Fetches identifier strings from a ProviderHelper store on a background HandlerThread, caches
 * them in static fields, and counts successes and failures per request type. A fetch method posts
 * a what=11 message and blocks on the shared lock for up to two seconds. The handler queries the
 * store by type, caches the result, reports it to a counter and notifies the lock. Content
 * observers re-post the same requests when their URIs change, which refreshes the caches without
 * blocking anyone. A scheduled task writes the counts to the store every ten minutes and resets
 * them, and init builds nothing unless a reflective readiness check passes.
 */
package com.vivo.mobilead.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class StatsCollector {
    /**
     * Holds the type 0 query result; the handler overwrites it even with null, so a failed query
     * clears an earlier value.
     */
    private static String idCache;
    private static volatile ProviderHelper store;
    private static HandlerThread workerThread;
    private static Handler handler;
    /**
     * Shared monitor: requestAndWait waits on it and the worker handler notifies it once per
     * handled message.
     */
    private static Object lock = new Object();
    /**
     * One success/failure pair per request type, raised by recordResult: a non-null value counts
     * as a success and null as a failure. The upload task sums all twelve, writes them and zeroes
     * them.
     */
    private static int type0Success = 0;
    private static int type0Failure = 0;
    private static int type8Success = 0;
    private static int type8Failure = 0;
    private static int type1Success = 0;
    private static int type1Failure = 0;
    private static int type9Success = 0;
    private static int type9Failure = 0;
    private static int type2Success = 0;
    private static int type2Failure = 0;
    private static int type10Success = 0;
    private static int type10Failure = 0;
    /**
     * Volatile so double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile StatsCollector instance = null;
    /**
     * Set to true by the first successful readiness check and never cleared; while it is false,
     * every isReady call repeats the check.
     */
    private static boolean supported = false;
    private static String nameCache = null;
    private static String tokenCache = null;
    private static String pathCache = null;
    /**
     * At most one observer per type, registered lazily after the first cache miss and not
     * unregistered anywhere in this class.
     */
    private static StatsObserver providerObserver = null;
    private static StatsObserver settingsObserver = null;
    private static StatsObserver globalObserver = null;
    /**
     * The first context stored by getInstance, as its application context when there is one; later
     * contexts are ignored.
     */
    private static Context appContext = null;

    /**
     * Order matters: the handler thread must exist before any request is sent, and store must be
     * set before the handler runs its first query.
     */
    private StatsCollector() {
        initWorker();
        store = new ProviderHelper(appContext);
        getVersionCode(appContext);
    }

    public static int getType0Success() {
        return type0Success;
    }

    /**
     * Returns its argument so that calls can nest; the upload task chains six setters so that one
     * inner 0 resets them all.
     */
    public static int setType0Success(int count) {
        type0Success = count;
        return count;
    }

    public static int getType0Failure() {
        return type0Failure;
    }

    public static int getType10Failure() {
        return type10Failure;
    }

    public static int getType8Failure() {
        return type8Failure;
    }

    public static ProviderHelper getStore() {
        return store;
    }

    public static String getIdCache() {
        return idCache;
    }

    public static String getNameCache() {
        return nameCache;
    }

    public static String getTokenCache() {
        return tokenCache;
    }

    public static int getType8Success() {
        return type8Success;
    }

    public static Object getLock() {
        return lock;
    }

    public static int getType9Failure() {
        return type9Failure;
    }

    public static int getType1Success() {
        return type1Success;
    }

    public static int setType0Failure(int count) {
        type0Failure = count;
        return count;
    }

    private static void verifyReady() {
        // Either of two reflective lookups can set supported, and a match on the first skips the
        // second. If a lookup throws, the comparison is made against the fallback string passed
        // with it.
        if (StringDecoderA.decode(new byte[]{}, 38).equals(invokeRemote(StringDecoderA.decode(new byte[]{}, 76), ByteStringDecrypter.decryptToString(new byte[]{}, 42)))) {
            supported = true;
        } else {
            supported = ByteStringDecrypter.decryptToString(new byte[]{}, 112).equals(invokeRemote(StringDecoderA.decode(new byte[]{}, 55), StringDecoderA.decode(new byte[]{}, 228)));
        }
    }

    private static void initWorker() {
        // The thread is started before the Handler is built because getLooper returns null for a
        // thread that is not running.
        workerThread = new HandlerThread(ByteStringDecrypter.decryptToString(new byte[]{}, 11));
        workerThread.start();
        handler = new Handler(workerThread.getLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message message) {
                // Only what=11 messages, as built by sendMessage, are handled; any other message
                // is logged as an error.
                if (message.what == 11) {
                    int type = message.getData().getInt(ByteStringDecrypter.decryptToString(new byte[]{}, 80));
                    // This is null for types other than 1, 2 and 6, because sendMessage only adds
                    // the argument for those types.
                    String argument = message.getData().getString(ByteStringDecrypter.decryptToString(new byte[]{}, 179));
                    try {
                        // Dispatch by type: 0 and 4 store the result even when it is null, while 1
                        // and 2 keep the old cache on null. Types 0, 1 and 2 then report their
                        // cache under 8, 9 and 10. Types 3 and 5 pass a non-null result to
                        // identityA or identityB and log on null.
                        String queryByType = StatsCollector.getStore().queryByType(type, argument);
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 3) {
                                        if (type != 4) {
                                            if (type == 5) {
                                                if (queryByType != null) {
                                                    StatsCollector.identityB(queryByType);
                                                } else {
                                                    DebugLog.error(StringDecoderA.decode(new byte[]{}, 198), StringDecoderA.decode(new byte[]{}, 240));
                                                }
                                            }
                                        } else {
                                            StatsCollector.setPathCache(queryByType);
                                        }
                                    } else {
                                        if (queryByType != null) {
                                            StatsCollector.identityA(queryByType);
                                        } else {
                                            DebugLog.error(StringDecoderA.decode(new byte[]{}, 51), ByteStringDecrypter.decryptToString(new byte[]{}, 113));
                                        }
                                    }
                                } else {
                                    if (queryByType != null) {
                                        StatsCollector.setTokenCache(queryByType);
                                    } else {
                                        DebugLog.error(StringDecoderA.decode(new byte[]{}, 50), StringDecoderA.decode(new byte[]{}, 230));
                                    }
                                    // Reports the cache rather than the fresh result, so a failed
                                    // query after an earlier success still counts as a type 10
                                    // success.
                                    StatsCollector.report(10, StatsCollector.getTokenCache());
                                }
                            } else {
                                if (queryByType != null) {
                                    StatsCollector.setNameCache(queryByType);
                                } else {
                                    DebugLog.error(ByteStringDecrypter.decryptToString(new byte[]{}, 81), ByteStringDecrypter.decryptToString(new byte[]{}, 112));
                                }
                                StatsCollector.report(9, StatsCollector.getNameCache());
                            }
                        } else {
                            StatsCollector.setIdCache(queryByType);
                            // idCache was just overwritten, so a null query counts as a type 8
                            // failure here.
                            StatsCollector.report(8, StatsCollector.getIdCache());
                        }
                    } catch (Exception e) {
                        String errorMessage = StringDecoderA.decode(new byte[]{}, 151) + e.toString();
                        DebugLog.error(StringDecoderA.decode(new byte[]{}, 109), errorMessage);
                    }
                    // Wake up the caller blocked in requestAndWait
                    synchronized (StatsCollector.getLock()) {
                        // requestAndWait is synchronized on the instance, so at most one caller
                        // waits here. Messages sent by observers notify with no waiter.
                        StatsCollector.getLock().notify();
                    }
                    return;
                }
                DebugLog.error(StringDecoderA.decode(new byte[]{}, 249), ByteStringDecrypter.decryptToString(new byte[]{}, 159));
            }
        };
    }

    /**
     * When the check fails, this returns false and runs the check again on the next call.
     */
    public static boolean isReady() {
        if (!supported) {
            verifyReady();
        }
        return supported;
    }

    private void scheduleUpload() {
        // The first run comes 600 seconds after construction, and each later run 600 seconds after
        // the previous one ends. The write is skipped while all twelve counters are zero.
        Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (StatsCollector.getType0Success() + StatsCollector.getType0Failure() + StatsCollector.getType8Success() + StatsCollector.getType8Failure() + StatsCollector.getType1Success() + StatsCollector.getType1Failure() + StatsCollector.getType9Success() + StatsCollector.getType9Failure() + StatsCollector.getType2Success() + StatsCollector.getType2Failure() + StatsCollector.getType10Success() + StatsCollector.getType10Failure() > 0) {
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    // Each value packs four counts through formatCounts: the pair for type 0, 1 or
                    // 2, then the matching pair for 8, 9 or 10. With type 0 at 3/1 and type 8 at
                    // 2/0, the value is 3, 1, 2 and 0 joined by three separators.
                    contentValues.put(ByteStringDecrypter.decryptToString(new byte[]{}, 204), StatsCollector.formatCountsOf(StatsCollector.this, StatsCollector.getType0Success(), StatsCollector.getType0Failure(), StatsCollector.getType8Success(), StatsCollector.getType8Failure()));
                    contentValues.put(StringDecoderA.decode(new byte[]{}, 33), StatsCollector.formatCountsOf(StatsCollector.this, StatsCollector.getType1Success(), StatsCollector.getType1Failure(), StatsCollector.getType9Success(), StatsCollector.getType9Failure()));
                    contentValues.put(StringDecoderA.decode(new byte[]{}, 6), StatsCollector.formatCountsOf(StatsCollector.this, StatsCollector.getType2Success(), StatsCollector.getType2Failure(), StatsCollector.getType10Success(), StatsCollector.getType10Failure()));
                    contentValuesArr[0] = contentValues;
                    StatsCollector.getStore().bulkInsertByType(7, StringDecoderA.decode(new byte[]{}, 97), contentValuesArr);
                    // The 0 passed innermost comes back out of each setter, so each of these two
                    // lines zeroes six counters.
                    StatsCollector.setType0Success(StatsCollector.setType0Failure(StatsCollector.setType1Success(StatsCollector.setType1Failure(StatsCollector.setType2Success(StatsCollector.setType2Failure(0))))));
                    StatsCollector.setType8Success(StatsCollector.setType8Failure(StatsCollector.setType9Success(StatsCollector.setType9Failure(StatsCollector.setType10Success(StatsCollector.setType10Failure(0))))));
                }
            }
        }, 600L, 600L, TimeUnit.SECONDS);
    }

    /**
     * On a cache hit this counts a type 0 result without touching the store. On a miss it blocks
     * for up to two seconds, registers the global observer once, then counts whatever idCache
     * holds: null if the worker timed out or the query failed.
     */
    public String fetchId() {
        if (idCache != null) {
            recordResult(0, idCache);
        } else {
            requestAndWait(0, null);
            if (globalObserver == null) {
                registerObserver(appContext, 0, null);
            }
            recordResult(0, idCache);
        }
        return idCache;
    }

    /**
     * Always queries the store, with no cache check and no counting. The result may be null, or
     * the previous value if the worker has not answered within two seconds.
     */
    public String fetchPath() {
        requestAndWait(4, null);
        return pathCache;
    }

    /**
     * Works like fetchId but for type 1. The request argument is sent to the handler, and the
     * observer URI is built from its own argument.
     */
    public String fetchName() {
        if (nameCache != null) {
            recordResult(1, nameCache);
        } else {
            requestAndWait(1, ByteStringDecrypter.decryptToString(new byte[]{}, 229));
            if (settingsObserver == null) {
                registerObserver(appContext, 1, ByteStringDecrypter.decryptToString(new byte[]{}, 191));
            }
            recordResult(1, nameCache);
        }
        return nameCache;
    }

    public static int setType8Success(int count) {
        type8Success = count;
        return count;
    }

    public static int setType10Failure(int count) {
        type10Failure = count;
        return count;
    }

    public static String setIdCache(String id) {
        idCache = id;
        return id;
    }

    public static int setType8Failure(int count) {
        type8Failure = count;
        return count;
    }

    public static String setPathCache(String path) {
        pathCache = path;
        return path;
    }

    public static int setType9Failure(int count) {
        type9Failure = count;
        return count;
    }

    public static int setType1Success(int count) {
        type1Success = count;
        return count;
    }

    public static int setType1Failure(int count) {
        type1Failure = count;
        return count;
    }

    public static int setType9Success(int count) {
        type9Success = count;
        return count;
    }

    public static int setType2Success(int count) {
        type2Success = count;
        return count;
    }

    public static int setType2Failure(int count) {
        type2Failure = count;
        return count;
    }

    public static int setType10Success(int count) {
        type10Success = count;
        return count;
    }

    public static int getType1Failure() {
        return type1Failure;
    }

    public static int getType9Success() {
        return type9Success;
    }

    public static int getType2Success() {
        return type2Success;
    }

    public static int getType2Failure() {
        return type2Failure;
    }

    public static int getType10Success() {
        return type10Success;
    }

    public static String setTokenCache(String token) {
        tokenCache = token;
        return token;
    }

    /**
     * Returns null only when no context was ever stored and the given one is null. The locked
     * re-check ensures one constructor run and one upload schedule.
     */
    public static StatsCollector getInstance(Context context) {
        if (appContext == null) {
            if (context == null) {
                return null;
            }
            Context applicationContext = context.getApplicationContext();
            appContext = applicationContext != null ? applicationContext : context;
        }
        if (instance == null) {
            synchronized (StatsCollector.class) {
                if (instance == null) {
                    instance = new StatsCollector();
                    instance.scheduleUpload();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException.
     */
    private static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(StringDecoderA.decode(new byte[]{}, 63), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void report(int type, String value) {
        recordResult(type, value);
    }

    /**
     * Types outside 0, 1, 2, 8, 9 and 10 are ignored. Example: when fetchName misses and the query
     * returns null, the handler's report(9, null) raises type9Failure, then recordResult(1, null)
     * raises type1Failure.
     */
    private static void recordResult(int type, String value) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    switch (type) {
                        case 8:
                            if (value == null) {
                                type8Failure++;
                                return;
                            } else {
                                type8Success++;
                                return;
                            }
                        case 9:
                            if (value == null) {
                                type9Failure++;
                                return;
                            } else {
                                type9Success++;
                                return;
                            }
                        case 10:
                            if (value == null) {
                                type10Failure++;
                                return;
                            } else {
                                type10Success++;
                                return;
                            }
                        default:
                            return;
                    }
                } else if (value == null) {
                    type2Failure++;
                    return;
                } else {
                    type2Success++;
                    return;
                }
            } else if (value == null) {
                type1Failure++;
                return;
            } else {
                type1Success++;
                return;
            }
        }
        if (value == null) {
            type0Failure++;
        } else {
            type0Success++;
        }
    }

    public static StatsCollector init(Context context) {
        // When the check fails this returns null before any worker thread, store or upload task is
        // created.
        if (!isReady()) {
            return null;
        }
        return getInstance(context);
    }

    /**
     * Static entry point that lets the upload task's Runnable call the instance method
     * formatCounts.
     */
    public static String formatCountsOf(StatsCollector collector, int fetchSuccess, int fetchFailure, int querySuccess, int queryFailure) {
        return collector.formatCounts(fetchSuccess, fetchFailure, querySuccess, queryFailure);
    }

    private String formatCounts(int fetchSuccess, int fetchFailure, int querySuccess, int queryFailure) {
        return new StringBuffer().append(fetchSuccess).append(ByteStringDecrypter.decryptToString(new byte[]{}, 131)).append(fetchFailure).append(ByteStringDecrypter.decryptToString(new byte[]{}, 35)).append(querySuccess).append(ByteStringDecrypter.decryptToString(new byte[]{}, 185)).append(queryFailure).toString();
    }

    public static String setNameCache(String name) {
        nameCache = name;
        return name;
    }

    /**
     * Only queues the message; the worker answers on its own thread. For types other than 1, 2 and
     * 6 the argument is dropped.
     */
    public void sendMessage(int type, String argument) {
        Message message = handler.obtainMessage();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoderA.decode(new byte[]{}, 210), type);
        if (type == 1 || type == 2 || type == 6) {
            bundle.putString(StringDecoderA.decode(new byte[]{}, 61), argument);
        }
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public static String identityA(String value) {
        return value;
    }

    public static String identityB(String value) {
        return value;
    }

    // Calls a static (String, String) method looked up by reflection; returns the fallback on any failure.
    private static String invokeRemote(String argument, String fallback) {
        // Set on both failure paths; the block is left without it only by the return, so it is
        // always assigned before the log below.
        Throwable failure;
        lookup:
        {
            Class<?> cls;
            try {
                cls = Class.forName(ByteStringDecrypter.decryptToString(new byte[]{}, 49));
            } catch (Throwable t) {
                failure = t;
                break lookup;
            }
            String methodName = StringDecoderA.decode(new byte[]{}, 184);
            try {
                // The class object is passed as the receiver, which reflection ignores for a
                // static method. A non-static target or a non-String result throws and goes to the
                // fallback path.
                return (String) cls.getMethod(methodName, String.class, String.class)
                        .invoke(cls, argument, StringDecoderA.decode(new byte[]{}, 42));
            } catch (Throwable t) {
                failure = t;
            }
        }
        String tag = ByteStringDecrypter.decryptToString(new byte[]{}, 182);
        // The log call is guarded so that a failure there cannot stop the fallback from being
        // returned.
        try {
            DebugLog.error(tag, StringDecoderA.decode(new byte[]{}, 156) + failure.getMessage());
        } catch (Throwable ignored) {
        }
        return fallback;
    }

    /**
     * Static and synchronized, so two threads cannot both register for the same type. Each
     * observer is bound to the current instance. Type 0 also watches descendant URIs, types 1 and
     * 2 watch only the exact URI, and other types register nothing.
     */
    private static synchronized void registerObserver(Context context, int type, String argument) {
        if (type != 0) {
            if (type != 1) {
                if (type == 2 && providerObserver == null) {
                    providerObserver = new StatsObserver(instance, 2, argument);
                    context.getContentResolver().registerContentObserver(Uri.parse(StringDecoderA.decode(new byte[]{}, 227) + context.getPackageName()), false, providerObserver);
                }
            } else if (settingsObserver == null) {
                settingsObserver = new StatsObserver(instance, 1, argument);
                context.getContentResolver().registerContentObserver(Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 49) + argument), false, settingsObserver);
            }
        } else if (globalObserver == null) {
            globalObserver = new StatsObserver(instance, 0, null);
            context.getContentResolver().registerContentObserver(Uri.parse(StringDecoderA.decode(new byte[]{}, 252)), true, globalObserver);
        }
    }

    private synchronized void requestAndWait(int type, String argument) {
        // sendMessage runs while lock is held, and the handler must take lock to notify. So the
        // notify cannot arrive before wait releases the monitor.
        synchronized (lock) {
            sendMessage(type, argument);
            long startTime = SystemClock.uptimeMillis();
            try {
                // Returns on notify or after 2000 ms, whichever comes first. An interrupt also
                // ends the wait early and is only logged.
                lock.wait(2000L);
            } catch (InterruptedException unused) {
                DebugLog.error(StringDecoderA.decode(new byte[]{}, 123), ByteStringDecrypter.decryptToString(new byte[]{}, 127));
            }
            // Uptime keeps the elapsed check independent of wall-clock changes. Only a full-length
            // wait is logged as a timeout.
            if (SystemClock.uptimeMillis() - startTime >= 2000) {
                DebugLog.info(ByteStringDecrypter.decryptToString(new byte[]{}, 168), ByteStringDecrypter.decryptToString(new byte[]{}, 149));
            }
        }
    }
}
