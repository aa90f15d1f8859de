/*
 * Reports the outcome of one flow to UnionSdkManager as an integer code. It runs only when doExec
 * is called with success true; otherwise nothing is reported. It reads and logs two parameters and
 * parses the second as the code. Because of the finally block, exactly one code reaches
 * onCommandResult per successful run.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;

import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.utils.LOG;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class ResultCallback extends com.vivo.unionsdk.cmd.Callback {

    /**
     * 告诉CP 一次流程执行结果。
     */
    public ResultCallback() {
        super(50202);
    }

    @Override
    public void doExec(Context context, boolean success) {
        if (success) {
            // 默认结果码，仅在抛出非Exception的错误时通知
            int payResult = 103;
            try {
                String resultCodeStr = getParam(KeyedDecryptor.decrypt(new byte[]{}, 248));
                String payResultCode = getParam(KeyedDecryptor.decrypt(new byte[]{}, 68));
                LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 131), KeyedDecryptor.decrypt(new byte[]{}, 221) + resultCodeStr + KeyedDecryptor.decrypt(new byte[]{}, 57) + payResultCode);

                // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text
                // such as "abc", which leads to 104; "0" reports 0.
                payResult = Integer.valueOf(payResultCode);
            } catch (Exception e) {
                payResult = 104;
                LOG.e(AgreementHolder.decode(new byte[]{}, 66), AgreementHolder.decode(new byte[]{}, 244) + e);
            } finally {
                // Runs on normal exit, after the 104 fallback, and before an Error propagates, in
                // which case 103 is still reported.
                UnionSdkManager.getInstance().onCommandResult(payResult);
            }
        }
    }
}
