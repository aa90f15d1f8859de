package com.vivo.unionsdk.open.shared;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.account.PluginAccountInfo;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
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
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.List;
import java.util.Map;

/** What a game asks of the SDK; the loaded client answers it. */
public interface ISdkClient {
    void initSdk(Context context, String appId, Map<String, String> config, SdkInitCallback sdkInitCallback, InitCallback initCallback);

    void onPrivacyAgreed(Context context);

    void onCrash(Throwable th);

    String getVersion();

    void doCall(SdkCall call);

    void doAuthentication(AuthenticCallback callback, Activity activity, String sourceId);

    void getChannelInfo(ChannelInfoCallback callback);

    void login(Activity activity);

    PluginAccountInfo getUserInfo(String openId);

    void registerAccountCallback(Activity activity, VivoAccountCallback callback);

    void registerLoginInfo(Activity activity, String openId, String userName, String token, String extra);

    void payForGame(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType);

    void payWithhold(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    void paySign(Activity activity, SignPayInfo signPayInfo, SignPayResultCallback callback);

    void recharge(Activity activity, VivoRechargeInfo rechargeInfo, VivoPayCallback callback);

    void queryOrderResult(String transNo);

    void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler);

    void reportOrderComplete(List<String> transNoList, boolean isTestMode);

    void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback);

    void fillRealNameInfo(Activity activity, FillRealNameCallback callback);

    void registerSecretaryHandler(Context context, SecretaryHandler handler);

    void requestCommunityInfo(VivoCommunityCallback callback);

    void reportRoleInfo(VivoRoleInfo roleInfo);

    void jumpTo(VivoConstants.JumpType jumpType);

    void jumpGameCenter(Activity activity);

    void exit(Activity activity, VivoExitCallback callback);

    void sendCommand(Context context, String command, String data, VivoCallback callback);

    void gameVibrate(int effect);

    void cancelVibrate();

    void queryVibrateStatus(VibrateStatusCallback callback);

    void showCoolLight(int type);

    void reset();
}
