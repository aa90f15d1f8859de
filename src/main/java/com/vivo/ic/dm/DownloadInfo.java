/*
 * Wraps one download's id and column values and reads each field by its Downloads.Impl column
 * name. status and lastMod are package-visible, so other code in the package can update them. A
 * new record starts as pending.
 */
package com.vivo.ic.dm;

import android.content.ContentValues;

/** One download's record: its id, address, file, hint and app. */
public class DownloadInfo {
    private final long id;
    private final ContentValues values;
    int status = Downloads.Impl.STATUS_PENDING;
    long lastMod;

    DownloadInfo(long id, ContentValues values) {
        this.id = id;
        this.values = values;
        // The creation time in milliseconds serves as the first modification time.
        this.lastMod = System.currentTimeMillis();
    }

    String get(String key) {
        Object value = values.get(key);
        // A missing column gives null; any other stored value, such as a number, comes back as its
        // text.
        return value == null ? null : String.valueOf(value);
    }

    public long getId() { return id; }
    public int getStatus() { return status; }
    public long getLastMod() { return lastMod; }
    public String getDownloadUrl() { return get(Downloads.Impl.COLUMN_URI); }
    public String getFileName() { return get(Downloads.Impl.COLUMN_FILE_NAME); }
    public String getHint() { return get(Downloads.Impl.COLUMN_FILE_NAME_HINT); }
    public String getAppName() { return get(Downloads.Impl.COLUMN_APP_NAME); }
    public String getAppTitle() { return get(Downloads.Impl.COLUMN_TITLE); }
    public String getPackageName() { return get(Downloads.Impl.COLUMN_PACKAGE_NAME); }
    public long getVersionCode() {
        Object value = values.get(Downloads.Impl.COLUMN_VERSION_CODE);
        // Only a numeric value is read; a missing column or a text value such as "12" gives 0.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
