/*
 * VivoSdkClient fills in most of the base client's empty methods by forwarding each call, with its
 * arguments, to the UnionSdkManager singleton. initSdk runs the base start-up first and then
 * initialises UnionSdkManager with the configInfo the base has filled, but only in the configured
 * process. registerLoginInfo replaces the base state changes instead of extending them, and
 * fillRealNameInfo stays empty.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.sdkplugin.account.PluginAccountInfo;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.utils.LOG;

import java.util.List;
import java.util.Map;

import app.crypto.ByteStringDecrypter;

public class VivoSdkClient extends BaseSdkClient {
    @Override
    public void cancelVibrate() {
        // Replaces the base no-op, and gameVibrate does the same.
        UnionSdkManager.getInstance().cancelVibrate();
    }

    @Override
    public void exit(Activity activity, VivoExitCallback vivoExitCallback) {
        UnionSdkManager.getInstance().requestExit(activity, vivoExitCallback);
    }

    @Override
    @Deprecated
    public void fillRealNameInfo(Activity activity, FillRealNameCallback fillRealNameCallback) {
    }

    @Override
    public void gameVibrate(int i) {
        UnionSdkManager.getInstance().vibrateEffect(i);
    }

    @Override
    public void getRealNameInfo(Activity activity, VivoRealNameInfoCallback vivoRealNameInfoCallback) {
        UnionSdkManager.getInstance().requestRealNameInfo(activity, vivoRealNameInfoCallback);
    }

    @Override
    public PluginAccountInfo getUserInfo(String str) {
        // The account is looked up by the package string given, with no check here.
        return AccountManager.getInstance().findAccountByPackage(str);
    }

    @Override
    public void initSdk(Context context, String str, Map<String, String> map, SdkInitCallback sdkCallback, InitCallback initCallback) {
        // The base call must come first because it parses the map into configInfo and sets
        // isOtherProcess, and both are read below.
        super.initSdk(context, str, map, sdkCallback, initCallback);
        if (this.isOtherProcess) {
            // In another process the base has already skipped its own start-up, and this skips
            // UnionSdkManager.init as well.
            LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 119), ByteStringDecrypter.decryptToString(new byte[]{}, 96));
            return;
        }
        // Passes the same configInfo object the base built, together with the source id str.
        UnionSdkManager.getInstance().init(context, str, false, this.configInfo);
    }

    @Override
    public void jumpTo(VivoConstants.JumpType jumpType) {
        UnionSdkManager.getInstance().openFunction(jumpType);
    }

    @Override
    public void login(Activity activity) {
        UnionSdkManager.getInstance().openUserCenter(activity);
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkManager.getInstance().pay(activity, vivoPayInfo, vivoPayCallback);
    }

    @Override
    public void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int i) {
        // The extra int i is forwarded unchanged as the selected payment type.
        UnionSdkManager.getInstance().payWithSelectedType(activity, vivoPayInfo, vivoPayCallback, i);
    }

    @Override
    public void paySign(Activity activity, SignPayInfo signPayInfo, SignPayResultCallback signPayResultCallback) {
        UnionSdkManager.getInstance().signPay(activity, signPayInfo, signPayResultCallback);
    }

    @Override
    public void payV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkManager.getInstance().payWithCallback(activity, vivoPayInfo, vivoPayCallback);
    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkManager.getInstance().payWithholding(activity, vivoPayInfo, vivoPayCallback);
    }

    @Override
    public void queryOrderResult(String str) {
        // The order id string goes to onEventIgnored unchanged.
        UnionSdkManager.getInstance().onEventIgnored(str);
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback vibrateStatusCallback) {
        UnionSdkManager.getInstance().queryVibrateStatus(vibrateStatusCallback);
    }

    @Override
    public void recharge(Activity activity, VivoRechargeInfo vivoRechargeInfo, VivoPayCallback vivoPayCallback) {
        UnionSdkManager.getInstance().recharge(activity, vivoRechargeInfo, vivoPayCallback);
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback vivoAccountCallback) {
        UnionSdkManager.getInstance().addAccountCallback(activity, vivoAccountCallback);
    }

    @Override
    public void registerLoginInfo(Activity activity, String str, String str2, String str3, String str4) {
        // super is not called, so the base ActivityStateManager moves to states 3 and 4 do not
        // happen for this client.
        UnionSdkManager.getInstance().registerLogin(activity, str, str2, str3, str4);
    }

    @Override
    public void registerOrderResultEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        // This is the only forwarding method that checks isOtherProcess; in another process the
        // handler is dropped without notice.
        if (!this.isOtherProcess) {
            UnionSdkManager.getInstance().registerMissOrderEventHandler(context, missOrderEventHandler);
        }
    }

    @Override
    public void registerSecretaryHandler(Context context, SecretaryHandler secretaryHandler) {
        UnionSdkManager.getInstance().setSecretaryHandler(context, secretaryHandler);
    }

    @Override
    public void reportOrderComplete(List<String> list, boolean z) {
        // Only the list is forwarded, and the boolean z is not passed on.
        UnionSdkManager.getInstance().reportItems(list);
    }

    @Override
    public void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {
        UnionSdkManager.getInstance().reportRoleInfo(vivoRoleInfo);
    }

    @Override
    public void requestCommunityInfo(VivoCommunityCallback vivoCommunityCallback) {
        UnionSdkManager.getInstance().requestCommunity(vivoCommunityCallback);
    }

    @Override
    public void reset() {
        // Replaces the base no-op reset by clearing the manager's context.
        UnionSdkManager.getInstance().clearContext();
    }

    @Override
    public void sendCommand(Context context, String str, String str2, VivoCallback vivoCallback) {
        // The context, both strings and the callback go through unchanged.
        UnionSdkManager.getInstance().callVivoUnion(context, str, str2, vivoCallback);
    }

    @Override
    public void showCoolLight(int i) {
        UnionSdkManager.getInstance().showCoolLight(i);
    }
}
