/*
 * When run, opens a web page through the account manager with the activity held by the worker's
 * runnable, then reports a statistics event for that same activity.
 */
package com.vivo.unionsdk.client;

import com.vivo.unionsdk.auth.AccountManager;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.SafetyTask;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

/**
 * 打开账号页面并上报统计事件
 */
class LoginSuccessTask extends SafetyTask {
    /**
     * Supplies the activity through its runnable field; doTask reads it for both the page jump and
     * the report.
     */
    final LoginWorker worker;

    public LoginSuccessTask(LoginWorker worker) {
        this.worker = worker;
    }

    @Override
    public void doTask() {
        AccountManager.getInstance()
                .jumpToWebPage(worker.runnable.activity, StringDecoder.decode(new byte[]{}, 57), 0);
        StatsReporter.reportEvent(worker.runnable.activity, ByteStringDecrypter.decrypt(new byte[]{}, 82),
                ByteStringDecrypter.decrypt(new byte[]{}, 2));
    }
}
