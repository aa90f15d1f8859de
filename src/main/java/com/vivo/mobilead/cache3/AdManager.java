/*
 * Caches downloaded ad resources on disk in four slots under the app cache directory: three
 * Session stores and one plain directory of files whose paths are tracked by an in-memory LRU map.
 * init must run first; until then, or if a slot fails to open, that slot's field stays null and
 * most readers answer null, false, -1 or the empty string instead. Every URL is turned into a
 * file-safe key by hashKey, and all stores and lookups use that key, so writers and readers meet
 * on the same name. The image readers work on slot 1 only: getSampleSize reads just the image
 * bounds to pick a downscale factor, which getBitmap with a sample size then applies. One shared
 * instance is reached through getInstance.
 */
package com.vivo.mobilead.cache3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.vivo.mobilead.unified.base.callback.LoadCallback;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.LoadTask;
import com.vivo.mobilead.util.TaskExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

/**
 * Instances come only from the private constructor via the holder class, so every caller shares
 * the three session fields and the path map below.
 */
public class AdManager {

    /**
     * Log tag for the warnings and errors written in this class; getTag hands the same value out.
     */
    private static final String TAG = ByteStringDecrypter.decryptToString(new byte[]{}, 17);
    /**
     * Session slots 1 to 3, set by init. Each stays null if its directory cannot be created or
     * opening throws, and the methods using them check for null or catch the resulting failure.
     */
    private Session session1;
    private Session session2;
    private Session session3;
    /**
     * Slot 4: maps a hashed key to the absolute path of a file in pathCacheDir. Its capacity
     * counts entries, not bytes, because sizeOf is not overridden.
     */
    private LruCache<String, String> pathCache;
    /**
     * Directory of slot 4; putToPathCache, getCachedPath and the startup scan all use this
     * directory plus a separator plus the hashed key as the file path.
     */
    private File pathCacheDir;

    public static String getTag() {
        return TAG;
    }

    /**
     * Delegates to the holder class, so the instance is built by the JVM's lazy class
     * initialization on first use, without any locking here.
     */
    public static AdManager getInstance() {
        return BitmapCache.getInstance();
    }

    /**
     * Holder whose static field is initialized when the class is first touched, which is the first
     * getInstance call.
     */
    public static class BitmapCache {

        private static final AdManager INSTANCE = new AdManager();

        public static AdManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Opens nothing, so init must follow before any put or get can succeed.
     */
    private AdManager() {
    }

    /**
     * Opens the four slots in order; each openSession call catches its own failures, so one slot
     * failing leaves the others usable. Calling it again replaces the fields with newly opened
     * slots.
     */
    public void init(final Context context) {
        // maxSize values: 20971520 is 20 × 1024 × 1024 for slot 1 and 10485760 is 10 × 1024 × 1024
        // for slots 2 and 3, both passed to Session.open; slot 4's 50 becomes the LruCache
        // capacity, so at most 50 files are tracked.
        openSession(1, context, StringDecoderA.decode(new byte[]{}, 133), 1, 1, 20971520L);
        openSession(2, context, StringDecoderA.decode(new byte[]{}, 19), 1, 1, 10485760L);
        openSession(3, context, ByteStringDecrypter.decryptToString(new byte[]{}, 190), 1, 1, 10485760L);
        openSession(4, context, StringDecoderA.decode(new byte[]{}, 237), 1, 1, 50L);
    }

