/*
 * Submits an order request and decides the next step from the result code that arrives later.
 * execute copies appId, openId, authToken and productJson from the PayContext into ReportParams
 * and registers an anonymous CommandListener with UnionSdkManager under the app's package name.
 * execute then returns at once; the chain advances only when the listener gets code 0. Code -500
 * opens a client activity instead, and any other code goes to the PayContext callback's
 * verifyFailed. ParamCheckStep rejects empty values for these same four fields.
 */
package com.vivo.sdkplugin.step;

import android.app.Activity;

import com.vivo.sdkplugin.PayContext;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.sdkplugin.report.ReportParams;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class OrderSubmitStep implements Step {

    @Override
    public void execute(final StepContext stepContext) {
        LOG.d(AgreementHolder.decode(new byte[]{}, 181), AgreementHolder.decode(new byte[]{}, 156));
        // Declared final because the anonymous listener reads it after execute has returned.
        final PayContext payContext = (PayContext) stepContext;
        String packageName = payContext.getActivity().getPackageName();

        ReportParams reportParams = new ReportParams();
        HashMap<String, String> commandParams = new HashMap<String, String>();
        //----------开始字段--------
        String appId = payContext.getAppId();
        // Values go in unchecked; an empty or null value here is only rejected earlier if
        // ParamCheckStep runs first.
        commandParams.put(KeyedDecryptor.decrypt(new byte[]{}, 103), appId);
        String openId = payContext.getOpenId();
        commandParams.put(AgreementHolder.decode(new byte[]{}, 15), openId);
        String authToken = payContext.getAuthToken();
        commandParams.put(AgreementHolder.decode(new byte[]{}, 214), authToken);
        String productJson = payContext.getProductJson();
        commandParams.put(KeyedDecryptor.decrypt(new byte[]{}, 6), productJson);
        ////----------结束字段--------
        reportParams.setParams(commandParams);

        UnionSdkManager.getInstance().setCommandListener(reportParams, new CommandListener() {
            @Override
            public void onCommandResult(int code) {
                // Code 0 is the only path that continues the step chain.
                if (code == 0) {
                    payContext.next();
                } else if (code == -500) {
                    Activity activity = payContext.getActivity();
                    HashMap<String, String> params = new HashMap<>();
                    String sdkMode = String.valueOf(1002);
                    params.put(KeyedDecryptor.decrypt(new byte[]{}, 228), sdkMode);
                    params.put(AgreementHolder.decode(new byte[]{}, 37), AgreementHolder.decode(new byte[]{}, 96));
                    // The params are both appended to the URL and passed separately to the jump.
                    JumpUtils.jumpToClientActivity(activity, UrlHelpers.appendParams(AgreementHolder.decode(new byte[]{}, 253), params), activity.getPackageName(), params);
                } else {
                    // 其他的外部错误
                    payContext.getCallback().verifyFailed(code);
                }
            }
        }, packageName);

    }
}
