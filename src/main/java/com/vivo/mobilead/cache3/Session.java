/*
 * Stores each key's values as files named key.index, for index 0 up to valueCount - 1, directly in
 * one directory, with edits written first to key.index.tmp. getEntry treats a key as present when
 * its index-0 file exists, touches every file's modification time and opens streams the caller
 * must close. Editor.commit renames the tmp files into place and then calls flush, which deletes
 * whole keys, oldest modification time first, until the directory fits maxSize.
 */
package com.vivo.mobilead.cache3;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A size-bounded disk cache: each key holds {@code valueCount} files in one directory
 * ({@code key.0}, {@code key.1}, …). An edit writes beside them and takes their place on commit;
 * past {@code maxSize} bytes the least recently used files are removed.
 */
public final class Session {
    private final File directory;
    private final int valueCount;
    private final long maxSize;

    private Session(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static Session open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // An existing directory is used as it is; otherwise it is created, and a failure to create
        // it throws with its path.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException(directory.getPath());
        }
        return new Session(directory, valueCount, maxSize);
    }

    public static void closeQuietly(Entry entry) {
        if (entry != null) {
            entry.close();
        }
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /** The key's stored files, or null when it has none. */
    public synchronized Entry getEntry(String key) throws IOException {
        File first = file(key, 0);
        if (!first.exists()) {
            return null;
        }
        // Every file's modification time is set to now, and flush sorts by that time, so reading a
        // key makes it the most recently used.
        long now = System.currentTimeMillis();
        InputStream[] streams = new InputStream[valueCount];
        long[] lengths = new long[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File f = file(key, i);
            f.setLastModified(now);
            lengths[i] = f.length();
            try {
                streams[i] = new FileInputStream(f);
            } catch (FileNotFoundException e) {
                // A missing index file gives a null stream and, since File.length returns 0 for a
                // missing file, a length of 0, instead of failing the whole entry.
                streams[i] = null;
            }
        }
        return new Entry(streams, lengths);
    }

    public File getFile(String key, int index) {
        File f = file(key, index);
        return f.exists() ? f : null;
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    /** Removes the least recently used files until the cache fits its size. */
    public synchronized void flush() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        // The total counts every file in the directory, tmp files included.
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Walks from oldest to newest and stops once the total fits; e.g. maxSize 100, valueCount
        // 1, a.0 of 60 bytes older than b.0 of 70: deleting a.0 leaves 70, so b.0 stays.
        for (int i = 0; i < files.length && size > maxSize; i++) {
            String name = files[i].getName();
            int dot = name.lastIndexOf('.');
            // A value file removes all valueCount files of its key and subtracts their lengths; a
            // key's other files, reached later, then read as length 0, so nothing is subtracted
            // twice. A tmp file or a name without a dot is deleted alone.
            if (dot > 0 && !name.endsWith(".tmp")) {
                String key = name.substring(0, dot);
                for (int j = 0; j < valueCount; j++) {
                    File f = file(key, j);
                    size -= f.length();
                    f.delete();
                }
            } else {
                size -= files[i].length();
                files[i].delete();
            }
        }
    }

    public final class Entry implements Closeable {
        private final InputStream[] streams;
        private final long[] lengths;

        private Entry(InputStream[] streams, long[] lengths) {
            this.streams = streams;
            this.lengths = lengths;
        }

        public InputStream getStream(int index) {
            return streams[index];
        }

        public long getLength(int index) {
            return lengths[index];
        }

        @Override
        public void close() {
            // Streams may be null for missing files, and close errors are ignored so that every
            // stream still gets closed.
            for (InputStream in : streams) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    public final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        private File tmp(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // Writes go to the tmp file, so readers keep seeing the old value until commit.
            return new FileOutputStream(tmp(index));
        }

        public void commit() throws IOException {
            synchronized (Session.this) {
                for (int i = 0; i < valueCount; i++) {
                    File tmp = tmp(i);
                    // An index with no tmp file keeps its old file; a failed rename throws, and
                    // any earlier indices stay already replaced.
                    if (tmp.exists() && !tmp.renameTo(file(key, i))) {
                        throw new IOException(tmp.getPath());
                    }
                }
            }
            // Runs after the lock is released and takes it again itself; the new entry is newest,
            // but it is removed too when the older files can't bring the total under maxSize.
            flush();
        }

        public void abort() {
            for (int i = 0; i < valueCount; i++) {
                // Only tmp files are deleted, so the committed values stay untouched.
                tmp(i).delete();
            }
        }
    }
}
