/*
 * Tracks and resolves missed payment orders. Orders are requested from the server, and the
 * returned order array is turned into OrderResultInfo objects that are handed to the registered
 * event handler. Their transaction numbers are kept in a pending list, so callers can test
 * incoming numbers against it with containsAnyPending. Completed orders can be confirmed or
 * reported, and both paths join up to 100 transaction numbers into a single request parameter.
 * Each non-empty batch handled by handleOrderResults replaces the pending list rather than merging
 * into it.
 */
package com.vivo.sdkplugin.order;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.auth.AccountManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.report.ReportManager;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissOrderManager {
    /**
     * Transaction numbers from the most recent batch given to savePendingTransNos. Each save
     * clears the list first, so numbers never build up across batches.
     */
    private final List<String> pendingTransNos = new ArrayList<>();
    private Context context;
    private MissOrderEventHandler eventHandler;

    /**
     * Both values are kept as given. Without an event handler, handleOrderResults ignores every
     * order array.
     */
    public MissOrderManager(Context context, MissOrderEventHandler eventHandler) {
        this.context = context;
        this.eventHandler = eventHandler;
    }

    /**
     * Joins the non-empty numbers among the first 100 entries, with a separator only between kept
     * items. For example, ["a", "", "b"] gives a, separator, b, with no leading or trailing
     * separator. A null or empty list returns null, while a list whose entries are all empty
     * returns an empty string; callers test for both with TextUtils.isEmpty.
     */
    private String joinTransNos(List<String> transNos) {
        if (transNos != null && !transNos.isEmpty()) {
            // Entries past the 100th are dropped, not carried into a later request.
            int count = Math.min(transNos.size(), 100);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(transNos.get(i))) {
                    // The separator goes before every kept item except the first, so skipped empty
                    // entries never produce doubled separators.
                    if (sb.length() > 0) {
                        sb.append(AgreementHolder.decode(new byte[]{}, 98));
                    }
                    sb.append(transNos.get(i));
                }
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Returns true when at least one given number is in the pending list. It returns false early
     * when either list is empty or the argument is null, and also after logging if the comparison
     * throws.
     */
    public boolean containsAnyPending(List<String> transNos) {
        if (pendingTransNos.size() == 0 || transNos == null || transNos.size() == 0) {
            return false;
        }
        try {
            // Collections.disjoint is true when the lists share no element, so its negation means
            // a match was found.
            return !Collections.disjoint(transNos, this.pendingTransNos);
        } catch (Exception e) {
            LOG.e(AgreementHolder.decode(new byte[]{}, 126), KeyedDecryptor.decode(new byte[]{}, 80), e);
            return false;
        }
    }

    /**
     * 向服务器发送已完成的订单
     */
    public void sendCompleteOrder(List<String> pendingTransNos) {
        // The parameter shadows the field of the same name, so this sends exactly the list passed
        // in, not the stored pending list.
        String transNos = joinTransNos(pendingTransNos);
        // Nothing is sent when no non-empty number remains after joining.
        if (!TextUtils.isEmpty(transNos)) {
            SendCompleteOrderCommand command = new SendCompleteOrderCommand();
            command.setParams(transNos);
            // The command goes out through the shared CommandClient, tagged with this app's
            // package name.
            CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), command);
        }

    }

    /**
     * A null list leaves the pending list untouched, while an empty list clears it.
     */
    public void savePendingTransNos(List<String> transNos) {
        if (transNos != null) {
            try {
                // Clearing before addAll makes the call a replacement of the previous batch.
                this.pendingTransNos.clear();
                this.pendingTransNos.addAll(transNos);
            } catch (Exception e) {
                LOG.e(AgreementHolder.decode(new byte[]{}, 112), AgreementHolder.decode(new byte[]{}, 151), e);
            }
        }
    }

    /**
     * 向服务器上报订单处理结果
     */
    public void reportCompleteOrders(List<String> transNos, String status) {
        // Builds one request from device ids, app version, package name, product name, the joined
        // numbers, the account id when available and the given status, then posts it to the report
        // URL. No request is made when the joined string is null or empty.
        final String joined = joinTransNos(transNos);
        if (TextUtils.isEmpty(joined)) {
            return;
        }
        HashMap<String, String> reqParams = new HashMap<>();
        ReportManager.fillDeviceIds(reqParams, context);
        String version = Helpers.formatPackageVersion(context);
        reqParams.put(KeyedDecryptor.decode(new byte[]{}, 235), version);
        reqParams.put(KeyedDecryptor.decode(new byte[]{}, 33), AgreementHolder.decode(new byte[]{}, 237));
        String pkgName = context.getPackageName();
        reqParams.put(AgreementHolder.decode(new byte[]{}, 223), pkgName);
        // The IMEI parameter is only added below API level 29; from that level on, the request
        // carries no IMEI.
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            reqParams.put(AgreementHolder.decode(new byte[]{}, 50), imei);
        }

        String model = Device.getProductName();
        reqParams.put(AgreementHolder.decode(new byte[]{}, 171), model);

        reqParams.put(KeyedDecryptor.decode(new byte[]{}, 167), joined);
        // The account here comes from the stored cookie app info, unlike fetchMissOrders, which
        // asks AccountManager. With no account, the id parameter is simply absent.
        AccountInfo accountInfo = CookieHelper.parseAppInfo(ResourceLookup.appInfoKey);
        if (accountInfo != null) {
            String openId = accountInfo.getEffectiveId();
            reqParams.put(KeyedDecryptor.decode(new byte[]{}, 146), openId);
        }

        reqParams.put(AgreementHolder.decode(new byte[]{}, 133), status);
        // Both callbacks only log, and the parser returns an empty ResponseData, so the result of
        // the report changes no state here.
        DataLoader.load(ResourceLookup.reportCompleteOrderUrl, reqParams, new DataListener() {
            @Override
            public void onDataLoadSucceeded(ResponseData data) {
                LOG.d(KeyedDecryptor.decode(new byte[]{}, 16),
                        AgreementHolder.decode(new byte[]{}, 223));
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                LOG.d(KeyedDecryptor.decode(new byte[]{}, 42),
                        AgreementHolder.decode(new byte[]{}, 243));
            }
        }, new DataParser() {
            @Override
            public ResponseData parseData(JSONObject jsonObject) {
                return new ResponseData();
            }
        });
    }

    /**
     * 向服务器查询是否有缺单
     */
    public void queryMissOrders() {
        // Sends a query command with no parameters; this method neither waits for nor handles a
        // reply.
        QueryOrderCommand command = new QueryOrderCommand();
        CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), command);
    }

    /**
     * 向服务器拉取缺单信息
     */
    public void fetchMissOrders(final String openid, final String openKey) {
        // Uses the same device and app parameters as reportCompleteOrders, but the account id
        // comes from AccountManager and openKey is added.
        HashMap<String, String> requestParams = new HashMap<>();
        ReportManager.fillDeviceIds(requestParams, this.context);
        String version = Helpers.formatPackageVersion(context);
        requestParams.put(KeyedDecryptor.decode(new byte[]{}, 58), version);
        requestParams.put(AgreementHolder.decode(new byte[]{}, 212), KeyedDecryptor.decode(new byte[]{}, 237));
        String pkgName = context.getPackageName();
        requestParams.put(AgreementHolder.decode(new byte[]{}, 121), pkgName);
        // Build.VERSION_CODES.Q is API level 29, so this matches the IMEI check in
        // reportCompleteOrders.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String imei = Device.getImei(context);
            requestParams.put(AgreementHolder.decode(new byte[]{}, 74), imei);
        }

        String model = Device.getProductName();
        requestParams.put(AgreementHolder.decode(new byte[]{}, 164), model);

        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        if (null != accountInfo) {
            String uid = accountInfo.getEffectiveId();
            requestParams.put(KeyedDecryptor.decode(new byte[]{}, 183), uid);
        }

        requestParams.put(KeyedDecryptor.decode(new byte[]{}, 22), openKey);
        DataLoader.load(ResourceLookup.missOrderUrl, requestParams, new DataListener() {
            @Override
            public void onDataLoadSucceeded(ResponseData data) {
                LOG.d(KeyedDecryptor.decode(new byte[]{}, 134),
                        KeyedDecryptor.decode(new byte[]{}, 9));
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                LOG.d(AgreementHolder.decode(new byte[]{}, 254),
                        AgreementHolder.decode(new byte[]{}, 20));
            }

        }, new DataParser() {

            @Override
            public ResponseData parseData(JSONObject data) throws JSONException {
                // The order array is passed on as a JSON string and parsed again by the public
                // handleOrderResults, which takes a string.
                JSONArray orderArray = data.getJSONArray(KeyedDecryptor.decode(new byte[]{}, 103));
                if (orderArray == null) {
                    LOG.e(AgreementHolder.decode(new byte[]{}, 97),
                            KeyedDecryptor.decode(new byte[]{}, 19));
                    return null;
                }
                handleOrderResults(orderArray.toString());
                // No ResponseData is produced; results reach the app only through
                // handleOrderResults.
                return null;
            }
        });
    }

    /**
     * Parses an order JSON array and builds one OrderResultInfo per element from its order number
     * and transaction number. It also joins a third field of each element into a string for a
     * stats event. With no elements it returns before reporting, saving or calling the handler.
     * Only JSONException is caught and logged, in which case nothing is delivered.
     */
    public void handleOrderResults(String orderJsonArray) {
        if (TextUtils.isEmpty(orderJsonArray)) {
            return;
        }
        if (this.eventHandler == null) {
            return;
        }
        try {
            List<OrderResultInfo> resultInfos = new ArrayList<>();
            // This local list shadows the field; savePendingTransNos copies it into the field
            // below.
            List<String> pendingTransNos = new ArrayList<>();
            JSONArray array = new JSONArray(orderJsonArray);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length(); ++i) {
                JSONObject resultJson = (JSONObject) array.get(i);
                OrderResultInfo resultInfo = new OrderResultInfo.Builder().cpOrderNumber(resultJson.getString(AgreementHolder.decode(new byte[]{}, 185))).transNo(resultJson.getString(AgreementHolder.decode(new byte[]{}, 120))).build();
                resultInfos.add(resultInfo);
                pendingTransNos.add(resultInfo.getTransNo());
                sb.append(resultJson.getString(AgreementHolder.decode(new byte[]{}, 82)));
                // The separator goes only between elements, so three orders x, y, z give x,
                // separator, y, separator, z.
                if (i < array.length() - 1) {
                    sb.append(AgreementHolder.decode(new byte[]{}, 176));
                }
            }

            if (resultInfos.isEmpty()) {
                return;
            }

            StatsReporter.reportEvent(this.context, KeyedDecryptor.decode(new byte[]{}, 118), new String[]{sb.toString()});
            // Pending numbers are saved before eventHandler.process is called, so
            // containsAnyPending already sees this batch while the handler runs.
            this.savePendingTransNos(pendingTransNos);
            this.eventHandler.process(resultInfos);
        } catch (JSONException e) {
            String msg = e.getMessage();
            LOG.e(AgreementHolder.decode(new byte[]{}, 186), msg);
        }
    }
}
