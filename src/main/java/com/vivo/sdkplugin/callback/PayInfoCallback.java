/*
 * Turns the parameters of an incoming command into a VivoPayInfo and hands it to the
 * UnionSdkManager pay listener. doExec calls buildPayInfo whatever its success flag is.
 * buildPayInfo reads and logs a result parameter, then fills a VivoPayInfo.Builder from further
 * getParam lookups only when that result equals one expected value. On any other result the
 * listener is handed null.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.utils.LOG;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class PayInfoCallback extends Callback {

    public PayInfoCallback() {
        // Command code for this callback; ResultCallback registers 50202 instead.
        super(50203);
    }

    private VivoPayInfo buildPayInfo(){
        String result = getParam(KeyedDecryptor.decrypt(new byte[]{}, 229));
        String resultDesc = AgreementHolder.decode(new byte[]{}, 28) + result;
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 79), resultDesc);
        // Every later getParam lookup is skipped unless the result matches, so a missing or
        // different result yields no pay info at all.
        if (!TextUtils.equals(result, AgreementHolder.decode(new byte[]{}, 33))) {
            return null;
        }
        VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
        builder.setAppId(getParam(AgreementHolder.decode(new byte[]{}, 159)));
        builder.setCpOrderNo(getParam(AgreementHolder.decode(new byte[]{}, 253)));
        builder.setProductName(getParam(KeyedDecryptor.decrypt(new byte[]{}, 95)));
        builder.setProductDesc(getParam(KeyedDecryptor.decrypt(new byte[]{}, 182)));
        builder.setOrderAmount(getParam(KeyedDecryptor.decrypt(new byte[]{}, 246)));
        builder.setVivoSignature(getParam(AgreementHolder.decode(new byte[]{}, 36)));
        builder.setExtUid(getParam(KeyedDecryptor.decrypt(new byte[]{}, 15)));
        builder.setNotifyUrl(getParam(KeyedDecryptor.decrypt(new byte[]{}, 127)));
        builder.setExpireTime(getParam(AgreementHolder.decode(new byte[]{}, 160)));
        // Both key and value here are fixed, unlike the pass-through pair appended next, whose
        // value comes from the command's parameters.
        builder.appendExtParams(KeyedDecryptor.decrypt(new byte[]{}, 41), AgreementHolder.decode(new byte[]{}, 108));
        //增加透传参数
        String transNo = getParam(AgreementHolder.decode(new byte[]{}, 154));
        builder.appendExtParams(AgreementHolder.decode(new byte[]{}, 87), transNo);
        builder.setExtInfo(getParam(KeyedDecryptor.decrypt(new byte[]{}, 201)));
        return builder.build();
    }

    /**
     * 通知到CP的回调
     */
    @Override
    public void doExec(android.content.Context context, boolean success) {
        // May be null when buildPayInfo rejected the result, and it is forwarded unchanged, so the
        // pay listener must accept null.
        VivoPayInfo payInfo = buildPayInfo();
        UnionSdkManager.getInstance().notifyPayListener(payInfo);
    }
}
