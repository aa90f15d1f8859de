/*
 * A WorkManager ListenableWorker that downloads through OkHttp. startWork is native. The private
 * startDownload, reached through the static beginDownload, reads the worker's input Data and
 * passes those values plus a fresh Callback to the native ooOOOoo. The worker holds the content
 * length, the active Call, the OkHttp client, an open RandomAccessFile and an int progress as
 * mutable fields. Static getters and setters let other classes in the package read and write these
 * fields. The static notify methods forward to the final native methods.
 */
package net.zendezo;

import app.future.ListenableFuture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.util.mFSNf;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.io.RandomAccessFile;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class DownloadWorker extends ListenableWorker {
    /**
     * This initializer runs during construction of each worker, so an exception from the decoder
     * would make creating the worker fail.
     */
    public final String logTag = ByteStringDecrypter.decryptToString(new byte[]{}, 182);
    public long contentLength;
    public Call call;

    public OkHttpClient client;
    /**
     * getFile reads this field and setFile replaces it. setFile overwrites the reference without
     * doing anything to the previously stored file.
     */
    public RandomAccessFile file;
    public int progress;

    static {
        mFSNf.classes2Init0(647);
    }

    public native void ooOOOoo(String content, String desPath, long completed, String downloadType,
                                 String resumed, boolean retried, boolean retryStrategy,
                                 int retryCount, int timeout, Callback callback);

    // The returned callback is used by the completer as its debug tag.
    private Object startDownload(CallbackToFutureAdapter.Completer completer) {
        // A new anonymous Callback is created on each call. Because it is created in an instance
        // method, it captures this worker and keeps it reachable for as long as OkHttp holds the
        // callback.
        Callback callback = new Callback() {
            static {
                mFSNf.classes2Init0(459);
            }

            @Override
            public native void onFailure(Call call, IOException e);

            @Override
            public native void onResponse(Call call, Response response);
        };
        // Every key is produced at run time by a decoder, and the defaults passed below apply only
        // when a key is absent from the input Data.
        Data inputData = getInputData();
        String content = inputData.getString(ByteStringDecrypter.decryptToString(new byte[]{}, 186));
        String desPath = inputData.getString(StringDecoder.decode(new byte[]{}, 134));
        boolean retried = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 74), false);
        // When their keys are missing, retryCount and timeout both fall back to 1.
        int retryCount = inputData.getInt(StringDecoder.decode(new byte[]{}, 238), 1);
        int timeout = inputData.getInt(StringDecoder.decode(new byte[]{}, 137),
                1);
        // With no entry, completed is -1, which no stored count of 0 or more can produce.
        long completed = inputData.getLong(ByteStringDecrypter.decryptToString(new byte[]{}, 60), -1L);
        // An empty Data therefore yields retried=false and retryStrategy=true.
        boolean retryStrategy = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 227), true);
        // Two more strings are read inline as the downloadType and resumed arguments. getString
        // returns null for an absent key, and that null is passed straight through.
        ooOOOoo(content, desPath, completed, inputData.getString(StringDecoder.decode(new byte[]{}, 61)),
                inputData.getString(ByteStringDecrypter.decryptToString(new byte[]{}, 209)), retried, retryStrategy,
                retryCount, timeout, callback);
        return callback;
    }

    public native void O0o0O0oo(TaskEvent event);

    public final native void OOo0OO0(String resumable, String downloadType,
                                   boolean resumed, boolean retryStrategy);

    public final native void o0o(int successCallback, String subject, boolean failedCallback);

    /**
     * It returns the stored value, so int p = setProgress(w, 50) leaves both p and w.progress at
     * 50.
     */
    public static int setProgress(DownloadWorker worker, int progress) {
        worker.progress = progress;
        return progress;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public native void onStopped();

    @NonNull
    @Override
    public native ListenableFuture<Result> startWork();


    /**
     * WorkManager's default factory creates workers reflectively through exactly this (Context,
     * WorkerParameters) constructor, so the constructor must stay public with this signature.
     */
    public DownloadWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    public final native void Oo0ooOO(boolean minimalResult, String cachePath,
                                     String showConfirmation, int messageId, int resId,
                                     String checkBoxPrompt);

    public static long getContentLength(DownloadWorker worker) {
        return worker.contentLength;
    }

    public static RandomAccessFile getFile(DownloadWorker worker) {
        return worker.file;
    }

    /**
     * startDownload is private, so this static method is how code outside DownloadWorker can
     * invoke it and obtain the returned callback.
     */
    public static Object beginDownload(DownloadWorker worker, CallbackToFutureAdapter.Completer completer) {
        return worker.startDownload(completer);
    }

    /**
     * Passes all six arguments unchanged, in the same order, to the final native Oo0ooOO.
     */
    public static void notifyResult(DownloadWorker worker, boolean minimalResult, String cachePath,
            String showConfirmation, int messageId, int resId,
                                           String checkBoxPrompt) {
        worker.Oo0ooOO(minimalResult, cachePath, showConfirmation, messageId, resId, checkBoxPrompt);
    }

    public static int getProgress(DownloadWorker worker) {
        return worker.progress;
    }

    public static void notifyStatus(DownloadWorker worker, int successCallback, String subject, boolean failedCallback) {
        worker.o0o(successCallback, subject, failedCallback);
    }

    public static RandomAccessFile setFile(DownloadWorker worker, RandomAccessFile file) {
        worker.file = file;
        return file;
    }

    /**
     * Passes its four arguments through, in order, to the final native OOo0OO0.
     */
    public static void notifyComplete(DownloadWorker worker, String resumable, String downloadType, boolean resumed, boolean retryStrategy) {
        worker.OOo0OO0(resumable, downloadType, resumed, retryStrategy);
    }


}
