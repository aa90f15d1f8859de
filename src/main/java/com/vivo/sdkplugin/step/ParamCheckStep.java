/*
 * Checks the PayContext fields one at a time, in a fixed order, and keeps only the first failure's
 * message. If no check fails, the step advances the chain with next(). Otherwise it logs the
 * message with a prefix added and calls AuthSession.notifyVerifyFailed with code 100, and the
 * chain stops.
 */
package com.vivo.sdkplugin.step;

import android.text.TextUtils;

import com.vivo.sdkplugin.PayContext;
import com.vivo.unionsdk.auth.AuthSession;
import com.vivo.unionsdk.utils.LOG;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

/**
 * Description:调用参数校验
 */
public class ParamCheckStep implements Step {
    @Override
    public void execute(StepContext stepContext) {
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 57), KeyedDecryptor.decrypt(new byte[]{}, 95));
        // Set by at most one branch below; it stays empty when every check passes, which the
        // emptiness test below relies on.
        String checkFailed = "";
        PayContext payContext = (PayContext) stepContext;
        // The else-if chain stops at the first failure: with both an empty appId and a null
        // activity, only the appId message is set.
        if (TextUtils.isEmpty(payContext.getAppId())) {
            checkFailed = KeyedDecryptor.decrypt(new byte[]{}, 202);
        } else if (payContext.getActivity() == null) {
            checkFailed = KeyedDecryptor.decrypt(new byte[]{}, 103);
        } else if (payContext.getCallback() == null) {
            checkFailed = AgreementHolder.decode(new byte[]{}, 239);
        } else if (TextUtils.isEmpty(payContext.getOpenId())) {
            checkFailed = KeyedDecryptor.decrypt(new byte[]{}, 202);
        } else if (TextUtils.isEmpty(payContext.getAuthToken())) {
            checkFailed = AgreementHolder.decode(new byte[]{}, 209);
        } else if (TextUtils.isEmpty(payContext.getProductJson())) {
            checkFailed = AgreementHolder.decode(new byte[]{}, 136);
        }

        if (TextUtils.isEmpty(checkFailed)) {
            LOG.i(AgreementHolder.decode(new byte[]{}, 200), AgreementHolder.decode(new byte[]{}, 189));
            stepContext.next();
        } else {
            checkFailed = AgreementHolder.decode(new byte[]{}, 162) + checkFailed;
            LOG.i(AgreementHolder.decode(new byte[]{}, 206), checkFailed);
            // The code is 100 whichever field failed; which one it was shows only in the log line
            // above.
            AuthSession.getInstance().notifyVerifyFailed(100);
        }

    }
}
