/*
 * Implements the client API on top of BaseSdkClient, so initSdk must run first. It stores the
 * context, app key and start time that the exit, order and registration methods read later; in a
 * secondary process it returns before storing them. registerOrderResultEventHandler creates the
 * order manager that queryOrderResult requires and that reportOrderComplete needs in order to do
 * anything. Several methods return fixed answers instead of doing work: jumpTo,
 * queryVibrateStatus, recharge, requestCommunityInfo and registerSecretaryHandler. The static
 * getters give other classes access to the private state.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.order.MissOrderManager;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.auth.AccountManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

import org.json.JSONObject;

/**
 * 接入SDK的应用要使用的类，包括SDK初始化，登录，支付，退出等
 */
public class VivoSdkImpl extends BaseSdkClient {
    /**
     * Set in initSdk and read when exit is confirmed to compute how long the session lasted; it
     * stays 0 if initSdk returned early.
     */
    private long startTime;

    /**
     * Null until registerOrderResultEventHandler runs. While it is null, queryOrderResult throws
     * and reportOrderComplete returns without doing anything.
     */
    private MissOrderManager missOrderManager;
    private String appId;

    /**
     * Set only by initSdk in the main process, so registerOrderResultEventHandler throws until
     * initSdk has run there.
     */
    private Context context;

