/*
 * Stores text values as one file per key in a single directory. put writes the key line, the
 * expiry and the value, then trims. getEntry and getString both go through read, which accepts a
 * file only when its first line matches the key asked for. Every public method is synchronized on
 * the instance, so within one DiskCache the reads, the writes and the trim after each write do not
 * interleave. The count and size limits are applied only in trim, which runs after each successful
 * put.
 */
package com.vivo.mobilead.diskcache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Text values kept as files in one directory, one file per key, bounded by entry count and total
 * bytes (the oldest files go first). A value past its lifetime reads as missing.
 * Each file holds the key, the expiry time and the value, one per line.
 */
public class DiskCache {
    /**
     * Marks the files this cache owns: entryFiles, and so trim and clear, look only at files
     * ending with it and leave any other file in the directory alone.
     */
    private static final String SUFFIX = ".dc";
    private final File dir;
    private final int maxCount;
    private final long maxSize;

    /**
     * Creates the directory, with its parents, when it is missing, so the first put has somewhere
     * to write.
     */
    private DiskCache(Builder builder) {
        this.dir = builder.dir;
        this.maxCount = builder.count;
        this.maxSize = builder.size;
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static class Builder {
        private File dir;
        /**
         * By default there is no entry-count limit and a 50 MiB size limit (50 * 1024 * 1024 =
         * 52,428,800 bytes).
         */
        private int count = Integer.MAX_VALUE;
        private long size = 50L * 1024 * 1024;

        public Builder(Context context) {
            this.dir = context.getCacheDir();
        }

        /**
         * A null argument keeps the directory already chosen, which starts as the context's cache
         * directory.
         */
        public Builder dir(File dir) {
            if (dir != null) {
                this.dir = dir;
            }
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * This setter takes an int, so the largest byte limit it can set is Integer.MAX_VALUE,
         * just under 2 GiB.
         */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public DiskCache build() {
            return new DiskCache(this);
        }
    }

    public synchronized void put(String key, CacheValue value) {
        if (key == null || value == null || value.getValue() == null) {
            return;
        }
        // The expiry is absolute, in epoch milliseconds. A lifetime of 60000 put at time 1000
        // gives 61000. A lifetime of 0 or less stores 0, which CacheEntry treats as never
        // expiring.
        long expireTime = value.getLifetimeMillis() > 0 ? System.currentTimeMillis() + value.getLifetimeMillis() : 0;
        // Newlines in the key become spaces so the key stays on the first line. The value may hold
        // newlines, because read takes everything after the second line break as the value.
        String text = key.replace('\n', ' ') + "\n" + expireTime + "\n" + value.getValue();
        File file = fileOf(key);
        // FileOutputStream truncates an existing file, so a second put under the same key replaces
        // the first.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // If the write fails, the possibly partial file is removed and trim is skipped.
            file.delete();
            return;
        }
        trim();
    }

    /** The entry under the key, or null when there is none or it has expired (an expired file is deleted). */
    public synchronized CacheEntry getEntry(String key) {
        CacheEntry entry = read(key);
        // An expired entry is always deleted here, whereas getString deletes it only when asked
        // to.
        if (entry != null && entry.isExpired()) {
            fileOf(key).delete();
            return null;
        }
        return entry;
    }

    /** The value under the key, "" when there is none or it has expired; {@code deleteExpired} drops an expired file. */
    public synchronized String getString(String key, boolean deleteExpired) {
        CacheEntry entry = read(key);
        if (entry == null) {
            return "";
        }
        if (entry.isExpired()) {
            if (deleteExpired) {
                // With deleteExpired false, the expired file stays on disk and counts toward the
                // limits until trim or a later removal deletes it.
                fileOf(key).delete();
            }
            return "";
        }
        return entry.getValue();
    }

    public synchronized void remove(String key) {
        if (key != null) {
            fileOf(key).delete();
        }
    }

    public synchronized void clear() {
        for (File file : entryFiles()) {
            file.delete();
        }
    }

    /**
     * Returns null for a null key, a missing file, a read error, fewer than two line breaks, a
     * different stored key or an expiry that does not parse. Example: for a file holding a, 0 and
     * hi on three lines, first is 1 and second is 3, giving expiry 0 and value hi.
     */
    private CacheEntry read(String key) {
        if (key == null) {
            return null;
        }
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        String text;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        int first = text.indexOf('\n');
        int second = first < 0 ? -1 : text.indexOf('\n', first + 1);
        // The stored key line is compared with the key after the same newline-to-space change put
        // made, so a file written for another key under the same name reads as missing.
        if (second < 0 || !text.substring(0, first).equals(key.replace('\n', ' '))) {
            return null;
        }
        long expireTime;
        try {
            expireTime = Long.parseLong(text.substring(first + 1, second));
        } catch (NumberFormatException e) {
            return null;
        }
        return new CacheEntry(key, text.substring(second + 1), expireTime);
    }

    /**
     * Sorts the files oldest first by modification time, then drops from the front while there are
     * more than maxCount files or more than maxSize bytes. At least one file always remains: with
     * maxCount 2 and three files the oldest goes, and a single file larger than maxSize stays.
     */
    private void trim() {
        List<File> files = entryFiles();
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        while (files.size() > 1 && (files.size() > maxCount || total > maxSize)) {
            File oldest = files.remove(0);
            // The length is read before delete, because a deleted file reports length 0.
            total -= oldest.length();
            oldest.delete();
        }
    }

    private List<File> entryFiles() {
        // A null directory or a failed listing gives an empty list, so clear and trim then do
        // nothing.
        File[] files = dir == null ? null : dir.listFiles();
        List<File> result = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(SUFFIX)) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    private File fileOf(String key) {
        // The file is named by a hash of the key, so any key, even one holding path separators,
        // maps to a plain name inside dir.
        return new File(dir, hash(key) + SUFFIX);
    }

    private static String hash(String key) {
        try {
            // MD5 gives 16 bytes, written out as 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes a negative byte such as -1 print as ff rather than the
                // sign-extended ffffffff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, the name falls back to the string's hashCode in hex, at most
            // eight characters.
            return Integer.toHexString(key.hashCode());
        }
    }
}
