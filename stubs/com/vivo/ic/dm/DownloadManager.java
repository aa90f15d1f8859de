package com.vivo.ic.dm;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the download library's manager: keeps each download's record and status
 * (start, pause, resume, cancel, query); it transfers no bytes.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<Long, DownloadInfo> downloads = new LinkedHashMap<>();
    private DownloadConfig config;
    private long nextId = 1;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(DownloadConfig config) {
        this.config = config;
    }

    public synchronized boolean isInit() {
        return config != null;
    }

    public synchronized DownloadConfig getConfig() {
        return config;
    }

    /** Adds a download from its column values and returns its id. */
    public synchronized long start(ContentValues values) {
        long id = nextId++;
        DownloadInfo info = new DownloadInfo(id, new ContentValues(values));
        if (config != null && !config.isAutoStartDownload()) {
            info.status = Downloads.Impl.STATUS_PAUSED_BY_APP;
        }
        downloads.put(id, info);
        return id;
    }

    public synchronized void pause(long id) {
        setStatus(id, Downloads.Impl.STATUS_PAUSED_BY_APP);
    }

    public synchronized void resume(long id) {
        setStatus(id, Downloads.Impl.STATUS_RUNNING);
    }

    public synchronized void cancel(long id) {
        downloads.remove(id);
    }

    private void setStatus(long id, int status) {
        DownloadInfo info = downloads.get(id);
        if (info != null) {
            info.status = status;
            info.lastMod = System.currentTimeMillis();
        }
    }

    /**
     * The downloads whose owner is one of {@code selectionArgs} (all of them when none is given);
     * the selection text and the order are not read.
     */
    public synchronized List<DownloadInfo> queryDownloads(String selection, String[] selectionArgs, String sortOrder) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (selectionArgs == null || selectionArgs.length == 0) {
                result.add(info);
                continue;
            }
            for (String arg : selectionArgs) {
                if (arg != null && arg.equals(info.get(Downloads.Impl.COLUMN_OWNER))) {
                    result.add(info);
                    break;
                }
            }
        }
        return result;
    }
}
