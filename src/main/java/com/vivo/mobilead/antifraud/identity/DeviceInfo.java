/*
 * Keeps one identifier string in several persistent stores (app-private SharedPreferences files
 * and files under external storage) and reads it back from them. A lazily created singleton builds
 * the stores in init. save writes a given id to the package-key preference store and the writable
 * file store, while getFirstAvailable and fillListener read the stores back. Before init runs
 * every store field is null, so reads give "" and save does nothing. Each store extends
 * BaseSource, which guards access with a fair read-write lock and gives up on a read after 50 ms;
 * PrefSource and FileSource do the storage work and the concrete classes choose names and paths.
 */
package com.vivo.mobilead.antifraud.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.codec.HexCodec;
import com.vivo.mobilead.antifraud.codec.IoUtils;
import com.vivo.mobilead.antifraud.dfp.SMSDK;
import com.vivo.mobilead.antifraud.report.ContextHolder;
import com.vivo.unionsdk.utils.Device;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

/**
 * Public methods that touch the store fields are synchronized on the instance, so init cannot
 * replace the sources while fillListener, save or a getter is reading them.
 */
public class DeviceInfo {

    private IdSource fileSource;

    private IdSource secondaryPrefSource;
    private IdSource pathListSource;
    private IdSource packageSource;
    private IdSource externalFileSource;

    private static DeviceInfo instance;
    /**
     * BaseSource.getValue returns this when the read lock is not obtained in time or when
     * readValue throws an Exception.
     */
    private static String defaultValue = "";

