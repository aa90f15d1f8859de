/*
 * Static helpers around a download-manager library and the app cache directory. init2 sets up the
 * library, the notifier and the download configuration, then pauses every stored task, prunes
 * stale tasks and files, and initialises the cache manager. Cache file names come from encodeName,
 * so getFilePath, getFileHint and findDownloadId all depend on the same encoding. Raw task
 * statuses are read from a content provider and turned into business codes by mapStatus. The
 * cleanup helpers cancel tasks and delete both a task's file and a second path formed by appending
 * a suffix to it.
 */
package com.vivo.mobilead.download;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ic.BaseLib;
import com.vivo.ic.dm.DownloadConfig;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache2.CacheManager;
import com.vivo.mobilead.manager.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class DownloadUtils {

    /**
     * Returns "" for a null context or empty URL; otherwise it joins the cache dir, a separator
     * and the encoded name.
     */
    public static String getFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        String filePath = context.getCacheDir() + StringDecoder.decode(new byte[] {}, 151) + encodeName(url);
        return filePath;
    }

    /**
     * Steps run in order inside one try: DownloadManager must be initialised before pauseAll and
     * cleanExpiredFiles query it, and any exception silently skips every later step.
     */
    public static void init2(Context context) {
        try {
            BaseLib.init(context, StringDecoder.decode(new byte[] {}, 23));

            DownloadNotifier.getInstance().init(context);
            String path = context.getCacheDir() + ByteStringDecrypter.decryptToString(new byte[] {}, 197);
            // One download at a time, no automatic start, progress reported at most every 500 ms,
            // mobile data allowed.
            DownloadConfig config = new DownloadConfig.Builder(path)
                    .setAllowDownloadInMobile(true)
                    .setAutoStartDownload(false)
                    .setConcurrentNum(1)
                    .setDetect(true)
                    .setDownloadProgressGapMs(500)
                    .setCoreSize(3)
                    .setDataReportListener(LegacySession.reportListener)
                    .build();
            DownloadManager.getInstance().init(config);
            // Every task the manager already holds is paused, so nothing resumes until it is
            // started again.
            pauseAll();
            AdManager adManager = AdManager.getInstance();
            Context ctx = adManager.getContext();
            // The cleanup uses AdManager's context rather than the one passed in.
            cleanExpiredFiles(ctx);
            CacheManager.getInstance().init(context);
        } catch (Exception e) {
        }


    }

    /**
     * The value set first is returned when encoding throws, e.g. a null url makes url.getBytes()
     * fail.
     */
    public static String encodeName(String url) {
        String encode = ByteStringDecrypter.decryptToString(new byte[] {}, 227);
        try {
            // NO_WRAP keeps the Base64 text on one line so it can serve as a single file name.
            encode = new String(Base64.encode(url.getBytes(), Base64.NO_WRAP), ByteStringDecrypter.decryptToString(new byte[] {}, 172));
            encode = encode + StringDecoder.decode(new byte[] {}, 198);
        } catch (Exception e) {
        }
        return encode;
    }

    /** The file name a download is saved under: the encoded name that {@link #findDownloadId} matches. */
    public static String getFileHint(String url) {
        return encodeName(url);
    }

    /**
     * Returns 1 when no row matches, the query fails or anything throws; otherwise the raw status
     * of the first matching row.
     */
    public static int queryStatus(String url) {
        int status = 1;
        try {
            String[] projection = {Downloads.Impl.COLUMN_STATUS};
            String selection = StringDecoder.decode(new byte[] {}, 135);
            String[] selectionArgs = {url};
            ContentResolver resolver = AdManager.getInstance().getContext().getContentResolver();
            Uri uri = Downloads.Impl.CONTENT_URI;
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, projection, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Index 0 because the projection asks for only the status column.
                    int columnIndex = 0;
                    status = cursor.getInt(columnIndex);
                    return status;
                }
                return status;
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Sizes are compared in whole kilobytes, so fileSize must be in KB; with fileSize 500 only 491
     * to 509 KB pass.
     */
    public static boolean isDownloadComplete(Context context, String url, long fileSize) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String filePath = getFilePath(context, url);
        File file = new File(filePath);
        long size = file.length()/ 1024;
        if (file.exists() && size > fileSize - 10 && size < fileSize + 10) {
            return true;
        }
        return false;
    }

    /**
     * 映射成业务状态
     */
    public static int mapStatus(int status) {
        int result = 1;
        // The order of the tests matters: success, error and pause are checked before 190, and 190
        // is checked before the generic downloading test so it gets its own code 8; anything
        // unmatched maps to 1.
        if (Downloads.Impl.isStatusSuccess(status)) {
            result = 4;
        } else if (Downloads.Impl.isStatusError(status)) {
            result = 5;
        } else if (Downloads.Impl.isStatusPause(status)) {
            result = 2;
        } else if (status == 190) {
            result = 8;
        } else if (Downloads.Impl.isDownloading(status)) {
            result = 3;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * 暂停所有任务
     */
    public static void pauseAll () {
        try {
            // Null selection, arguments and order return every task.
            List<DownloadInfo> downloadInfos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (DownloadInfo info : downloadInfos) {
                    DownloadManager.getInstance().pause(info.getId());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 取消超过两天未更新的任务并删除其缓存文件, 再删除缓存目录中不属于剩余任务的文件
     */
    public static void cleanExpiredFiles(Context context) {
        try {
            List<DownloadInfo> downloadInfos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                List<String> inTimeFiles = new ArrayList<>();
                for (DownloadInfo info : downloadInfos) {
                    // 172800000 ms is 2 × 24 × 3600 × 1000, measured from the task's last
                    // modification time.
                    if (System.currentTimeMillis() - info.getLastMod() > 172800000) {
                        DownloadManager.getInstance().cancel(info.getId());
                        deleteFile(info.getFileName() + ByteStringDecrypter.decryptToString(new byte[] {}, 173));
                        deleteFile(info.getFileName());
                    } else {
                        inTimeFiles.add(info.getFileName());
                    }
                }
                // The directory pass runs only when the manager returned at least one task, so an
                // empty task list deletes nothing here.
                if (context != null) {
                    File dir = new File(context.getCacheDir() + StringDecoder.decode(new byte[] {}, 79));
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String path = file.getAbsolutePath();
                            boolean isExpired = true;
                            for (String url : inTimeFiles) {
                                // Matching is by exact string, so a file survives only if its
                                // absolute path equals a kept task's file name, or that name plus
                                // the suffix.
                                if (!TextUtils.isEmpty(url) && (url.equals(path) || (url + ByteStringDecrypter.decryptToString(new byte[] {}, 174)).equals(path))) {
                                    isExpired = false;
                                    break;
                                }
                            }
                            if (isExpired) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Unlike getFilePath, the url is appended as given, without encoding.
     */
    public static String getRawFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        String filePath = context.getCacheDir() + StringDecoder.decode(new byte[] {}, 53) + url;
        return filePath;
    }

    /**
     * Uses the same ±10 KB window as isDownloadComplete, but on a path given directly; the context
     * is only checked for null.
     */
    public static boolean isFileSizeValid(Context context, String fileName, long fileSize) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = new File(fileName);
        if (file.exists()) {
            long size = file.length() / 1024;
            if (size > fileSize - 10 && size < fileSize + 10) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A missing file or a failed delete is ignored.
     */
    public static void deleteFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        try {
            File file = new File(fileName);
            file.delete();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 取消匹配的任务并删除任务缓存文件
     */
    public static void cancelDownloads(String owner) {
        if (TextUtils.isEmpty(owner)) {
            return;
        }
        try {
            String selection = StringDecoder.decode(new byte[] {}, 229);
            String[] args = {owner};
            // Tasks are chosen by owner through the decoded selection; each is cancelled and both
            // of its paths are deleted.
            List<DownloadInfo> downloadInfos = DownloadManager.getInstance().queryDownloads(selection, args, null);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (DownloadInfo info : downloadInfos) {
                    DownloadManager.getInstance().cancel(info.getId());
                    deleteFile(info.getFileName() + ByteStringDecrypter.decryptToString(new byte[] {}, 71));
                    deleteFile(info.getFileName());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查询已有的downloadId
     * @param owner 所属广告
     * @param url 原始url
     * @return 下载id, 没有时返回-1
     */
    public static long findDownloadId(String owner, String url) {
        // An empty owner returns -1 without querying the manager.
        if (TextUtils.isEmpty(owner)) {
            return -1;
        }
        try {
            List<DownloadInfo> downloadInfos = DownloadManager.getInstance().queryDownloads(StringDecoder.decode(new byte[] {}, 229), new String[]{owner}, null);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (DownloadInfo info : downloadInfos) {
                    // A task matches when its hint equals the encoded url, with or without the
                    // suffix; the first match in query order wins.
                    if (encodeName(url).equals(info.getHint()) || (encodeName(url) + ByteStringDecrypter.decryptToString(new byte[] {}, 129)).equals(info.getHint())) {
                        return info.getId();
                    }
                }
            }
        } catch (Exception e) {

        }
        return -1;
    }
}
