/*
 * Defines the download table's content URI, column names and status codes, plus helpers that
 * classify a status by its numeric range.
 */
package com.vivo.ic.dm;

import android.net.Uri;

/** The download table's address, columns and status codes. */
public final class Downloads {
    private Downloads() {
    }

    public static final class Impl {
        public static final Uri CONTENT_URI = Uri.parse("content://com.vivo.ic.dm/downloads");
        public static final String COLUMN_URI = "uri";
        public static final String COLUMN_FILE_NAME = "_data";
        public static final String COLUMN_FILE_NAME_HINT = "hint";
        public static final String COLUMN_APP_NAME = "app_name";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_PACKAGE_NAME = "package_name";
        public static final String COLUMN_VERSION_CODE = "version_code";
        public static final String COLUMN_OWNER = "owner";
        public static final String COLUMN_STATUS = "status";
        /**
         * Pending and running both lie below 200, so isStatusSuccess and isStatusError return
         * false for them.
         */
        public static final int STATUS_PENDING = 190;
        public static final int STATUS_RUNNING = 192;
        public static final int STATUS_PAUSED_BY_APP = 193;
        public static final int STATUS_SUCCESS = 200;
        public static final int STATUS_CANCELED = 490;

        private Impl() {
        }

        /**
         * Any code from 200 to 299 counts as success, not only STATUS_SUCCESS.
         */
        public static boolean isStatusSuccess(int status) { return status >= 200 && status < 300; }
        /**
         * Errors span 400 to 599, so STATUS_CANCELED (490) counts as an error by this test.
         */
        public static boolean isStatusError(int status) { return status >= 400 && status < 600; }
        /**
         * Pause covers 193 through 196 inclusive; for example, 194 is a pause, but 192 (running)
         * is not.
         */
        public static boolean isStatusPause(int status) { return status >= STATUS_PAUSED_BY_APP && status <= 196; }
        /**
         * Only the two exact codes count; a paused 193 is not downloading.
         */
        public static boolean isDownloading(int status) { return status == STATUS_PENDING || status == STATUS_RUNNING; }
    }
}
