/*
 * A pipeline step that asks AuthSession whether the installed client has a required ability. If it
 * does, the chain moves on through stepContext.next(). If not, it opens a client activity through
 * JumpUtils and does not call next, so the chain stops at this step. The StepContext it receives
 * must be a PayContext, or the cast in openClientActivity fails.
 */
package com.vivo.sdkplugin.step;

import android.app.Activity;

import com.vivo.sdkplugin.PayContext;
import com.vivo.unionsdk.auth.AuthSession;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

/**
 * Description:是否安装了正确的client 则去安装
 */
public class ClientInstallStep implements Step {

    /**
     * 唤起安装client
     */
    private void openClientActivity(StepContext stepContext) {
        PayContext payContext = (PayContext) stepContext;
        Activity activity = payContext.getActivity();
        HashMap<String, String> params = new HashMap<>();
        // Mode 1002 is sent as text, the same value OrderSubmitStep sends when it jumps to the
        // client.
        String sdkMode = String.valueOf(1002);
        params.put(KeyedDecryptor.decrypt(new byte[]{}, 222), sdkMode);
        params.put(KeyedDecryptor.decrypt(new byte[]{}, 100), KeyedDecryptor.decrypt(new byte[]{}, 97));
        // The params are both appended to the base URL and passed separately, so the client
        // activity gets them in both forms.
        JumpUtils.jumpToClientActivity(activity, UrlHelpers.appendParams(KeyedDecryptor.decrypt(new byte[]{}, 82), params), activity.getPackageName(), params);
    }

    @Override
    public void execute(StepContext stepContext) {
        LOG.d(AgreementHolder.decode(new byte[]{}, 95), KeyedDecryptor.decrypt(new byte[]{}, 101));
        // Only this check decides between advancing the chain and sending the user to the client.
        if (AuthSession.getInstance().checkApkAbility(AgreementHolder.decode(new byte[]{}, 32))) {
            LOG.d(AgreementHolder.decode(new byte[]{}, 36), KeyedDecryptor.decrypt(new byte[]{}, 165));
            stepContext.next();
        } else {
            LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 181), KeyedDecryptor.decrypt(new byte[]{}, 126));
            openClientActivity(stepContext);
        }
    }
}
