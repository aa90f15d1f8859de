/*
 * Sends analytics events and payment reports. reportEvent turns a name and values into a map,
 * which reportWithDefaults completes with the app's package, its account and its app type before
 * ReportManager.report sends it. reportPayment posts device, app and order fields to
 * ResourceLookup.url through DataLoader. Its listener then reports the outcome as a status event
 * through reportStatus, so one payment report leads to a second report. The other report overloads
 * forward to ReportManager.report with a fixed or caller-given platform flag.
 */
package com.vivo.unionsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    /** Prepares the reports of the app: its device and install ids. */
    public static void init(Context context) {
        // Called only for its side effect of obtaining the shared ReportManager; the returned
        // instance is discarded.
        ReportManager.getInstance(context);
    }

    public static void reportStatus(Context context, boolean isSuccess, String resultInfo) {
        collectAndReportStatus(context, isSuccess, resultInfo);
    }

    /**
     * Builds a four-value event: app version name, a success or failure marker, the result text
     * and the connection type. Any exception while collecting or sending is swallowed, so a status
     * report never throws to its caller.
     */
    private static void collectAndReportStatus(Context context, boolean isSuccess, String resultInfo) {
        String type = ByteStringDecrypter.decrypt(new byte[]{}, 144);
        try {
            String[] values = new String[4];
            // A null context throws here, and the catch below swallows it.
            values[0] = Helpers.getAppVersionName(context, context.getPackageName());
            String actionResult = isSuccess ?
                    StringDecoder.decode(new byte[]{}, 67) : StringDecoder.decode(new byte[]{}, 123);
            values[1] = actionResult;
            values[2] = resultInfo;
            values[3] = NetworkUnit.getConnectionType(context);
            StatsReporter.reportEvent(context, type, values);
        } catch (Exception ignored) {
            // 上报失败时忽略
        }
    }

    public static void clearCookies(Context context) {
        ReportManager.clearCookies(context);
    }

    public static void reportEvent(Context context, String eventName, String... eventValues) {
        // Does nothing for an empty event name or a null context.
        if (!TextUtils.isEmpty(eventName) && context != null) {
            HashMap<String, String> eventsParams = new HashMap<>();
            eventsParams.put(ByteStringDecrypter.decrypt(new byte[]{}, 117), eventName);
            // Value keys are numbered from 1. For example, two values give the prefix followed by
            // 1 and by 2, and a null value is stored as null.
            for (int i = 1; i <= eventValues.length; i++) {
                eventsParams.put(StringDecoder.decode(new byte[]{}, 140) + i, eventValues[i-1]);
            }
            reportWithDefaults(eventsParams, context);
        }
    }

    /**
     * Ignores both arguments and does nothing.
     */
    public static void reportNoop(Context context, String message) {
    }

    /**
     * payInfo must be non-null, since its getters are called without a check.
     */
    public static void reportPayment(Context context, VivoPayInfo payInfo) {
        HashMap<String, String> paymentParams = new HashMap<>();
        ReportManager.fillDeviceIds(paymentParams, context);
        String productName = Device.getProductName();
        paymentParams.put(StringDecoder.decode(new byte[]{}, 142), productName);
        paymentParams.put(ByteStringDecrypter.decrypt(new byte[]{}, 67),
                ByteStringDecrypter.decrypt(new byte[]{}, 79));
        String appId = payInfo.getAppId();
        paymentParams.put(StringDecoder.decode(new byte[]{}, 49), appId);
        // Transaction and CP order numbers are sent only when non-empty, whereas the app id is
        // always put, even when null.
        if (!TextUtils.isEmpty(payInfo.getTransNo())) {
        String transNo = payInfo.getTransNo();
        paymentParams.put(ByteStringDecrypter.decrypt(new byte[]{}, 72), transNo);
        }
        if (!TextUtils.isEmpty(payInfo.getCpOrderNo())) {
        String cpOrderNo = payInfo.getCpOrderNo();
        paymentParams.put(StringDecoder.decode(new byte[]{}, 250), cpOrderNo);
        }
        String channelInfo = com.vivo.unionsdk.channel.ChannelInfoManager.getInstance().getChannelInfo();
        paymentParams.put(ByteStringDecrypter.decrypt(new byte[]{}, 193), channelInfo);
        paymentParams.put(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 90));
        // The outcome feeds reportStatus. A non-null response with code 200 reports success with
        // the channel info, and any other response reports failure with its data text.
        DataLoader.load(ResourceLookup.url, paymentParams, new DataListener() {
            @Override // com.vivo.unionsdk.request.DataListener
            public void onDataLoadSucceeded(ResponseData data) {
                if (data != null && data.getCode() == 200) {
                    StatsReporter.reportStatus(context, true, ChannelInfoManager.getInstance().getChannelInfo());
                } else {
                    // A null response is reported as a failure with an empty result string.
                    StatsReporter.reportStatus(context, false, data == null ? "" : (String) data.getData());
                }
            }

            @Override // com.vivo.unionsdk.request.DataListener
            public void onDataLoadFailed(DataLoadError error) {
                // A load failure is reported with the error's message as the result.
                StatsReporter.reportStatus(context, false, error.getMessage());
            }
        }, new DataParser() {
            @Override // com.vivo.unionsdk.request.DataParser
            public ResponseData parseData(JSONObject data) throws JSONException {
                // A null JSON object yields a null response, which the listener reports as a
                // failure. Data and code are set only when their keys are present, otherwise they
                // keep ResponseData's initial values.
                if (data == null) {
                    return null;
                }
                ResponseData responseData = new ResponseData();
                if (data.has(StringDecoder.decode(new byte[]{}, 186))) {
                    responseData.setData(data.getString(StringDecoder.decode(new byte[]{}, 49)));
                }
                if (data.has(StringDecoder.decode(new byte[]{}, 75))) {
                    responseData.setCode(data.getInt(StringDecoder.decode(new byte[]{}, 155)));
                }
                return responseData;
            }
        });
    }

    /**
     * Looks up the account registered for this app's package. Without one, both account id and
     * user name stay null. The effective id is sent as account id and the user id as user name,
     * always with the platform flag set to true.
     */
    public static void reportWithDefaults(HashMap<String, String> eventParams, Context context) {
        String packageName = context.getPackageName();
        AccountInfo accountInfo = AccountManager.getInstance().findAccountByPackage(packageName);
        String accountId = null;
        String username = null;
        if (accountInfo != null) {
            accountId = accountInfo.getEffectiveId();
            username = accountInfo.getUserId();
        }
        int appType = UnionSdkManager.getAppTypeOf(context, packageName);
        reportWithPackageAndFlag(eventParams, context, appType, packageName, accountId, username, true);
    }

    /**
     * Forwards with a null user name and the platform flag fixed to true.
     */
    public static void reportWithPackage(HashMap<String, String> eventParams, Context context, int appType, String packageName, String accountId) {
        reportWithFlag(eventParams, context, appType, packageName, accountId,true);
    }

    public static void reportWithPackageAndExtra(HashMap<String, String> eventParams, Context context, int appType, String packageName, String accountId, String username) {
        reportWithPackageAndFlag(eventParams, context, appType, packageName, accountId, username, true);
    }

    /**
     * Like reportWithPackage, but the caller chooses the platform flag. The user name is still
     * null.
     */
    public static void reportWithFlag(HashMap<String, String> eventParams, Context context, int appType, String packageName, String accountId, boolean includePlatformPrefix) {
        ReportManager.report(eventParams, context, appType, packageName, accountId, null, includePlatformPrefix);
    }

    /**
     * Passes every argument straight to ReportManager.report, so the caller controls both the user
     * name and the flag.
     */
    public static void reportWithPackageAndFlag(HashMap<String, String> eventParams, Context context, int appType, String packageName, String accountId, String username, boolean includePlatformPrefix) {
        ReportManager.report(eventParams, context, appType, packageName, accountId, username, includePlatformPrefix);
    }
}
