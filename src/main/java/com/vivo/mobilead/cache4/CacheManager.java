/*
 * Keeps one disk cache for the whole process behind a lazily created singleton. `init` must run
 * before the other methods do anything: until then `cache` is null, so reads return "" or null and
 * writes and removals are skipped. The storage folder is picked once, at `init`. It is the
 * external cache dir when storage access and the ad config both allow it, and the internal cache
 * dir otherwise.
 */
package com.vivo.mobilead.cache4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.mobilead.diskcache.CacheEntry;
import com.vivo.mobilead.diskcache.CacheValue;
import com.vivo.mobilead.diskcache.DiskCache;
import com.vivo.mobilead.util.AdConfigHelper;

import java.io.File;

import app.crypto.StringDecoderA;
import crypto.StringDeobfuscater;

public class CacheManager {
    /**
     * Both fields are static, so every caller shares them. Because `initialized` is set before the
     * cache is built, any later `init` call is ignored, even one with other sizes.
     */
    private static boolean initialized = false;
    private static DiskCache cache;

    /**
     * The instance is created when `Holder` is first loaded, which happens on the first
     * `getInstance` call. Class loading makes that creation lazy and thread-safe.
     */
    public static class Holder{
        private static final CacheManager instance = new CacheManager();

        public static CacheManager getInstance() {
            return instance;
        }
    }

    public static CacheManager getInstance() {
        return Holder.getInstance();
    }

    public synchronized void init(Context context, int maxSize, int expirePeriod) {
        if (!initialized) {
            // The flag is set before `buildCache` runs. If building throws, the flag stays true
            // and `cache` stays null, so every later call takes the null paths.
            initialized = true;

            context.getApplicationContext();
            cache = buildCache(context, maxSize, expirePeriod);
        }
    }

    /**
     * Before `init`, this returns an empty string rather than null.
     */
    public String getString(String key) {
        if (cache != null) {
            return cache.getString(key, true);
        }
        return "";
    }

    public void put(String key, CacheValue value) {
        if (cache != null && value != null) {
            cache.put(key, value);
        }
    }

    public CacheEntry get(String key) {
        if (cache != null) {
            return cache.getEntry(key);
        }
        return null;
    }

    public void remove(String key) {
        if (cache != null) {
            // A null or empty key is dropped here and never reaches the disk cache.
            if (TextUtils.isEmpty(key)) return;
            cache.remove(key);
        }
    }

    public void clear() {
        if (cache != null) {
            cache.clear();
        }
    }

    public static DiskCache getCache() {
        // Unlike the instance methods, which test `cache` for null, this static accessor tests the
        // init flag.
        if (!initialized) return null;
        return cache;
    }

    private static File cacheDir(Context context) {
        int androidVersion = Build.VERSION.SDK_INT;
        File cacheDir = null;
        boolean isStoragePermission = (context.checkSelfPermission(StringDeobfuscater.decryptToString(new byte[]{}, 203)) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(StringDecoderA.decode(new byte[]{}, 10)) == PackageManager.PERMISSION_GRANTED);
        // From API 30 on, all-files access alone decides. Below it, both runtime permissions must
        // be granted. Both checks are still evaluated on every version.
        boolean hasStoragePermission = androidVersion >= 30 ? Environment.isExternalStorageManager() : isStoragePermission;
        // Writing to external storage needs both the permission and the config switch.
        boolean isAllowWriteExternal = hasStoragePermission && AdConfigHelper.getInstance().isExternalCacheAllowed();
        try {
            cacheDir = isAllowWriteExternal ? new File(context.getExternalCacheDir(), StringDeobfuscater.decryptToString(new byte[]{}, 241)) :
                    new File(context.getCacheDir(), StringDecoderA.decode(new byte[]{}, 135));
        } catch (Exception e) {
            cacheDir = new File(context.getCacheDir(), StringDecoderA.decode(new byte[]{}, 252));
        }
        return cacheDir;
    }

    private static DiskCache buildCache(Context context, int count, int size) {
        DiskCache.Builder builder = new DiskCache.Builder(context).dir(cacheDir(context));
        // A count or size of zero or less leaves the builder's default in place.
        if (count > 0) builder.setCount(count);
        if (size > 0) builder.setSize(size);
        return builder.build();
    }
}