    /**
     * The directory name is appended to the cache path with no separator added, so it must carry
     * its own leading separator. mkdir creates one level only, and the slot opens only if the
     * directory exists afterwards; otherwise the field keeps its previous value.
     */
    private void openSession(int i, Context context, String dirName, int appVersion, int valueCount, long maxSize) {
        String fullPath = context.getCacheDir().getAbsolutePath() + dirName;
        File dir = new File(fullPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (dir.exists()) {
            try {
                if (i == 1) {
                    this.session1 = Session.open(dir, appVersion, valueCount, maxSize);
                } else if (i == 2) {
                    this.session2 = Session.open(dir, appVersion, valueCount, maxSize);
                } else if (i == 3) {
                    this.session3 = Session.open(dir, appVersion, valueCount, maxSize);
                } else if (i == 4) {
                    // slot 4 is a plain directory whose file paths are tracked in an LRU map
                    this.pathCacheDir = dir;
                    // With the default size of 1 per entry, (int) maxSize = 50 caps the map at 50
                    // paths; putting a 51st evicts the least recently used entry.
                    this.pathCache = new LruCache<String, String>((int) maxSize) {
                        @Override
                        public void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
                            // Logs every removal, whether evicted or replaced, with the key and
                            // the old and new paths.
                            LogUtil.warn(AdManager.getTag(), key + ByteStringDecrypter.decryptToString(new byte[]{}, 35)
                                    + oldValue + ByteStringDecrypter.decryptToString(new byte[]{}, 102) + newValue);
                            // Only evictions delete the file. A put that replaces a key, or an
                            // explicit remove, arrives with evicted false and leaves the file on
                            // disk.
                            if (evicted) {
                                FileUtils2.deleteFileAsync(oldValue);
                            }
                        }
                    };
                    // Rebuilds the map from what is already on disk, keyed by file name, which is
                    // the same hashed key putToPathCache writes. With more than 50 files present,
                    // the earliest ones put are evicted, and so deleted, during this loop;
                    // listFiles gives no particular order.
                    for (File fs : dir.listFiles()) {
                        this.pathCache.put(fs.getName(), fs.getAbsolutePath());
                    }
                }
            } catch (IOException e2) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 197) + e2.getMessage());
            } catch (Exception e3) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 163) + e3.getMessage());
            }
        }
    }

    /**
     * Answers on the calling thread with a null result when the URL is empty or slot 1 was never
     * opened; otherwise url, type and callback go to a LoadTask run on TaskExecutor. The immediate
     * answer needs a callback, so with a null callback the task is queued even in those cases.
     */
    public void loadAsync(String url, int type, LoadCallback callback) {
        if (((TextUtils.isEmpty(url) || this.session1 == null) && callback != null)) {
            callback.onLoaded(url, null);
            return;
        }
        TaskExecutor.execute(new LoadTask(url, type, callback));
    }

    /**
     * Same rule as loadAsync with the condition negated; the else branch is reached only when the
     * listener is non-null, so calling it directly there is sound.
     */
    public void requestAsync(String url, int type, LoadCallback listener) {
        if (!((TextUtils.isEmpty(url) || this.session1 == null) && listener != null)) {
            TaskExecutor.execute(new LoadTask(url, type, listener));
        } else {
            listener.onLoaded(url, null);
        }
    }

    /**
     * Writes the whole input stream as value 0 of the entry keyed by hashKey(url) and returns true
     * only after commit. A null editor means nothing is written and false is returned, though the
     * session is still flushed. On IOException the open edit is aborted so no partial entry is
     * committed. Closing the buffered wrapper also closes the caller's stream, except when no
     * editor was obtained and the wrappers were never created.
     */
    public boolean putToSession(Session session, String url, InputStream input) {
        if (session == null) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 40));
            return false;
        }
        boolean ret = false;
        String key = hashKey(url);
        Session.Editor editor = null;
        BufferedOutputStream out = null;
        BufferedInputStream bi = null;
        try {
            editor = session.edit(key);
            if (editor != null) {
                OutputStream os = editor.newOutputStream(0);
                out = new BufferedOutputStream(os, 8192);
                bi = new BufferedInputStream(input, 8192);
                // Copies one byte per call; the 8192-byte buffers on both sides keep this from
                // turning into one underlying read or write per byte.
                while (true) {
                    int read = bi.read();
                    if (read == -1) {
                        break;
                    }
                    out.write(read);
                }
                // Pushes buffered bytes into the editor's stream before commit; without it up to
                // 8192 trailing bytes could be missing from the committed entry.
                out.flush();
                editor.commit();
                ret = true;
            }
            // Runs whether or not an editor was obtained.
            session.flush();
        } catch (IOException e2) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 20) + e2.getMessage());
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception e22) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 99) + e2.getMessage());
                }
            }
            try {
                IoUtils.closeQuietly(out);
                IoUtils.closeQuietly(bi);
            } catch (Exception e5) {
                LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 156) + e5.getMessage());
            }
            return ret;
        } catch (Exception e3) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 102) + e3.getMessage());
            try {
                IoUtils.closeQuietly(out);
                IoUtils.closeQuietly(bi);
            } catch (Exception e5) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 96) + e5.getMessage());
            }
            return ret;
        } catch (Throwable th) {
            try {
                IoUtils.closeQuietly(out);
                IoUtils.closeQuietly(bi);
            } catch (Exception e5) {
                LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 213) + e5.getMessage());
            }
            throw th;
        }
        // Normal path, including a null editor, in which case both wrappers are still null and
        // closing them does nothing.
        try {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(bi);
        } catch (Exception e7) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 152) + e7.getMessage());
        }
        return ret;
    }

    /**
     * Thin wrappers choosing the slot; each returns false when its slot was never opened.
     */
    public boolean putToSession1(String url, InputStream input) {
        return putToSession(this.session1, url, input);
    }

    public boolean putToSession2(String url, InputStream input) {
        return putToSession(this.session2, url, input);
    }

    public boolean putToSession3(String url, InputStream input) {
        return putToSession(this.session3, url, input);
    }

    /**
     * Returns true at once if the key is already tracked, without reading input. Otherwise
     * FileUtils2.unzip writes the input at pathCacheDir/key and, if it reports success, the path
     * is recorded, which may evict and delete the least recently used file. Any exception,
     * including a slot 4 that was never opened, yields false.
     */
    public boolean putToPathCache(String url, InputStream input) {
        try {
            String key = hashKey(url);
            if (!TextUtils.isEmpty(this.pathCache.get(key))) {
                return true;
            }
            String path = this.pathCacheDir.getAbsolutePath().concat(File.separator).concat(key);
            // The file name equals the key, so the startup scan in openSession can rebuild this
            // mapping from file names alone.
            if (FileUtils2.unzip(path, input)) {
                this.pathCache.put(key, path);
                return true;
            }
        } catch (Exception e2) {
        }
        return false;
    }

    /**
     * Looks up value 0 of the slot 1 entry for the hashed URL; an unopened slot or any failure
     * gives null.
     */
    public File getFile(String url) {
        try {
            String key = hashKey(url);
            return this.session1.getFile(key, 0);
        } catch (Exception e2) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 147) + e2.getMessage());
            return null;
        } finally {
            Session.closeQuietly((Session.Entry) null);
        }
    }

    /** The file that the cache of {@code type} (numbered as LoadTask numbers them) holds for {@code url}. */
    public File getFile(String url, int type) {
        if (type == 4) {
            // A URL slot 4 does not know yields getCachedPath's empty string, so the File returned
            // then has an empty path rather than being null.
            return new File(getCachedPath(url));
        }
        // Types 2 and 3 pick their slots; every other value, 1 included, reads slot 1, and an
        // unopened slot gives null.
        Session session = type == 2 ? session2 : type == 3 ? session3 : session1;
        return session == null ? null : session.getFile(hashKey(url), 0);
    }

    /** The cached data of {@code url} to read. */
    public InputStream openCached(Context context, String url) throws IOException {
        // Reads the whole entry into memory first, so the returned stream holds no cache resources
        // open; a missing entry becomes an IOException whose message is the URL.
        byte[] data = getBytes(url);
        if (data == null) {
            throw new IOException(url);
        }
        return new ByteArrayInputStream(data);
    }

    /**
     * Checks the in-memory map first, then the disk at the path putToPathCache writes; a file
     * found only on disk is added to the map so later calls take the first branch. Returns the
     * empty string when neither has it.
     */
    public String getCachedPath(String url) {
        String key = hashKey(url);
        String cached = this.pathCache.get(key);
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        // Same path formula as putToPathCache, so a file written earlier, or one kept from a
        // previous run, is found here.
        String fullPath = this.pathCacheDir.getAbsolutePath().concat(File.separator).concat(key);
        File file = new File(fullPath);
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            this.pathCache.put(key, absolutePath);
            return absolutePath;
        }
        return "";
    }

    public byte[] getBytes(String url) {
        Session.Entry entry = null;
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            String key = hashKey(url);
            // An unopened slot 1 or a missing entry throws on the next steps and lands in the
            // catch below, which returns null.
            entry = this.session1.getEntry(key);
            in = entry.getStream(0);
            if (in == null) {
                Session.closeQuietly(entry);
                return null;
            }
            out = new ByteArrayOutputStream();
            // The recorded length sizes the buffer so a typical entry is read in one pass; a
            // 5000-byte entry gets a 5000-byte buffer.
            int length = (int) entry.getLength(0);
            // a zero-length buffer would make read() return 0 forever
            byte[] buffer = new byte[Math.max(length, 1)];
            in.mark(length);
            while (true) {
                // Reads until end of stream instead of stopping at the recorded length, so the
                // result holds whatever the stream delivers.
                int read = in.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.flush();
            byte[] bytes = out.toByteArray();
            Session.closeQuietly(entry);
            try {
                out.close();
            } catch (Exception e2) {
                LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 191) + e2.getMessage());
            }
            try {
                in.close();
            } catch (Exception e2) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 67) + e2.getMessage());
            }
            return bytes;
        } catch (Exception e) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 21) + e.getMessage());
            Session.closeQuietly(entry);
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 87) + e2.getMessage());
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 7) + e2.getMessage());
                }
            }
            return null;
        } catch (Throwable th) {
            Session.closeQuietly(entry);
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 31) + e2.getMessage());
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 144) + e2.getMessage());
                }
            }
            throw th;
        }
    }

    /** True when the resource is in one of the caches. */
    public boolean isAvailable(String url) {
        // Short-circuits in slot order, so a hit in slot 1 opens no other slot. Slot 4 is checked
        // in the in-memory map only, so a file on disk that was never put into the map does not
        // count here, though getCachedPath would still find it.
        return hasSession1(url) || hasSession2(url) || hasSession3(url)
                || (pathCache != null && !TextUtils.isEmpty(pathCache.get(hashKey(url))));
    }

    public boolean hasSession1(String url) {
        return existsIn(this.session1, url);
    }

    public boolean hasSession2(String url) {
        return existsIn(this.session2, url);
    }

    public boolean hasSession3(String url) {
        return existsIn(this.session3, url);
    }

    /**
     * Presence means getEntry returned a non-null entry, which is closed at once since only its
     * existence matters. Empty URLs, unopened sessions and lookup failures all count as absent.
     */
    public boolean existsIn(Session session, String url) {
        Session.Entry entry;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (session == null) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 110));
            return false;
        }
        try {
            String key2 = hashKey(url);
            if (TextUtils.isEmpty(key2)) {
                return false;
            }
            entry = session.getEntry(key2);
        } catch (IOException e3) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 107) + e3.getMessage());
            return false;
        } catch (Exception e4) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 133) + e4.getMessage());
            return false;
        }
        if (entry != null) {
            try {
                entry.close();
            } catch (Exception e2) {
                LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 122) + e2.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Decodes only the image header via inJustDecodeBounds, so no pixel memory is allocated, and
     * returns {width, height}. Gives null for an empty URL, unopened slot 1, missing entry or a
     * thrown exception; data that is not a decodable image yields -1 for both values, as
     * BitmapFactory reports.
     */
    public int[] getImageSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (this.session1 == null) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 57));
            return null;
        }
        InputStream in = null;
        Session.Entry entry = null;
        int[] size;
        try {
            String key = hashKey(url);
            entry = this.session1.getEntry(key);
            if (entry == null) {
                return null;
            }
            in = entry.getStream(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            size = new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 122) + e.getMessage());
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 58) + e2.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 126) + e2.getMessage());
                }
            }
            return null;
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 154) + e2.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e2) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 221) + e2.getMessage());
                }
            }
            throw th;
        }
        // Normal path: entry is non-null here because the missing-entry case returned earlier.
        if (in != null) {
            try {
                in.close();
            } catch (Exception e2) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 216) + e2.getMessage());
            }
        }
        try {
            entry.close();
        } catch (Exception e2) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 134) + e2.getMessage());
        }
        return size;
    }

    /**
     * Full-size decode of the slot 1 entry. Null for an empty URL, unopened slot, missing entry,
     * undecodable data or a thrown exception, with stream and entry closed in each case.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (this.session1 == null) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 192));
            return null;
        }
        InputStream in = null;
        Session.Entry entry = null;
        try {
            String key2 = hashKey(url);
            entry = this.session1.getEntry(key2);
            if (entry != null) {
                in = entry.getStream(0);
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 122) + e.getMessage());
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e22) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 78) + e22.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e23) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 150) + e23.getMessage());
                }
            }
            return bitmap;
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e8) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 82) + e8.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e9) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 95) + e9.getMessage());
                }
            }
            throw th;
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e5) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 215) + e5.getMessage());
            }
        }
        if (entry != null) {
            try {
                entry.close();
            } catch (Exception e6) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 79) + e6.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * With sampleSize above 1 the decoder shrinks each dimension by about that factor, so 4 turns
     * a 1080×720 image into roughly 270×180; 1 or less decodes full size. The factor usually comes
     * from getSampleSize.
     */
    public Bitmap getBitmap(String url, int sampleSize) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (this.session1 == null) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 22));
            return null;
        }
        InputStream in = null;
        Session.Entry entry = null;
        try {
            String key = hashKey(url);
            entry = this.session1.getEntry(key);
            if (entry != null) {
                in = entry.getStream(0);
                if (sampleSize > 1) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } else {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = null;
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 135) + e.getMessage());
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e22) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 16) + e22.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e23) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 165) + e23.getMessage());
                }
            }
            return bitmap;
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e3) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 7) + e3.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e4) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 85) + e4.getMessage());
                }
            }
            throw th;
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e6) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 25) + e6.getMessage());
            }
        }
        if (entry != null) {
            try {
                entry.close();
            } catch (Exception e7) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 222) + e7.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Computes, per dimension, how many whole times the stored image exceeds the target and
     * returns the smaller factor when it is above 1, otherwise 1. An empty URL, unopened slot 1,
     * missing entry or failure also gives 1, so the result is never below 1.
     */
    public int getSampleSize(String url, float width, float heightf) {
        if (TextUtils.isEmpty(url)) {
            return 1;
        }
        // Both targets zero means no size to fit, so no downscaling.
        if (width == 0.0f && heightf == 0.0f) {
            return 1;
        }
        if (this.session1 == null) {
            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 221));
            return 1;
        }
        InputStream in = null;
        Session.Entry entry = null;
        try {
            String key = hashKey(url);
            entry = this.session1.getEntry(key);
            if (entry != null) {
                in = entry.getStream(0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                // Example: a 1080×720 image with target 300×200 gives floor(3.6) = 3 and
                // floor(3.6) = 3, so 3. A zero target dimension counts as 1, which caps the
                // minimum at 1, so any zero target ends in 1; a target larger than the image gives
                // 0, also ending in 1.
                int minNum = Math.min(width == 0.0f ? 1 : (int) Math.floor(options.outWidth / width), heightf == 0.0f ? 1 : (int) Math.floor(options.outHeight / heightf));
                // Only this branch returns the computed factor, closing stream and entry itself
                // first; every other path falls through to the cleanup below.
                if (minNum > 1) {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e2) {
                            LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 194) + e2.getMessage());
                        }
                    }
                    try {
                        entry.close();
                    } catch (Exception e3) {
                        LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 173) + e3.getMessage());
                    }
                    return minNum;
                }
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 167) + e.getMessage());
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e9) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 96) + e9.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e10) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 138) + e10.getMessage());
                }
            }
            return 1;
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e10) {
                    LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 53) + e10.getMessage());
                }
            }
            if (entry != null) {
                try {
                    entry.close();
                } catch (Exception e11) {
                    LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 201) + e11.getMessage());
                }
            }
            throw th;
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e7) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 90) + e7.getMessage());
            }
        }
        if (entry != null) {
            try {
                entry.close();
            } catch (Exception e8) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 171) + e8.getMessage());
            }
        }
        return 1;
    }

    /**
     * Only when slot 2 holds the URL, builds a path string from the cache directory, fixed
     * segments and the hashed key; the path is assembled from strings, not asked of the session.
     * Returns the empty string otherwise or if building throws.
     */
    public String getSession2Path(Context context, String url) {
        if (hasSession2(url)) {
            try {
                return context.getCacheDir().getAbsolutePath() + ByteStringDecrypter.decryptToString(new byte[]{}, 38)
                        + ByteStringDecrypter.decryptToString(new byte[]{}, 101) + hashKey(url)
                        + StringDecoderA.decode(new byte[]{}, 132);
            } catch (Exception e2) {
                LogUtil.warn(TAG, StringDecoderA.decode(new byte[]{}, 122) + e2.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * Same as getSession2Path for slot 3 and its own segments.
     */
    public String getSession3Path(Context context, String url) {
        if (hasSession3(url)) {
            try {
                return context.getCacheDir().getAbsolutePath() + ByteStringDecrypter.decryptToString(new byte[]{}, 97)
                        + StringDecoderA.decode(new byte[]{}, 164) + hashKey(url)
                        + StringDecoderA.decode(new byte[]{}, 145);
            } catch (Exception e2) {
                LogUtil.warn(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 72) + e2.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * Uses available() of a freshly opened stream on value 0 of the slot 1 entry as the size, so
     * the figure is whatever that stream estimates at position zero. Returns -1 for an empty URL,
     * unopened slot, missing entry, null stream or a failure.
     */
    public int getFileSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        Session.Entry entry = null;
        InputStream in = null;
        try {
            if (this.session1 != null) {
                entry = this.session1.getEntry(hashKey(url));
                if (entry != null) {
                    in = entry.getStream(0);
                    if (in != null) {
                        int result = in.available();
                        try {
                            IoUtils.closeQuietly(in, entry);
                        } catch (Exception e3) {
                            LogUtil.error(TAG, StringDecoderA.decode(new byte[]{}, 180) + e3.getMessage());
                        }
                        return result;
                    }
                }
            }
        } catch (Exception e32) {
            LogUtil.error(TAG, StringDecoderA.decode(new byte[]{}, 74) + e32.getMessage());
            try {
                IoUtils.closeQuietly(in, entry);
                return -1;
            } catch (Exception e4) {
                LogUtil.error(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 22) + e4.getMessage());
                return -1;
            }
        } catch (Throwable th) {
            try {
                IoUtils.closeQuietly(in, entry);
            } catch (Exception e4) {
                LogUtil.error(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 143) + e4.getMessage());
            }
            throw th;
        }
        try {
            IoUtils.closeQuietly(in, entry);
        } catch (Exception e5) {
            LogUtil.error(TAG, StringDecoderA.decode(new byte[]{}, 70) + e5.getMessage());
        }
        return -1;
    }

    /**
     * Maps a URL to a lowercase hex digest usable as a file name; equal URLs give equal keys. The
     * bytes come from the platform default charset. If the digest cannot be made the key falls
     * back to the decimal String.hashCode, such as "-123", a different form from digest keys. Null
     * or empty URLs give the empty string.
     */
    public String hashKey(String key) {
        String cacheKey;
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            MessageDigest mDigest = MessageDigest.getInstance(ByteStringDecrypter.decryptToString(new byte[]{}, 95));
            mDigest.update(key.getBytes());
            cacheKey = toHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e2) {
            cacheKey = String.valueOf(key.hashCode());
        } catch (Exception e3) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Writes two lowercase hex digits per byte: masking with 255 turns a negative byte like -1
     * into 255, written "ff", and single-digit values get a leading zero, so 0x0A becomes "0a" and
     * a 16-byte digest gives 32 characters.
     */
    private String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 255);
            if (hex.length() == 1) {
                result.append('0');
            }
            result.append(hex);
        }
        return result.toString();
    }

    /**
     * Keeps, in input order, each URL with no slot 1 entry, duplicates included; other slots are
     * not consulted. Null or empty input gives null rather than an empty list, and with slot 1
     * unopened every URL is returned, since existsIn treats that as absent.
     */
    public ArrayList<String> filterNotCached(ArrayList<String> images) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        ArrayList<String> tempList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String url = images.get(i);
            if (!hasSession1(url)) {
                tempList.add(url);
            }
        }
        return tempList;
    }
}