    private DeviceInfo() {

    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * racing threads from each creating one.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Walks the list in order and returns the first non-empty value, skipping sources that throw;
     * for sources giving "", a throw, then "abc", the result is "abc", and it is "" when none
     * qualifies.
     */
    private static String firstNonEmpty(List<IdSource> list) {
        for (IdSource source : list) {
            try {
                String value = source.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                return value;
            } catch (Throwable e) {
            }
        }
        return "";
    }
    /**
     * A source that init never created counts as "", so callers need no null checks.
     */
    private static String valueOf(IdSource source) {
        return source == null ? "" : source.getValue();
    }

    /**
     * Each read may wait up to 50 ms on that store's lock, and a store that init never created
     * contributes "".
     */
    public final synchronized void fillListener(UidListener listener) {
        listener.setKeyId(valueOf(keySource));
        listener.setFileId(valueOf(fileSource));

        listener.setSecondaryPrefId(valueOf(secondaryPrefSource));
        listener.setPathListId(valueOf(pathListSource));
        listener.setPackagePrefId(valueOf(packageSource));

        listener.setExternalFileId(valueOf(externalFileSource));
        listener.setFirstAvailableId(getFirstAvailable());
    }

    /**
     * Only these two stores are written here. BaseSource.setValue drops an empty id, and
     * WritableFileSource encodes the value before storing it.
     */
    public final synchronized void save(String id) {
        if (keySource != null) {
            keySource.setValue(id);
        }
        if (fileSource != null) {
            fileSource.setValue(id);
        }
    }

    private IdSource keySource;

    /**
     * The constructors run in order and any exception is swallowed. On a first call, if one
     * constructor throws, the fields assigned before it are set and the rest stay null; for
     * example, a throw while building fileSource leaves keySource set and the four stores after it
     * unset.
     */
    public final synchronized void init(String packageName, String channel) {
        try {
            keySource = new PackageKeySource(channel);
            fileSource = new WritableFileSource(channel, packageName);

            secondaryPrefSource = new SecondaryPrefSource();
            pathListSource = new PathListSource();
            packageSource = new PackagePrefSource();
            externalFileSource = new ExternalFileSource(packageName);
        } catch (Exception ignore) {
        }
    }

    public final synchronized String getFileId() {
        return valueOf(fileSource);
    }



    /**
     * Priority is package-key preference, then package-digest preference, then secondary
     * preference; no file store is consulted. The result is "" when all are empty or unset, e.g.
     * "", "x", "y" yields "x".
     */
    public final synchronized String getFirstAvailable() {
        List<IdSource> list = new ArrayList<>();
        if (keySource != null) {
            list.add(keySource);
        }
        if (packageSource != null) {
            list.add(packageSource);
        }
        if (secondaryPrefSource != null) {
            list.add(secondaryPrefSource);
        }
        for (IdSource source : list) {
            String value = source.getValue();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Returns "" until a context has been placed in ContextHolder; after that it delegates to
     * Device.getImei.
     */
    public final String getImei() {
        return ContextHolder.context == null ? "" : Device.getImei(ContextHolder.context);
    }

    public final String getOaid() {
        return OaidProvider.getInstance().getOaid();
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the registered context's content resolver, or
     * returns "" when no context is registered.
     */
    public final String getAndroidId() {
        Context context = ContextHolder.context;
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public final synchronized String getKeyId() {
        if (keySource == null) {
            return "";
        }
        return keySource.getValue();
    }








    public interface IdSource {

        String getValue();

        void setValue(String value);
    }

    /**
     * Readers share the lock and a writer holds it alone; fairness serves waiting threads roughly
     * in arrival order, so a queued write is not starved by a stream of reads.
     */
    public static abstract class BaseSource implements IdSource {
        private ReadWriteLock lock = new ReentrantReadWriteLock(true);

        @Override
        public final String getValue() {
            String ret = defaultValue;
            try {
                // A read waits at most 50 ms. If a write holds the lock longer, the caller gets
                // defaultValue instead of blocking, which bounds how long a slow file write can
                // stall the synchronized DeviceInfo methods.
                long timeout = 50;
                if (lock.readLock().tryLock(timeout, TimeUnit.MILLISECONDS)) {
                    try {
                        ret = readValue();
                    } finally {
                        lock.readLock().unlock();
                    }
                } else {
                    ret = defaultValue;
                }
            } catch (Exception ignore) {
            }
            return ret;
        }

        @Override
        public void setValue(String value) {
            // Null or empty values are ignored, so a store can never be cleared through setValue.
            if (TextUtils.isEmpty(value)) {
                return;
            }

            try {
                // Exceptions from write are swallowed here, and the write lock is released in
                // finally.
                lock.writeLock().lock();
                write(value);
            } catch (Exception ignore) {
            } finally {
                lock.writeLock().unlock();
            }
        }

        /**
         * Subclasses implement raw storage access here; callers use getValue and setValue, which
         * hold the lock around it.
         */
        public abstract String readValue();

        public abstract void write(String value);
    }

    /**
     * Stores the value under keyName() in the app-private SharedPreferences file named by
     * prefsName().
     */
    public static abstract class PrefSource extends BaseSource {

        public abstract String prefsName();

        public abstract String keyName();

        @Override
        public String readValue() {
            try {
                String prefsName = prefsName();
                String keyName = keyName();

                // A missing file or key name yields null, while an exception yields ""; callers
                // that test with TextUtils.isEmpty treat both the same.
                if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(keyName)) {
                    return null;
                }

                SharedPreferences sp = prefs(prefsName);
                if (sp == null) {
                    return null;
                }
                // A key that was never written reads as "".
                return sp.getString(keyName, "");
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public final void write(String value) {
            try {
                String prefsName = prefsName();
                String keyName = keyName();

                if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(keyName)) {
                    return;
                }

                SharedPreferences sp = prefs(prefsName);
                if (sp == null) {
                    return;
                }

                SharedPreferences.Editor editor = sp.edit();
                editor.putString(keyName, value);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a following readValue in the same process already sees the new
                // value.
                editor.apply();
            } catch (Exception ignore) {
            }
        }

        /**
         * Without a registered context there is no preference file, so reads return null and
         * writes do nothing.
         */
        private static SharedPreferences prefs(String prefsName) {
            Context context = ContextHolder.context;
            if(context == null) return null;
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }


    /**
     * Stores the value as plain file content at every path from paths(), each resolved against the
     * external storage root.
     */
    public static abstract class FileSource extends BaseSource {
        private static String storageRoot() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        public abstract List<String> paths();

        @Override
        public final void write(String value) {
            try {
                // Two gates run before any file I/O: the IoUtils.isAvailable check and a flag
                // looked up in the option's flag set. If either blocks, nothing is written.
                if (!IoUtils.isAvailable(
                        ByteStringDecrypter.decryptToString(new byte[]{}, 133))) {
                    return;
                }

                Set<String> AFtags = VivoAntiFraud.option.getFlags();
                boolean disabled = AFtags != null && AFtags.contains(HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 250)));
                if(disabled){
                    return;
                }

                List<String> paths = paths();
                if (paths == null || paths.size() == 0) {
                    return;
                }

                String sdRoot = storageRoot();
                for (String p : paths) {
                    // For example, a storage root R and a list entry a/f give the path R/a/f.
                    String path = sdRoot + File.separator + p;

                    File file = new File(path);
                    // a failure on one path moves on to the next one
                    try {
                        // Existing files are left as they are, so write only creates missing
                        // copies and never replaces a value already on disk.
                        if (file.exists()) {
                            continue;
                        }

                        // 创建目录
                        file.getParentFile().mkdirs();

                        // 创建文件
                        File tmpFile = new File(file.getPath() + StringDecoderA.decode(new byte[]{}, 3));
                        // The value goes to a sibling temporary file, which is then renamed over
                        // the target, so the target path only appears once fully written.
                        FileWriter writer = null;
                        try {
                            // An empty value throws before the temporary file is opened, so only
                            // the parent directories created above remain.
                            if (HexCodec.isNullOrEmpty(value)) {
                                throw new IOException(ByteStringDecrypter.decryptToString(new byte[]{0x35, 0x49, 0x33, 0x68, 0x68, 0x4b, 0x54, 0x4c, 0x75, 0x5a, 0x6e, 0x37, 0x67, 0x76, 0x61, 0x54, 0x34, 0x4d, 0x43, 0x6c, 0x79, 0x4c, 0x6a, 0x4d, 0x74, 0x51, 0x3d, 0x3d, 0x0a}, 130));
                            }
                            writer = new FileWriter(tmpFile);
                            writer.write(value);
                        } finally {
                            // Closing in finally releases the file handle even when writing fails;
                            // the exception then skips the rename and moves on to the next path.
                            if (writer != null) {
                                writer.close();
                            }
                        }
                        // 更新文件
                        tmpFile.renameTo(file);
                    } catch (Exception ignore) {
                    }
                }
            } catch (Exception ignore) {
            }
        }

        @Override
        public String readValue() {
            String ret = "";
            try {
                // Same two gates as write, with different results: a failed availability check
                // returns null and a set flag returns "".
                if (!IoUtils.isAvailable(
                        StringDecoderA.decode(new byte[]{-89, -55, -83, -33, -80, -39, -67, -109, -29, -122, -12, -103, -16, -125, -16, -103, -10, -104, -74, -28, -95, -32, -92, -5, -66, -26, -78, -9, -91, -21, -86, -26, -71, -22, -66, -15, -93, -30, -91, -32}, 198))) {
                    return null;
                }
                Set<String> AFtags = VivoAntiFraud.option.getFlags();
                boolean disabled = AFtags != null && AFtags.contains(HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 55)));
                if(disabled){
                    return "";
                }

                List<String> paths = paths();
                if (paths == null || paths.size() == 0) {
                    return null;
                }

                // 读取文件
                String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Path order is priority: the first existing file's content is returned, and a
                // file whose read throws is skipped in favour of the next path.
                for (String p : paths) {
                    File file = new File(sdRoot + File.separator + p);
                    try {
                        if (!file.exists()) {
                            continue;
                        }
                        return IoUtils.readFile(file);
                    } catch (Exception ignore) {
                    }
                }
            } catch (Exception ignore) {
            }
            // Reached when no listed file exists, giving "".
            return ret;
        }
    }



    /**
     * The only file store that save writes to; its values are prefixed and encoded before they
     * reach the files.
     */
    public final static class WritableFileSource extends FileSource {

        /**
         * init passes the channel as chan and the package name as channel, so prefix holds the
         * channel and the file name ends with the package name.
         */
        private String prefix;
        private List<String> paths;

        private static final String PATH_PREFIX = HexCodec.decodeHex(StringDecoderA.decode(new byte[]{}, 142));
        private static final String[] SDCARD_DIR = {};

        public WritableFileSource(String chan, String channel) {
            prefix = chan;
            String fileName = PATH_PREFIX + channel;
            paths = new ArrayList<>();
            // Reads SDCARD_DIR[0] through SDCARD_DIR[3], so the array needs at least four entries;
            // each path joins one entry and the shared file name.
            for (int i = 0; i < 4; i++) {
                paths.add(SDCARD_DIR[i] + File.separator + fileName);
            }
        }

        @Override
        public List<String> paths() {
            return paths;
        }

        /**
         * The stored text is IoUtils.encode applied to the bytes of prefix, a separator and the
         * value. An IOException from encoding drops the write, and readValue is not overridden, so
         * reads return the encoded form.
         */
        @Override
        public void setValue(String value) {
            try {
                value = IoUtils.encode((prefix + ByteStringDecrypter.decryptToString(new byte[]{}, 33) + value).getBytes());
                super.setValue(value);
            } catch (IOException ignore) {
            }
        }
    }


    public final static class DefaultPrefSource extends PrefSource {
        /**
         * Both names are computed once, when the class loads.
         */
        private static final String PREFS_NAME = HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 216));
        private static final String KEY_NAME = HexCodec.decodeHex(StringDecoderA.decode(new byte[]{}, 80));

        @Override
        public final String prefsName() {
            return PREFS_NAME;
        }

        @Override
        public final String keyName() {
            return KEY_NAME;
        }
    }

