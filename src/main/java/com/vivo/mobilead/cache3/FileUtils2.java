/*
 * Extracts a zip stream into a directory and deletes files and directory trees, either directly or
 * on a background task. unzip reads entries one at a time and resolves each name under the
 * destination root. It stops and returns false at the first entry whose name carries a marker
 * string or resolves outside the root. Each file entry is recreated and written through a fresh
 * output stream, with mkdirs, createFile and isInside supporting this. deleteFileAsync hands
 * deleteRecursively to TaskExecutor under a class-wide lock, so background deletions run one at a
 * time.
 */
package com.vivo.mobilead.cache3;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.TaskExecutor;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class FileUtils2 {

    /**
     * Returns true only after every entry is written. Any exception is logged and yields false,
     * and files extracted before a rejected or failing entry stay on disk.
     */
    public static boolean unzip(String destBase, InputStream inputStream) {
        File targetRoot = new File(destBase);
        ZipInputStream zipIn = null;
        OutputStream out = null;

        try {
            if (!targetRoot.exists())
                mkdirs(targetRoot);
            // Each entry name is appended to this prefix; the canonical check in isInside then
            // decides whether the result stays under targetRoot.
            String fixedDestBase = targetRoot.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 31);
            Charset charset = Charset.forName(StringDecoder.decode(new byte[]{}, 171));
            zipIn = new ZipInputStream(inputStream, charset);

            // The buffer holds 20 KB, but each read below fills at most its first 4 KB.
            byte[] buffer = new byte[20 * 1024];
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                File target = new File(fixedDestBase + entry.getName());
                // entries whose name contains this marker abort the extraction
                if (entry.getName().contains(ByteStringDecrypter.decryptToString(new byte[]{}, 248))) {
                    return false;
                }
                // Checked before anything is created for the entry, so an entry resolving outside
                // the root ends extraction without writing it.
                if (!isInside(targetRoot, target)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    mkdirs(target);
                } else {
                    try {
                        // An existing file is deleted first so createNewFile can make it anew; a
                        // failed delete is ignored, and FileOutputStream truncates the file
                        // anyway.
                        if (target.exists()) {
                            target.delete();
                        }
                    } catch (Exception ignored) {
                    }
                    createFile(target);


                    out = new FileOutputStream(target);
                    int readLen = 0;
                    // A read of 0 is retried once and a second 0 aborts with an IOException, while
                    // -1 marks the end of the current entry.
                    while (true) {
                        readLen = zipIn.read(buffer, 0, 4 * 1024);
                        if (readLen == 0) {
                            readLen = zipIn.read(buffer, 0, 4 * 1024);// 防止逻辑出错
                        }
                        if (readLen < 0) {
                            break;
                        }
                        if (readLen == 0) {
                            closeQuietly(out);
                            String message = ByteStringDecrypter.decryptToString(new byte[]{}, 254);
                            throw new IOException(message);
                        }
                        out.write(buffer, 0, readLen);
                    }
                    closeQuietly(out);

                }
            }
        } catch (Exception e) {
            // The finally block still runs after this return path, repeating flush and close;
            // closeQuietly swallows errors from closing again.
            String message = e.getMessage();
            LogUtil.error(StringDecoder.decode(new byte[]{}, 175), message);
            if (out != null) {
                try {
                    out.flush();
                } catch (Exception e1) {
                }
                closeQuietly(out);

            }
            if (zipIn != null) {
                closeQuietly(zipIn);
            }
            return false;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                } catch (Exception e) {
                }
                closeQuietly(out);
            }
            if (zipIn != null) {
                closeQuietly(zipIn);
            }
        }
        return true;
    }

    /**
     * Children are deleted before their directory, since File.delete removes only empty
     * directories. Failed deletes are ignored, and a null from listFiles is treated as having no
     * children.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * Walks up from target, pushing each missing ancestor, then creates them outermost first. For
     * an existing /a and target /a/b/c it pushes /a/b/c then /a/b, and creates /a/b before /a/b/c.
     * Returns false on the first mkdir failure or any exception, and true if nothing was missing.
     */
    private static boolean mkdirs(File target) {
        try {
            Stack<File> stack = new Stack<File>();
            File temp = target;

            while (temp != null && !temp.exists()) {
                stack.push(temp);
                temp = temp.getParentFile();
            }
            while (stack.size() > 0) {
                File dir = stack.pop();
                if (!dir.mkdir()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Canonical paths resolve .. segments and symbolic links. The separator-ended prefix makes
     * root /d/x reject /d/x2/f, which a plain startsWith would accept; a target equal to the root
     * counts as inside.
     */
    private static boolean isInside(File root, File target) throws IOException {
        String rootPath = root.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        return targetPath.equals(rootPath) || targetPath.startsWith(prefix);
    }

    private static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns at once while the deletion runs on TaskExecutor. An empty or null path does nothing,
     * and any Throwable is logged rather than thrown.
     */
    public static void deleteFileAsync(final String path) {
        TaskExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (!TextUtils.isEmpty(path)) {
                        // Locking on the class serializes concurrent async deletions with one
                        // another.
                        synchronized (FileUtils2.class) {
                            deleteRecursively(new File(path));
                        }
                    }
                } catch (Throwable t) {
                    String error = t.getMessage();
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 190), error);
                }

            }
        });
    }

    /**
     * Missing parents are created first and the mkdirs result is ignored, so a failure surfaces as
     * an IOException from createNewFile. Returns false if the file already exists.
     */
    private static boolean createFile(File target) throws IOException {
        File parentFile = target.getParentFile();
        if (null != parentFile && !parentFile.exists()) {
            mkdirs(parentFile);
        }
        try {
            return target.createNewFile();
        } catch (IOException e) {
            throw e;
        }
    }
}