    /**
     * 显示退出确认对话框
     */
    @Override
    public void exit(final Activity activity, final VivoExitCallback callback) {
        // With either argument null, no dialog is shown and no callback fires.
        if (null == activity || null == callback) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(ByteStringDecrypter.decrypt(new byte[]{}, 188));
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, 109), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                callback.onExitCancel();
            }
        });
        // Confirming runs these steps in order: close the dialog, notify the app, release
        // PayManager, then report the exit time and session length. For example, a start at
        // 1,000,000 ms and a confirm at 1,060,000 ms sends "60000" as the duration.
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, 58), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                callback.onExitConfirm();
                PayManager.getInstance().release();
                long val = System.currentTimeMillis() - startTime;
                HashMap<String, String> map = new HashMap<>();
                String t = String.valueOf(System.currentTimeMillis());
                map.put(StringDecoder.decode(new byte[]{}, 5), t);
                map.put(ByteStringDecrypter.decrypt(new byte[]{}, 71),
                        StringDecoder.decode(new byte[]{}, 203));
                String logTime = String.valueOf(val);
                map.put(StringDecoder.decode(new byte[]{}, 229), logTime);
                // Reports with the context stored by initSdk rather than the activity passed to
                // exit.
                StatsReporter.reportWithPackage(map, context, 1, context.getPackageName(), null);
            }
        });
        // Together with setCanceledOnTouchOutside, this stops the back key and outside taps from
        // closing the dialog, so only the two buttons close it and the callback always gets one of
        // the two outcomes.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Deprecated
    @Override
    public void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
    }

    /**
     * 查询用户实名状态
     */
    @Override
    public void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        HashMap<String, String> paramsMap = new HashMap<>();

        // The open id and token come from account info parsed out of stored cookie data. The open
        // id uses getEffectiveId and the token uses getUserId.
        AccountInfo accountInfo = CookieHelper.parseAppInfo(ResourceLookup.appInfoKey);
        String openId = accountInfo.getEffectiveId();
        paramsMap.put(ByteStringDecrypter.decrypt(new byte[]{}, 75), openId);

        String authToken = accountInfo.getUserId();
        paramsMap.put(ByteStringDecrypter.decrypt(new byte[]{}, 223), authToken);

        UrlHelpers.appendAccountGeneralParams(activity, paramsMap);

        DataListener dataListener = new DataListener() {
            @Override
            public void onDataLoadSucceeded(ResponseData data) {
                // The cast holds because the parser below always returns a RealNameResult.
                RealNameResult result = (RealNameResult) data;
                int status = result.getValue();
                // Success needs status 200 and a value other than -1. Status 200 with value 1
                // gives onGetRealNameInfoSucc(true, 1). Status 200 with value -1, or any other
                // status, gives the failure callback.
                if (result.isSuccess()) {
                    callback.onGetRealNameInfoSucc(true, status);
                } else {
                    callback.onGetRealNameInfoFailed();
                }

            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // A failed request ends in the same callback as a rejected result, so callers
                // cannot tell the two apart.
                callback.onGetRealNameInfoFailed();
            }
        };

        DataParser parser = new DataParser() {
            @Override
            public ResponseData parseData(JSONObject json) {
                RealNameResult data = new RealNameResult();
                data.setStatus(JsonParser.getInt(json, ByteStringDecrypter.decrypt(new byte[]{}, 23)));
                data.setValue(JsonParser.getInt(json, ByteStringDecrypter.decrypt(new byte[]{}, 82)));
                return data;
            }

            @Override
            public boolean ignorResultCodeCheck() {
                return true;
            }
        };

        // The outcome arrives through dataListener, not as a return value.
        DataLoader.load(StringDecoder.decode(new byte[]{}, 122), paramsMap, dataListener, parser);
    }

    /**
     * The jump type is ignored; every call shows the same toast using the stored context.
     */
    @Override
    public void jumpTo(VivoConstants.JumpType jumpType) {
        // 仅显示提示
        Toast.makeText(context, StringDecoder.decode(new byte[]{}, 144), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void login(Activity activity) {
        // Login work is moved to a worker thread, so this method returns at once; the runnable
        // gets this instance and the activity.
        ThreadUtils.runOnWorkerThread(new LoginRunnable(this, activity));
    }

    @Override
    public AccountInfo getUserInfo(String openId) {
        // The openId argument is ignored; the current account is returned from AccountManager.
        return AccountManager.getInstance().getAccountInfo();
    }

    @Override
    public void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback,
                         int payType) {
        PayManager.getInstance().pay(activity, payInfo, callback, payType);
    }

    @Override
    public void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        PayManager.getInstance().pay(activity, payInfo, callback);
    }

    @Override
    public void queryOrderResult(final String transNo) {
        // Calling this before registerOrderResultEventHandler throws.
        if (missOrderManager == null) {
            throw new RuntimeException(ByteStringDecrypter.decrypt(new byte[]{}, 45));
        }
        // The fetch is posted to the UI thread, so the statistics event below may be reported
        // before the fetch runs.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                missOrderManager.fetchMissOrders(transNo, appId);
            }
        });

        StatsReporter.reportEvent(context, StringDecoder.decode(new byte[]{}, 6),
                ByteStringDecrypter.decrypt(new byte[]{}, 100));
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback callback) {
        // Always reports status 3, whatever the device state.
        callback.onReceivedVibrateStatus(3);
    }

    @Override
    public void recharge(Activity activity, VivoRechargeInfo rechargeInfo,
                         VivoPayCallback callback) {
        // No recharge is attempted; the callback always gets -11 and a null second argument.
        callback.onVivoPayResult(-11, null);
    }

    // 默认返回无数据
    @Override
    public void requestCommunityInfo(VivoCommunityCallback callback) {
        callback.onCommunityResult(false, "", "");
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        // Delegates to the account manager singleton.
        AccountManager.getInstance().registerCallback(activity, callback);
    }

    @Override
    public void registerOrderResultEventHandler(Context context,
                                                final MissOrderEventHandler handler) {
        if (this.context == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 255));
        }
        if (isOtherProcess) {
            return;
        }
        // The manager is built with the context stored by initSdk; the context parameter of this
        // method is not used.
        missOrderManager = new MissOrderManager(this.context, handler);
        PayManager.getInstance().setSandboxMode(true);
    }

    @Override
    public void registerSecretaryHandler(final Context context, final SecretaryHandler handler) {
        // A null handler throws. Any other handler is always told the feature is disabled, with
        // code 4.
        if (handler == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 18));
        }
        handler.onSecretaryEnable(false, 4);
    }

    @Override
    public void reportOrderComplete(List<String> transNoList, boolean isTestMode) {
        // Unlike queryOrderResult, this returns silently when no handler has been registered.
        if (missOrderManager == null) {
            return;
        }
        final List<String> transNos = transNoList;
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                missOrderManager.reportCompleteOrders(transNos, appId);
            }
        });

        // Joins the order numbers with a separator placed only between items, so ["A", "B"]
        // becomes A, separator, B. An empty list yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < transNos.size(); i++) {
            sb.append(transNos.get(i));
            if (i < transNos.size() - 1) {
                sb.append(ByteStringDecrypter.decrypt(new byte[]{}, 169));
            }
        }

        // Checked on the calling thread, possibly before the posted report task has run. The
        // result picks which value the event carries.
        boolean containsPending = missOrderManager.containsAnyPending(transNos);
        // An empty list, or one whose entries are all empty strings, sends no event.
        if (!TextUtils.isEmpty(sb.toString())) {
            StatsReporter.reportEvent(context, StringDecoder.decode(new byte[]{}, 4), containsPending ?
                    ByteStringDecrypter.decrypt(new byte[]{}, 45)
                    : ByteStringDecrypter.decrypt(new byte[]{}, 133), sb.toString());
        }
    }

    @Override
    public void initSdk(Context context, String appKey, Map<String, String> configInfo,
                        SdkInitCallback callback, InitCallback initCallback) {
        // The base initialization runs first because the lines below read the inherited
        // isOtherProcess and configInfo fields.
        super.initSdk(context, appKey, configInfo, callback, initCallback);
        // In a secondary process, context, appId and startTime are left unset, so the methods that
        // depend on them behave as before initialization.
        if (this.isOtherProcess) {
            LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 196),
                    ByteStringDecrypter.decrypt(new byte[]{}, 125));
            return;
        }
        AccountManager.getInstance().init(context, this.configInfo);

        this.context = context;
        this.appId = appKey;

        // A second, separate AccountManager class from the plugin package is initialized with the
        // same context.
        com.vivo.sdkplugin.account.AccountManager.getInstance().init(this.context);

        // This timestamp is both the start event's time value and the base for the session length
        // reported by exit.
        startTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        String t = String.valueOf(startTime);
        map.put(StringDecoder.decode(new byte[]{}, 30), t);
        map.put(StringDecoder.decode(new byte[]{}, 99), ByteStringDecrypter.decrypt(new byte[]{}, 107));
        map.put(ByteStringDecrypter.decrypt(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 23));
        StatsReporter.reportWithPackage(map, this.context, 1, this.context.getPackageName(), null);
    }

    /**
     * These getters expose private fields to other classes and return null or 0 before initSdk has
     * stored them.
     */
    public static String getAppId(VivoSdkImpl sdkImpl) {
        return sdkImpl.appId;
    }

    public static MissOrderManager getOrderHandler(VivoSdkImpl sdkImpl) {
        return sdkImpl.missOrderManager;
    }

    public static long getStartTime(VivoSdkImpl sdkImpl) {
        return sdkImpl.startTime;
    }

    public static Context getContext(VivoSdkImpl sdkImpl) {
        return sdkImpl.context;
    }

    /**
     * Holds the two integers parsed from the real-name response. The private constructor limits
     * creation to code inside VivoSdkImpl, such as the parser in getRealNameInfo.
     */
    public static class RealNameResult extends ResponseData {
        int status;
        int value;

        private RealNameResult() {
        }

        public int getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Both conditions must hold: a status of 200 with a value of -1 still counts as failure.
         */
        public boolean isSuccess() {
            return this.status == 200 && this.value != -1;
        }
    }
}
