/*
 * Bundles one download's settings with its DownloadWorker and a second OkHttp Callback. The class
 * is itself an OkHttp Callback whose onFailure and onResponse are native. Every field is final and
 * set once by the constructor, so an instance is a fixed snapshot of the request it answers.
 * Different settings need a new instance.
 */
package net.zendezo;

import android.support.util.mFSNf;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final Callback callback;
    public final DownloadWorker worker;
    public final long size;
    public final String fileName;
    public final int threadCount;
    public final File file;
    public final boolean resumable;
    public final boolean allowMobile;
    public final String url;
    public final String folder;
    public final int retryTimes;

    static {
        mFSNf.classes2Init0(248);
    }

    /**
     * The parameter order differs from the field order: callback comes third, between size and
     * allowMobile. Positional calls must follow this list, not the field declarations.
     */
    public DownloadCallback(DownloadWorker worker,
                            long size,
                            Callback callback,
                            boolean allowMobile,
                            String url,
                            String folder,
                            int threadCount,
                            int retryTimes,
                            String fileName,
                            File file, boolean resumable) {
        this.worker = worker;
        this.size = size;
        this.callback = callback;
        this.allowMobile = allowMobile;
        this.url = url;
        this.folder = folder;
        this.threadCount = threadCount;
        this.retryTimes = retryTimes;
        this.fileName = fileName;
        this.file = file;
        this.resumable = resumable;
    }

    /**
     * OkHttp invokes exactly one of onFailure or onResponse per enqueued call, on its dispatcher
     * thread rather than the Android main thread.
     */
    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response);


}
