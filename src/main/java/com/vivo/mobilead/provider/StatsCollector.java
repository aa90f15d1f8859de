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
    private static String idCache;
    private static volatile ProviderHelper store;
    private static HandlerThread workerThread;
    private static Handler handler;
    private static Object lock = new Object();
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
    private static volatile StatsCollector instance = null;
    private static boolean supported = false;
    private static String nameCache = null;
    private static String tokenCache = null;
    private static String pathCache = null;
    private static StatsObserver providerObserver = null;
    private static StatsObserver settingsObserver = null;
    private static StatsObserver globalObserver = null;
    private static Context appContext = null;

    private StatsCollector() {
        initWorker();
        store = new ProviderHelper(appContext);
        getVersionCode(appContext);
    }

    public static int getType0Success() {
        return type0Success;
    }

    public static int setType0Success(int i2) {
        type0Success = i2;
        return i2;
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

    public static int setType0Failure(int i2) {
        type0Failure = i2;
        return i2;
    }

    private static void verifyReady() {
        if (StringDecoderA.decode(new byte[]{}, 38).equals(invokeRemote(StringDecoderA.decode(new byte[]{}, 76), ByteStringDecrypter.decryptToString(new byte[]{}, 42)))) {
            supported = true;
        } else {
            supported = ByteStringDecrypter.decryptToString(new byte[]{}, 112).equals(invokeRemote(StringDecoderA.decode(new byte[]{}, 55), StringDecoderA.decode(new byte[]{}, 228)));
        }
    }

    private static void initWorker() {
        workerThread = new HandlerThread(ByteStringDecrypter.decryptToString(new byte[]{}, 11));
        workerThread.start();
        handler = new Handler(workerThread.getLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message message) {
                if (message.what == 11) {
                    int i2 = message.getData().getInt(ByteStringDecrypter.decryptToString(new byte[]{}, 80));
                    String str2 = message.getData().getString(ByteStringDecrypter.decryptToString(new byte[]{}, 179));
                    try {
                        String queryByType = StatsCollector.getStore().queryByType(i2, str2);
                        if (i2 != 0) {
                            if (i2 != 1) {
                                if (i2 != 2) {
                                    if (i2 != 3) {
                                        if (i2 != 4) {
                                            if (i2 == 5) {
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
                            StatsCollector.report(8, StatsCollector.getIdCache());
                        }
                    } catch (Exception e2) {
                        String str4 = StringDecoderA.decode(new byte[]{}, 151) + e2.toString();
                        DebugLog.error(StringDecoderA.decode(new byte[]{}, 109), str4);
                    }
                    // Wake up the caller blocked in requestAndWait
                    synchronized (StatsCollector.getLock()) {
                        StatsCollector.getLock().notify();
                    }
                    return;
                }
                DebugLog.error(StringDecoderA.decode(new byte[]{}, 249), ByteStringDecrypter.decryptToString(new byte[]{}, 159));
            }
        };
    }

    public static boolean isReady() {
        if (!supported) {
            verifyReady();
        }
        return supported;
    }

    private void scheduleUpload() {
        Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (StatsCollector.getType0Success() + StatsCollector.getType0Failure() + StatsCollector.getType8Success() + StatsCollector.getType8Failure() + StatsCollector.getType1Success() + StatsCollector.getType1Failure() + StatsCollector.getType9Success() + StatsCollector.getType9Failure() + StatsCollector.getType2Success() + StatsCollector.getType2Failure() + StatsCollector.getType10Success() + StatsCollector.getType10Failure() > 0) {
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(ByteStringDecrypter.decryptToString(new byte[]{}, 204), StatsCollector.formatCountsOf(StatsCollector.this, StatsCollector.getType0Success(), StatsCollector.getType0Failure(), StatsCollector.getType8Success(), StatsCollector.getType8Failure()));
                    contentValues.put(StringDecoderA.decode(new byte[]{}, 33), StatsCollector.formatCountsOf(StatsCollector.this, StatsCollector.getType1Success(), StatsCollector.getType1Failure(), StatsCollector.getType9Success(), StatsCollector.getType9Failure()));
                    contentValues.put(StringDecoderA.decode(new byte[]{}, 6), StatsCollector.formatCountsOf(StatsCollector.this, StatsCollector.getType2Success(), StatsCollector.getType2Failure(), StatsCollector.getType10Success(), StatsCollector.getType10Failure()));
                    contentValuesArr[0] = contentValues;
                    StatsCollector.getStore().bulkInsertByType(7, StringDecoderA.decode(new byte[]{}, 97), contentValuesArr);
                    StatsCollector.setType0Success(StatsCollector.setType0Failure(StatsCollector.setType1Success(StatsCollector.setType1Failure(StatsCollector.setType2Success(StatsCollector.setType2Failure(0))))));
                    StatsCollector.setType8Success(StatsCollector.setType8Failure(StatsCollector.setType9Success(StatsCollector.setType9Failure(StatsCollector.setType10Success(StatsCollector.setType10Failure(0))))));
                }
            }
        }, 600L, 600L, TimeUnit.SECONDS);
    }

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

    public String fetchPath() {
        requestAndWait(4, null);
        return pathCache;
    }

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

    public static int setType8Success(int i2) {
        type8Success = i2;
        return i2;
    }

    public static int setType10Failure(int i2) {
        type10Failure = i2;
        return i2;
    }

    public static String setIdCache(String str) {
        idCache = str;
        return str;
    }

    public static int setType8Failure(int i2) {
        type8Failure = i2;
        return i2;
    }

    public static String setPathCache(String str) {
        pathCache = str;
        return str;
    }

    public static int setType9Failure(int i2) {
        type9Failure = i2;
        return i2;
    }

    public static int setType1Success(int i2) {
        type1Success = i2;
        return i2;
    }

    public static int setType1Failure(int i2) {
        type1Failure = i2;
        return i2;
    }

    public static int setType9Success(int i2) {
        type9Success = i2;
        return i2;
    }

    public static int setType2Success(int i2) {
        type2Success = i2;
        return i2;
    }

    public static int setType2Failure(int i2) {
        type2Failure = i2;
        return i2;
    }

    public static int setType10Success(int i2) {
        type10Success = i2;
        return i2;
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

    public static String setTokenCache(String str) {
        tokenCache = str;
        return str;
    }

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

    private static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int i2 = 0;
        try {
            i2 = packageManager.getPackageInfo(StringDecoderA.decode(new byte[]{}, 63), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return i2;
    }

    public static void report(int i2, String str) {
        recordResult(i2, str);
    }

    private static void recordResult(int i2, String str) {
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    switch (i2) {
                        case 8:
                            if (str == null) {
                                type8Failure++;
                                return;
                            } else {
                                type8Success++;
                                return;
                            }
                        case 9:
                            if (str == null) {
                                type9Failure++;
                                return;
                            } else {
                                type9Success++;
                                return;
                            }
                        case 10:
                            if (str == null) {
                                type10Failure++;
                                return;
                            } else {
                                type10Success++;
                                return;
                            }
                        default:
                            return;
                    }
                } else if (str == null) {
                    type2Failure++;
                    return;
                } else {
                    type2Success++;
                    return;
                }
            } else if (str == null) {
                type1Failure++;
                return;
            } else {
                type1Success++;
                return;
            }
        }
        if (str == null) {
            type0Failure++;
        } else {
            type0Success++;
        }
    }

    public static StatsCollector init(Context context) {
        if (!isReady()) {
            return null;
        }
        return getInstance(context);
    }

    public static String formatCountsOf(StatsCollector collector, int i2, int i3, int i4, int i5) {
        return collector.formatCounts(i2, i3, i4, i5);
    }

    private String formatCounts(int i2, int i3, int i4, int i5) {
        return new StringBuffer().append(i2).append(ByteStringDecrypter.decryptToString(new byte[]{}, 131)).append(i3).append(ByteStringDecrypter.decryptToString(new byte[]{}, 35)).append(i4).append(ByteStringDecrypter.decryptToString(new byte[]{}, 185)).append(i5).toString();
    }

    public static String setNameCache(String str) {
        nameCache = str;
        return str;
    }

    public void sendMessage(int i2, String str) {
        Message obtainMessage = handler.obtainMessage();
        obtainMessage.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoderA.decode(new byte[]{}, 210), i2);
        if (i2 == 1 || i2 == 2 || i2 == 6) {
            bundle.putString(StringDecoderA.decode(new byte[]{}, 61), str);
        }
        obtainMessage.setData(bundle);
        handler.sendMessage(obtainMessage);
    }

    public static String identityA(String str) {
        return str;
    }

    public static String identityB(String str) {
        return str;
    }

    // Calls a static (String, String) method looked up by reflection; returns the fallback on any failure.
    private static String invokeRemote(String str, String str2) {
        Throwable th;
        lookup:
        {
            Class<?> cls;
            try {
                cls = Class.forName(ByteStringDecrypter.decryptToString(new byte[]{}, 49));
            } catch (Throwable th2) {
                th = th2;
                break lookup;
            }
            String methodName = StringDecoderA.decode(new byte[]{}, 184);
            try {
                return (String) cls.getMethod(methodName, String.class, String.class)
                        .invoke(cls, str, StringDecoderA.decode(new byte[]{}, 42));
            } catch (Throwable th2) {
                th = th2;
            }
        }
        String tag = ByteStringDecrypter.decryptToString(new byte[]{}, 182);
        try {
            DebugLog.error(tag, StringDecoderA.decode(new byte[]{}, 156) + th.getMessage());
        } catch (Throwable ignored) {
        }
        return str2;
    }

    private static synchronized void registerObserver(Context context, int i2, String str) {
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2 && providerObserver == null) {
                    providerObserver = new StatsObserver(instance, 2, str);
                    context.getContentResolver().registerContentObserver(Uri.parse(StringDecoderA.decode(new byte[]{}, 227) + context.getPackageName()), false, providerObserver);
                }
            } else if (settingsObserver == null) {
                settingsObserver = new StatsObserver(instance, 1, str);
                context.getContentResolver().registerContentObserver(Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 49) + str), false, settingsObserver);
            }
        } else if (globalObserver == null) {
            globalObserver = new StatsObserver(instance, 0, null);
            context.getContentResolver().registerContentObserver(Uri.parse(StringDecoderA.decode(new byte[]{}, 252)), true, globalObserver);
        }
    }

    private void requestAndWait(int i2, String str) {
        synchronized (lock) {
            sendMessage(i2, str);
            long uptimeMillis = SystemClock.uptimeMillis();
            try {
                lock.wait(2000L);
            } catch (InterruptedException unused) {
                DebugLog.error(StringDecoderA.decode(new byte[]{}, 123), ByteStringDecrypter.decryptToString(new byte[]{}, 127));
            }
            if (SystemClock.uptimeMillis() - uptimeMillis >= 2000) {
                DebugLog.info(ByteStringDecrypter.decryptToString(new byte[]{}, 168), ByteStringDecrypter.decryptToString(new byte[]{}, 149));
            }
        }
    }
}
