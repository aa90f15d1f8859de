/*
 * Keeps a size- and age-bounded cache of downloaded files, keyed by a hash of their URL and
 * mirrored in an append-only index file under the app cache directory. init loads the index into
 * entries, creates the cache directory and trims. addToCache trims, moves a finished temp download
 * into place and records it. Each change to an entry is written as a new index line carrying a
 * state string, so on load a later line for a key overrides earlier ones, and the index is
 * compacted after 500 lines. Changes to entries and the index run while holding LOCK.
 */
package com.vivo.mobilead.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ic.dm.GlobalConfigManager;
import com.vivo.mobilead.download.DownloadUtils;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.StringHashUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class CacheManager {

    /**
     * Shared monitor for init and addToCache; a zero-length array is enough to serve as a lock
     * object.
     */
    private static final byte[] LOCK = new byte[0];
    private static CacheManager instance = new CacheManager();

    /**
     * Sum of the sizes of unexpired entries, recomputed at the start of each trimCache pass and
     * only meaningful during that pass.
     */
    private long totalSize;
    /**
     * Byte budget for all cached files: 3000 * 1024 = 3,072,000 bytes unless setMaxCacheSizeKb
     * changes it.
     */
    private long maxTotalSize = 3000 * 1024; // byte
    /**
     * Entry age limit in milliseconds: 72 * 3600 * 1000 = 259,200,000 ms, which still fits in int
     * arithmetic.
     */
    private long expireTime = 72 * 3600 * 1000; // 3 days
    /**
     * Keyed by URL hash. Insertion order decides eviction in trimCache, oldest first, and putting
     * an existing key again keeps its original position.
     */
    private final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap();

    private CacheManager() {
        Collections.synchronizedMap(entries);
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Runs on every init, so it replaces any value set earlier through setConcurrentDownloads.
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(10);
        synchronized (LOCK) {
            // Entries must be loaded before trimCache can expire or evict anything.
            loadIndex(context, entries);
            ensureCacheDir(context);
            trimCache(context);
        }
    }

    public boolean addToCache(Context context, String url, long contentLength) {
        if (context == null || TextUtils.isEmpty(url) || contentLength <= 0) {
            return false;
        }

        String fileName = DownloadUtils.encodeName(url);
        // The map is keyed by the hash while the file on disk uses the encoded name; both are
        // stored in the index line.
        String key = StringHashUtils.hash(url);
        // Built outside the lock; putEntry sets its state later.
        CacheEntry cacheEntry = createEntry(fileName, key, contentLength);
        synchronized (LOCK) {
            // Trimming before the lookup removes an expired old entry for this url, so the url is
            // then handled as new.
            trimCache(context);
            CacheEntry oldEntry = entries.get(key);
            // An existing entry within 10 bytes of contentLength counts as the same content and is
            // only re-recorded, with no rename. Otherwise the old file is deleted and the temp
            // file must replace it.
            if (oldEntry != null) {
                // 文件内容不相等
                if (!isNear(oldEntry.size, contentLength)) {
                    // 失效旧文件
                    oldEntry.state = AgreementHolder.decrypt(new byte[]{}, 81);
                    // Stamps the time so the index line written for the old entry carries the
                    // moment it changed.
                    oldEntry.updateTime = System.currentTimeMillis();

                    //删除旧的文件 可能失败，忽略就行
                    deleteCacheFile(context, fileName);
                    // The old record is appended before the new one, so on reload the later line
                    // for this key wins.
                    appendEntry(context, oldEntry);

                    //重命名文件
                    if (!renameTempFile(context, url)) {
                        // On failure the old entry stays in entries with its changed state, and
                        // its index line is already written.
                        return false;
                    }

                    //缓存新文件
                    putEntry(cacheEntry, AgreementHolder.decrypt(new byte[]{}, 239), key, context);
                } else {
                    //内容相等
                    putEntry(cacheEntry, AgreementHolder.decrypt(new byte[]{}, 131), key, context);
                }
            } else {
                // A new url is recorded only if its temp download exists and can be renamed to the
                // cache path.
                if (!renameTempFile(context, url)) {
                    return false;
                }
                // New keys go to the end of the insertion order, so they are evicted last.
                putEntry(cacheEntry, KeyedDecryptor.decrypt(new byte[]{}, 238), key, context);
            }
            // Index write failures inside appendEntry do not affect this result.
            return true;
        }
    }

    /**
     * 缓存数据
     *
     * @param state       状态
     */
    private void putEntry(CacheEntry cacheEntry, String state, String key, Context context) {
        cacheEntry.state = state;
        // An existing key gets its value replaced but keeps its place in the eviction order.
        entries.put(key, cacheEntry);
        appendEntry(context, cacheEntry);
    }

    private void appendEntry(Context context, CacheEntry cacheEntry) {
        if (context == null || cacheEntry == null) {
            return;
        }

        // Each call appends one line of five fields in this order: state, fileName, key, size,
        // updateTime. They are joined by separator strings and end with a terminator string, and
        // parseEntry reads them back by position.
        File indexFile = new File(getIndexFilePath(context));
        boolean success = ensureIndexFile(context);
        if (!success) {
            return;
        }

        FileWriter fileWriter = null;
        try {
            // Append mode lets history lines pile up until loadIndex compacts them. Write errors
            // are swallowed, and the in-memory map is not rolled back.
            fileWriter = new FileWriter(indexFile, true);
            String entry = cacheEntry.state + KeyedDecryptor.decrypt(new byte[]{}, 177) + cacheEntry.fileName
                    + AgreementHolder.decrypt(new byte[]{}, 123) + cacheEntry.key + AgreementHolder.decrypt(new byte[]{}, 0) + cacheEntry.size + KeyedDecryptor.decrypt(new byte[]{}, 155)
                    + cacheEntry.updateTime;
            fileWriter.write(entry + AgreementHolder.decrypt(new byte[]{}, 124));
        } catch (Exception e) {
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isCached(Context context, String url, long contentLength) {
        // Requires an index entry within 10 bytes of contentLength and also the DownloadUtils
        // completeness check. Reads entries without taking LOCK.
        String key = StringHashUtils.hash(url);
        CacheEntry cacheEntry = entries.get(key);
        if ((cacheEntry == null) || !isNear(cacheEntry.size, contentLength)) {
            return false;
        }

        boolean b = DownloadUtils.isDownloadComplete(context, url, contentLength);
        return b;
    }


    public boolean verifyCache(Context context, String url, long contentLength) {
        // A size mismatch deletes the file through DownloadUtils but leaves entries and the index
        // untouched.
        boolean b = DownloadUtils.isFileSizeValid(context, url, contentLength);
        if (!b) {
            DownloadUtils.deleteFile(url);
            return false;
        }
        return true;
    }


    private boolean isNear(long source, long target) {
        // Open window of 10 bytes on each side: for a target of 1000, sizes 991 to 1009 match,
        // while 990 and 1010 do not.
        return source > target - 10 && source < target + 10;
    }


    /**
     * 加载缓存索引文件
     */
    private void loadIndex(Context context, LinkedHashMap<String, CacheEntry> entries) {
        if (context == null || entries == null) {
            return;
        }

        File indexFile = new File(getIndexFilePath(context));
        boolean success = true;
        // A missing index is created empty and nothing is loaded.
        if (!indexFile.exists()) {
            success = ensureIndexFile(context);
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(indexFile));
            String line = null;
            int entryCount = 0;
            // Reading stops at the first empty line or at end of file, so any entries after a
            // blank line are never read.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                entryCount++;
                // Lines are replayed in order, so a later line for the same key overwrites or
                // removes the earlier result.
                CacheEntry cacheEntry = parseEntry(line);
                if (isEntryValid(cacheEntry)) {
                    // Two state strings mark records to drop. A valid line with any other state is
                    // kept.
                    if (!AgreementHolder.decrypt(new byte[]{}, 234).equals(cacheEntry.state) && !KeyedDecryptor.decrypt(new byte[]{}, 242).equals(cacheEntry.state)) {
                        entries.put(cacheEntry.key, cacheEntry);
                    } else {
                        //这两种状态的记录从索引中移除
                        entries.remove(cacheEntry.key);
                    }
                }
            }

            // Compaction: after more than 500 lines, if anything remains, the index is recreated
            // with one line per live entry, all given the same state. For example, 600 lines for
            // 40 keys shrink to 40 lines.
            if (entryCount > 500 && entries.size() > 0) {
                success = indexFile.delete();
                if (success) {
                    success = ensureIndexFile(context);
                    if (success) {
                        for (String key : entries.keySet()) {
                            CacheEntry entry = entries.get(key);
                            if (entry != null) {
                                entry.state = AgreementHolder.decrypt(new byte[]{}, 181);
                                appendEntry(context, entry);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
    }

    private boolean isEntryValid(CacheEntry cacheEntry) {
        if (cacheEntry == null) {
            return false;
        }

        // Rejects lines with an empty text field or with a size or time that is not positive,
        // including numbers that failed to parse in parseEntry.
        return !TextUtils.isEmpty(cacheEntry.state) && !TextUtils.isEmpty(cacheEntry.fileName) && !TextUtils.isEmpty(cacheEntry.key)
                && (cacheEntry.size > 0 && cacheEntry.updateTime > 0);
    }

    private CacheEntry parseEntry(String line) {
        // Fields are assigned by position. Empty fields are skipped, fields after the fifth are
        // ignored, and fields missing from a short line stay unset.
        String[] split = line.split(KeyedDecryptor.decrypt(new byte[]{}, 36));
        CacheEntry cacheEntry = null;
        if (split != null) {
            cacheEntry = new CacheEntry();
            for (int i = 0; i < split.length; i++) {
                String content = split[i];
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                switch (i) {
                    case 0:
                        cacheEntry.state = content;
                        break;
                    case 1:
                        cacheEntry.fileName = content;
                        break;
                    case 2:
                        cacheEntry.key = content;
                        break;
                    case 3:
                        try {
                            cacheEntry.size = (long) Long.parseLong(content);
                        } catch (Exception e) {
                        }
                        break;
                    case 4:
                        try {
                            cacheEntry.updateTime = (long) Long.parseLong(content);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        }
        return cacheEntry;
    }

    public void setMaxCacheSizeKb(int maxCacheSize) {
        if (maxCacheSize < 0) {
            // A negative value falls back to 1 KB. Zero gives a zero budget, so trimCache evicts
            // whenever any size is counted and more than one entry remains.
            this.maxTotalSize = 1024;
        } else {
            // The 1024L factor makes the multiplication long, so large kilobyte counts don't
            // overflow int.
            this.maxTotalSize = 1024L * maxCacheSize;
        }
    }

    public void setConcurrentDownloads(int concurrentCount) {
        // Clamped to the range 1..50: 0 becomes 1 and 80 becomes 50.
        concurrentCount = concurrentCount < 1 ? 1 : concurrentCount;
        concurrentCount = concurrentCount > 50 ? 50 : concurrentCount;
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(concurrentCount);
    }

    public void setExpireMinutes(int minute) {
        if (minute <= 0) {
            // Zero or negative minutes fall back to one minute, 60,000 ms.
            this.expireTime = 60 * 1000;
        } else {
            // The long factor keeps the product in long; for example, 30 minutes gives 1,800,000
            // ms.
            this.expireTime = minute * 60 * 1000L;
        }
    }

    private void trimCache(Context context) {
        if (entries == null || entries.size() == 0) {
            return;
        }

        // Pass one expires old entries and sums the sizes of the rest. Pass two evicts in
        // insertion order until the total fits.
        totalSize = 0;
        for (Iterator<String> keyIt = entries.keySet().iterator(); keyIt.hasNext(); ) {
            String key = keyIt.next();
            CacheEntry cacheEntry = entries.get(key);
            if (cacheEntry != null) {
                // An expired entry leaves the map only if its file is deleted. Otherwise it stays
                // in the map but its size is not counted.
                if (System.currentTimeMillis() - cacheEntry.updateTime > expireTime) {
                    boolean isSuccess = deleteCacheFile(context, cacheEntry.fileName);
                    if (isSuccess) {
                        cacheEntry.state = AgreementHolder.decrypt(new byte[]{}, 208);
                        cacheEntry.updateTime = System.currentTimeMillis();
                        appendEntry(context, cacheEntry);
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the loop.
                        keyIt.remove();
                    }
                } else {
                    totalSize += cacheEntry.size;
                }
            }
        }

        //超出缓存总大小，删除最先存入的文件并写入记录
        int size = entries.size();
        // At least one entry always survives, even if it alone is over budget.
        if (totalSize > maxTotalSize && size > 1) {
            for (Iterator<Map.Entry<String, CacheEntry>> it = entries.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, CacheEntry> item = it.next();
                CacheEntry cacheEntry = item.getValue();
                if (cacheEntry != null) {
                    // Entries whose file can't be deleted are skipped. Example: budget 3,072,000
                    // with entries of 2,000,000 and 1,500,000 bytes totals 3,500,000; deleting the
                    // first leaves 1,500,000 and the loop stops.
                    boolean isSuccess = deleteCacheFile(context, cacheEntry.fileName);
                    if (isSuccess) {
                        it.remove();
                        size--;
                        cacheEntry.updateTime = System.currentTimeMillis();
                        cacheEntry.state = AgreementHolder.decrypt(new byte[]{}, 225);
                        appendEntry(context, cacheEntry);
                        totalSize -= cacheEntry.size;
                    }
                    if (totalSize <= maxTotalSize || size == 1) {
                        break;
                    }

                }
            }
        } else {
            totalSize = 0;
        }
    }

    private boolean deleteCacheFile(Context context, String fileName) {
        // Returns false both when delete fails and when the file is already gone, so trimCache
        // keeps such entries in the map.
        File cacheFile = new File(DownloadUtils.getRawFilePath(context, fileName));
        boolean success = false;
        try {
            success = cacheFile.delete();
        } catch (Exception e) {
        }
        return success;
    }

    private boolean renameTempFile(Context context, String url) {
        boolean success = false;
        try {
            File tempFile = new File(getTempFilePath(context, url));
            File cacheFile = new File(getCacheFilePath(context, url));
            if (tempFile.exists()) {
                // A missing temp file or a failed rename returns false; exceptions also return
                // false.
                success = tempFile.renameTo(cacheFile);
            }
        } catch (Exception e) {
        }

        return success;
    }

    private boolean ensureIndexFile(Context context) {
        if (context == null) {
            return false;
        }

        String indexFilePath = getIndexFilePath(context);
        File indexFile = new File(indexFilePath);
        // An existing file counts as success; otherwise creation is tried and any I/O error is
        // reported as false.
        if (indexFile.exists()) {
            return true;
        }
        boolean success = false;
        try {
            success = indexFile.createNewFile();
        } catch (Exception e) {
        }

        return success;
    }

    private boolean ensureCacheDir(Context context) {
        if (context == null) {
            return false;
        }
        String dir = context.getCacheDir() + KeyedDecryptor.decrypt(new byte[]{}, 169);
        if (TextUtils.isEmpty(dir)) {
            return false;
        }

        File dirFile = new File(dir);
        boolean success = false;
        try {
            // mkdirs returns false when the directory already exists, so this also returns false
            // on later runs.
            success = dirFile.mkdirs();
        } catch (Exception e) {
        }
        return success;
    }

    private CacheEntry createEntry(String fileName, String key, long contentLength) {
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.fileName = fileName;
        cacheEntry.key = key;
        cacheEntry.size = contentLength;
        // Expiry is measured from this time, when the entry was recorded.
        cacheEntry.updateTime = System.currentTimeMillis();
        return cacheEntry;
    }

    private String getIndexFilePath(@NonNull Context context) {
        // The index file path is the app cache dir plus two path segments taken from
        // KeyedDecryptor.
        return context.getCacheDir() + KeyedDecryptor.decrypt(new byte[]{}, 166) + KeyedDecryptor.decrypt(new byte[]{}, 143);
    }

    private String getCacheFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            // Returns an empty path for a null context or an empty url.
            return "";
        }
        return context.getCacheDir() + KeyedDecryptor.decrypt(new byte[]{}, 96) + DownloadUtils.encodeName(url);
    }

    private String getTempFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        // Uses the same encoded name as getCacheFilePath but its own path segment, so
        // renameTempFile just moves the file from this path to the cache path.
        return context.getCacheDir() + AgreementHolder.decrypt(new byte[]{}, 200) + DownloadUtils.encodeName(url);
    }

}