    /**
     * Unlike DefaultPrefSource, both names are recomputed on every call.
     */
    public static final class SecondaryPrefSource extends PrefSource {

        @Override
        public final String prefsName() {
            return HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 220));
        }

        @Override
        public final String keyName() {
            return HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 111));
        }
    }

    /**
     * Reads the single path built from PATH; save does not write to this store.
     */
    public final static class PathListSource extends FileSource {
        private static final String PATH = HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 220));
        private List<String> paths;

        public PathListSource() {
            paths = new ArrayList<>();
            paths.add(PATH);
        }

        @Override
        public List<String> paths() {
            return paths;
        }
    }

    /**
     * The preference file name and key are the same IoUtils.digest of the package name plus
     * SUFFIX. With no registered context the name is null, so PrefSource.readValue returns null,
     * which readValue below maps to "".
     */
    public final static class PackagePrefSource extends PrefSource {

        private static final String SUFFIX = HexCodec.decodeHex(StringDecoderA.decode(new byte[]{}, 191));

        @Override
        public final String prefsName() {
            Context context = ContextHolder.context;
            if (context == null) {
                return null;
            }
            String packageName = context.getPackageName();
            return IoUtils.digest(packageName + SUFFIX);
        }

        @Override
        public final String keyName() {
            return prefsName();
        }

        @Override
        public final String readValue() {
            // An empty stored value short-circuits to "", so SMSDK.xx6 only receives non-empty
            // input, with prefsName() as its second argument.
            String value = super.readValue();
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            value = SMSDK.xx6(value, prefsName());
            return value;
        }
    }

    /**
     * The key serves as both the file name and the preference key and is fixed at construction. If
     * no context is registered yet or the digest throws, key stays null for this instance's
     * lifetime: reads return null and writes are skipped.
     */
    public static final class PackageKeySource extends PrefSource {
        private String key;

        public PackageKeySource(String channel) {
            Context context = ContextHolder.context;
            if (context == null) {
                return;
            }
            try {
                String packageName = context.getPackageName();
                key = IoUtils.digest(channel + StringDecoderA.decode(new byte[]{}, 219) + packageName);
            } catch (Exception ignore) {
            }
        }

        @Override
        public final String prefsName() {
            return key;
        }

        @Override
        public final String keyName() {
            return key;
        }
    }

    public final static class ExternalFileSource extends FileSource {

        private static final String FILE_PREFIX = HexCodec.decodeHex(StringDecoderA.decode(new byte[]{}, 190));
        /**
         * The first entry is "", so its path is the storage root, two separators, then the file
         * name.
         */
        private static final String[] SDCARD_DIR = {"",
                HexCodec.decodeHex(StringDecoderA.decode(new byte[]{}, 43)),
                HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 142)),
                HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 134)),
                HexCodec.decodeHex(StringDecoderA.decode(new byte[]{}, 59))};
        private String fileName;
        private List<String> paths;

        /**
         * init passes the package name as id, so each of the five paths ends in FILE_PREFIX
         * followed by the package name.
         */
        public ExternalFileSource(String id) {
            fileName = FILE_PREFIX + id;
            paths = new ArrayList<>();
            for (String d : SDCARD_DIR) {
                paths.add(d + File.separator + fileName);
            }
        }

        @Override
        public List<String> paths() {
            return paths;
        }

        @Override
        public String readValue() {
            // Same post-processing as PackagePrefSource, but SMSDK.xx6 receives fileName, and an
            // empty file read returns "" before that call.
            String value = super.readValue();
            if(TextUtils.isEmpty(value)){
                return "";
            }
            value = SMSDK.xx6(value, fileName);
            return value;
        }
    }
}
