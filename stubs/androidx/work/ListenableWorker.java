// Stand-in for androidx.work's ListenableWorker: a background job with its context and input.
package androidx.work;

import android.content.Context;

import app.future.ListenableFuture;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public abstract ListenableFuture<Result> startWork();

    public void onStopped() {
    }

    /**
     * Lacks androidx.work's success(), failure() and retry() factories.
     */
    public abstract static class Result {
    }
}
