/*
 * Buffers reflective calls made before an SDK client exists and replays them on the UI thread once
 * init supplies the client. init stores the client, posts initSdk first, then starts draining.
 * enqueue adds a call and drains at once if a client is already set. Each drain step runs one
 * queued call and reschedules itself until the queue is empty.
 */
package com.vivo.unionsdk.init.queue;

import android.content.Context;

import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class TaskDispatcher {
    private ISdkClient sdkClient = null;
    /**
     * Holds at most 100 pending calls; offer in enqueue returns false when the queue is full, and
     * that call is dropped.
     */
    private ArrayBlockingQueue<MethodInvoker> taskQueue = new ArrayBlockingQueue<>(100);

    public void init(ISdkClient client, Context context, String appId, Map<String, String> config, SdkInitCallback sdkInitCallback, InitCallback initCallback) {
        this.sdkClient = client;
        initSdkOnUiThread(context, appId, config, sdkInitCallback, initCallback);
        drainQueue();
    }

    private void initSdkOnUiThread(final Context context, final String appId, final Map<String, String> config, final SdkInitCallback sdkInitCallback, final InitCallback initCallback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            public void doTask() {
                try {
                    LOG.d(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 146));
                    TaskDispatcher.this.sdkClient.initSdk(context, appId, config, sdkInitCallback, initCallback);
                } catch (Throwable th) {
                    LOG.e(StringDecoder.decode(new byte[]{}, 197), ByteStringDecrypter.decryptToString(new byte[]{}, 151));
                    SdkClientManager.getInstance().getProxyClient().onCrash(th);
                }
            }
        });
    }

    public void enqueue(MethodInvoker methodInvoker) {
        this.taskQueue.offer(methodInvoker);
        drainQueue();
    }

    private void drainQueue() {
        LOG.d(StringDecoder.decode(new byte[]{}, 216), ByteStringDecrypter.decryptToString(new byte[]{}, 20));
        // With no client yet, calls just wait in the queue; init later starts the drain.
        if (!this.taskQueue.isEmpty() && this.sdkClient != null) {
            LOG.d(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 139));
            ThreadUtils.runOnUiThread(new SafetyTask() {
                public void doTask() {
                    // Several drain chains can be scheduled at once (one from init, one per
                    // enqueue), so the queue may be empty by the time this runs; the check keeps
                    // poll from returning null.
                    if (!TaskDispatcher.this.taskQueue.isEmpty()) {
                        ((MethodInvoker) TaskDispatcher.this.taskQueue.poll()).invoke(TaskDispatcher.this.sdkClient);
                    }
                    TaskDispatcher.this.drainQueue();
                }
            });
        }
    }
}
