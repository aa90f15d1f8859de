/*
 * Adapts a DownloadWorker to CallbackToFutureAdapter.Resolver so that a future can be built around
 * that worker.
 */
package net.zendezo;

import android.support.util.mFSNf;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final DownloadWorker worker;

    static {
        mFSNf.classes2Init0(287);
    }

    public CompleterResolver(DownloadWorker worker) {
        this.worker = worker;
    }

    /**
     * CallbackToFutureAdapter.getFuture calls this synchronously, and the returned object becomes
     * the future's debug tag.
     */
    @Override
    public final native Object attachCompleter(CallbackToFutureAdapter.Completer completer);
}
