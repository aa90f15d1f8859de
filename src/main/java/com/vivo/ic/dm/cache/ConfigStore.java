/*
 * Looks up string configuration values for a package and falls back to the caller's default.
 * getValueForPackage builds, once per package, an ordered list with a preferences-backed source
 * followed by a file-backed source. lookupSource asks each available source in turn and keeps the
 * first non-empty answer. PrefsSource first runs a one-time import that checks a CRC32 checksum
 * carried in a file name before copying parsed JSON entries into shared preferences, while
 * FileSource parses its per-package file on first use. init must supply a context before lookups,
 * and the context and per-package source map are the state shared by all calls.
 */
package com.vivo.ic.dm.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import app.crypto.ByteStringDecoder;
import app.crypto.ByteStringDecrypter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    private static final String NO_VALUE = null;
    private static ConfigStore instance;

    /**
     * The null check is repeated inside the class lock so that two threads racing on the first
     * call still end up sharing one instance.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    private ConfigStore() {
    }

    /**
     * Keeps the application context rather than the passed one; a null context only logs and
     * leaves any earlier context in place.
     */
    public void init(Context context) {
        if (context == null) {
            Log.e(TAG, ByteStringDecoder.decode(new byte[]{}, 102));
        } else {
            this.appContext = context.getApplicationContext();
        }
    }

    public String getValue(String key, String defaultValue) {
        return getValueForPackage(key, defaultValue, ByteStringDecoder.decode(new byte[]{}, 251));
    }

    /**
     * Synchronized because it lazily creates and mutates the shared source map; a missing context
     * or empty key returns defaultValue without touching any source.
     */
    public synchronized String getValueForPackage(String key, String defaultValue, String packageName) {
        if (this.appContext == null) {
            Log.e(TAG, ByteStringDecoder.decode(new byte[]{}, 105));
            return defaultValue;
        } else if (TextUtils.isEmpty(key)) {
            Log.e(TAG, ByteStringDecrypter.decode(new byte[]{}, 150));
            return defaultValue;
        } else {
            // A null package name means the calling app's own package.
            if (packageName == null) {
                packageName = this.appContext.getPackageName();
            }
            if (this.sourcesByPackage == null) {
                this.sourcesByPackage = new HashMap<>();
            }
            Log.d(TAG, ByteStringDecoder.decode(new byte[]{}, 38) + this.sourcesByPackage.size());
            List<ConfigSource> sources = this.sourcesByPackage.get(packageName);
            // Sources are cached per package, so later lookups reuse their loaded data; the
            // preferences source is listed first and so wins over the file source when both have a
            // value.
            if (sources == null) {
                sources = new ArrayList<>();
                sources.add(new PrefsSource(packageName));
                sources.add(new FileSource(packageName));
                this.sourcesByPackage.put(packageName, sources);
            }
            String result = lookupSource(key, sources);
            // Any empty answer becomes defaultValue, which may itself be null.
            if (TextUtils.isEmpty(result) || "".equals(result)) {
                result = defaultValue;
            }
            return result;
        }
    }

    /**
     * Reads values from shared preferences, triggering the one-time import through isAvailable
     * before lookupSource calls get.
     */
    public class PrefsSource extends BaseSource {
        private Map<String, ?> cache;
        private boolean migrated = false;

        public PrefsSource(String packageName) {
            super(packageName);
        }

        // Copies a checksum-named config file into shared preferences, once per instance.
        private void migrate() {
            // The flag is set before any work, so a failed import is not retried by this instance.
            if (!this.migrated) {
                this.migrated = true;
                File oldDir = new File(ByteStringDecoder.decode(new byte[]{}, 203));
                File[] files;
                File dbFile = null;
                // The filter keeps files whose path ends with the package name; only the first
                // entry of the listing is used, and listFiles gives no ordering guarantee.
                if (oldDir.exists() && (files = oldDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file == null) {
                            return false;
                        }
                        String path = file.getPath();
                        return !TextUtils.isEmpty(path) && path.endsWith(PrefsSource.this.packageName);
                    }
                })) != null && files.length > 0) {
                    dbFile = files[0];
                }
                if (dbFile != null && dbFile.exists()) {
                    String filename = dbFile.getName();
                    // The checksum is the file-name prefix before the package name; endPos > 0
                    // rejects names with no prefix, e.g. "1a2bcom.example" for package
                    // "com.example" yields checksum "1a2b".
                    int endPos = filename.lastIndexOf(this.packageName);
                    if (endPos > 0) {
                        try {
                            SharedPreferences configPrefs = ConfigStore.getContext(ConfigStore.this)
                                    .getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, 206), 0);
                            String checksum = filename.substring(0, endPos);
                            // A stored checksum equal to the name's prefix means this file was
                            // already imported, so nothing is copied again.
                            if (configPrefs.getString(ByteStringDecrypter.decode(new byte[]{}, 102) + this.packageName, "").equals(checksum)) {
                                Log.i(ConfigStore.getLogTag(), ByteStringDecrypter.decode(new byte[]{}, 223));
                                return;
                            }
                            byte[] buff = ConfigStore.readFile(ConfigStore.this, dbFile);
                            if (buff == null) {
                                Log.e(ConfigStore.getLogTag(), ByteStringDecrypter.decode(new byte[]{}, 91));
                                return;
                            }
                            // The CRC32 of the file contents, formatted, must equal the prefix; on
                            // a mismatch the error is logged and preferences stay untouched.
                            CRC32 crc32 = new CRC32();
                            crc32.update(buff);
                            String actualChecksum = String.format(ByteStringDecoder.decode(new byte[]{}, 163), Long.valueOf(crc32.getValue()));
                            if (checksum.equals(actualChecksum)) {
                                Map<String, String> config = ConfigStore.parseConfig(ConfigStore.this, buff);
                                // A null or empty parse result stores neither entries nor
                                // checksum, so a new instance will try the import again.
                                if (config != null && config.size() > 0) {
                                    SharedPreferences.Editor editor = configPrefs.edit();
                                    // The checksum is written in the same commit as the entries,
                                    // so both are saved or neither; commit reports failure by
                                    // returning false.
                                    editor.putString(ByteStringDecoder.decode(new byte[]{}, 187) + this.packageName, actualChecksum);
                                    for (Map.Entry<String, String> en : config.entrySet()) {
                                        editor.putString((String) en.getKey(), (String) en.getValue());
                                    }
                                    if (!editor.commit()) {
                                        Log.e(ConfigStore.getLogTag(), ByteStringDecoder.decode(new byte[]{}, 180));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Log.e(ConfigStore.getLogTag(), ByteStringDecoder.decode(new byte[]{}, 20));
                            return;
                        } catch (Exception e) {
                            Log.e(ConfigStore.getLogTag(), ByteStringDecoder.decode(new byte[]{}, 188), e);
                        }
                    }
                }
            }
        }

        @Override
        public boolean isAvailable() {
            migrate();
            return true;
        }

        @Override
        public String get(String key) {
            SharedPreferences prefs = ConfigStore.getContext(ConfigStore.this)
                    .getSharedPreferences(ByteStringDecrypter.decode(new byte[]{}, 214), 0);
            // The whole preferences map is snapshotted on the first get; entries written later are
            // not seen by this instance.
            if (this.cache == null) {
                this.cache = prefs.getAll();
            }
            Object result = this.cache.get(key);
            if (result == null) {
                return "";
            }
            // Non-string stored values are treated as missing.
            if (result instanceof String) {
                return (String) result;
            }
            return "";
        }
    }

    /**
     * Reads values from a per-package file whose path is the package name appended to a decoded
     * prefix.
     */
    public class FileSource extends BaseSource {
        private Map<String, String> values;

        public FileSource(String packageName) {
            super(packageName);
        }

        /**
         * The map is created before reading, so a failed read or parse leaves it empty and is not
         * retried.
         */
        private void loadFile() {
            if (this.values == null) {
                this.values = new HashMap<>();
                File file = new File(ByteStringDecrypter.decode(new byte[]{}, 164) + this.packageName);
                byte[] buff = ConfigStore.readFile(ConfigStore.this, file);
                if (buff == null) {
                    Log.e(ConfigStore.getLogTag(), ByteStringDecrypter.decode(new byte[]{}, 109));
                    return;
                }
                try {
                    Map<String, String> readMap = ConfigStore.parseConfig(ConfigStore.this, buff);
                    if (readMap != null) {
                        this.values.putAll(readMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean isAvailable() {
            // Counts as available once loaded, or while a per-package file exists at the checked
            // path.
            return this.values != null || new File(ByteStringDecrypter.decode(new byte[]{}, 25) + this.packageName).exists();
        }

        @Override
        public String get(String key) {
            loadFile();
            String result = this.values.get(key);
            if (TextUtils.isEmpty(result)) {
                return "";
            }
            return result;
        }
    }

    /**
     * Holds the package name the subclasses use to build file paths and preference keys.
     */
    public abstract class BaseSource implements ConfigSource {
        String packageName;

        public BaseSource(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * Both implementations return an empty string rather than null for a missing key; isAvailable
     * decides whether lookupSource calls get.
     */
    public interface ConfigSource {
        String get(String str);

        boolean isAvailable();
    }

    private static final String TAG = ByteStringDecrypter.decode(new byte[]{}, 233);
    private static final String SHARED_PREFS_NAME = ByteStringDecrypter.decode(new byte[]{}, 198);
    private static final String SUFFIX = ByteStringDecoder.decode(new byte[]{}, 73);
    private static final String XML = ByteStringDecoder.decode(new byte[]{}, 196);
    private static final String ITEMS = ByteStringDecoder.decode(new byte[]{}, 56);
    private static final String NAME = ByteStringDecoder.decode(new byte[]{}, 231);
    private static final String VALUE = ByteStringDecrypter.decode(new byte[]{}, 210);
    private static final String RESERVED_NAME = ByteStringDecoder.decode(new byte[]{}, 197);
    private Context appContext;
    private Map<String, List<ConfigSource>> sourcesByPackage;

    /**
     * Static bridges that forward to the instance's private members for the inner source classes.
     */
    public static byte[] readFile(ConfigStore store, File file) {
        return store.readFile(file);
    }

    public static Context getContext(ConfigStore store) {
        return store.appContext;
    }

    public static Map parseConfig(ConfigStore store, byte[] config) throws UnsupportedEncodingException, JSONException {
        return store.parseConfig(config);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Reads the whole file in 1 KB chunks; any exception, such as a missing file, is logged and
     * yields null, and both streams are closed in the finally block.
     */
    private byte[] readFile(File file) {
        FileInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new FileInputStream(file);
            byte[] buff = new byte[1024];
            out = new ByteArrayOutputStream(1024);
            while (true) {
                int read = in.read(buff);
                if (read == -1) {
                    break;
                }
                out.write(buff, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, ByteStringDecrypter.decode(new byte[]{}, 97), e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The bytes are decoded with a named charset, trimmed and parsed as one JSON object; without
     * the expected array key the result is null. Each array item must hold both string fields or a
     * JSONException is thrown; items with an empty name or value are skipped, and a repeated name
     * keeps the later value.
     */
    private Map<String, String> parseConfig(byte[] config) throws UnsupportedEncodingException, JSONException {
        JSONArray nameList;
        JSONObject json = new JSONObject(new String(config, ByteStringDecoder.decode(new byte[]{}, 123)).trim());
        if (json.has(ByteStringDecrypter.decode(new byte[]{}, 39))) {
            nameList = json.getJSONArray(ByteStringDecrypter.decode(new byte[]{}, 227));
        } else {
            return null;
        }

        Map<String, String> result = new HashMap<>();
        int i = 0;
        while (i < nameList.length()) {
            JSONObject item = nameList.getJSONObject(i);
            String name = item.getString(ByteStringDecoder.decode(new byte[]{}, 225));
            String value = item.getString(ByteStringDecrypter.decode(new byte[]{}, 210));
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                i++;
            } else {
                result.put(name, value);
                i++;
            }
        }

        return result;
    }

    /**
     * Unavailable sources are skipped and the loop stops at the first non-empty answer; e.g.
     * preferences returning "" and an existing file holding "5" gives "5". With no answer the
     * result is "", never null.
     */
    private String lookupSource(String key, List<ConfigSource> sources) {
        String result = null;
        for (ConfigSource source : sources) {
            if (!source.isAvailable()) {
                continue;
            }
            result = source.get(key);
            if (!TextUtils.isEmpty(result)) {
                break;
            }
        }
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        return result;
    }
}
