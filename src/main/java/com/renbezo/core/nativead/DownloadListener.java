/*
 * Callback for an app download: progress, finish, failure with code and message, and installation.
 */
package com.renbezo.core.nativead;

public interface DownloadListener {
    void downloadActive(int downloadProgress);

    void appInstalled();

    void downloadFinished();

    void downloadFailed(int code, String message);
}
