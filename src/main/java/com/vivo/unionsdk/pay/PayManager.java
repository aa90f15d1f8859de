/*
 * Sends the user to a web checkout page and later hands the outcome to the caller's callback. Both
 * pay overloads clear the previous session, add amount, description, account fields and
 * environment to the payment parameters, append them to a URL, open that page and mark the session
 * as paying. A separate result setter only stores an OrderResultInfo. onPayFinished delivers it,
 * or a default result, through the callback once every re-opened page has finished, then clears
 * the session. All methods share the state of one lazily created instance, and the account fields
 * stored by setOrderInfo or restoreOrderInfo outlive each session until release.
 */
package com.vivo.unionsdk.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.auth.AccountManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.Map;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

/**
 * Session fields are cleared by reset at the start of each payment and after a result is
 * delivered; callback and orderInfo are not touched by reset.
 */
public class PayManager {
    private static PayManager instance;
    private VivoPayCallback callback;
    /**
     * True from the moment a checkout page is opened until reset runs.
     */
    private boolean paying;
    /**
     * Read only when a pay URL is built, so it must be set before pay to affect that payment.
     */
    private boolean sandboxMode;
    /**
     * Result stored by setPayResult and delivered later by onPayFinished; null means no result has
     * arrived yet.
     */
    private OrderResultInfo orderResult;
    /**
     * Full checkout URL kept so resumePay can reopen the same page.
     */
    private String payUrl;
    private VivoPayInfo payInfo;
    /**
     * How many page finishes onPayFinished must absorb before it delivers a result; raised by
     * resumePay.
     */
    private int pendingCount;
    /**
     * Account fields merged into every pay URL by putOrderParams; kept across sessions and cleared
     * only by release.
     */
    private PayOrderInfo orderInfo;

    /**
     * Creates the shared instance on first use; the synchronized method keeps two first calls from
     * creating two instances.
     */
    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Clears per-payment state but keeps callback, orderInfo and sandboxMode.
     */
    private void reset() {
        paying = false;
        orderResult = null;
        payUrl = null;
        payInfo = null;
        pendingCount = 0;
    }

    public boolean isPaying() {
        return paying;
    }

    /**
     * Unlike reset, also drops the stored account fields, so later URLs carry no user or order
     * fields until they are set again.
     */
    public void release() {
        reset();
        orderInfo = null;
    }

    /**
     * Sends one stats event with a single fixed parameter after the checkout page has been opened.
     */
    private void reportPayStart(Context context) {
        String[] params = new String[1];
        params[0] = StringDecoderA.decode(new byte[0], 74);
        StatsReporter.reportEvent(context, StringDecoderA.decode(new byte[0], 173), params);
    }

    public void restoreOrderInfo(String res) {
        orderInfo = CookieHelper.parseOrderResult(res);
    }

    /**
     * A null account leaves both the stored order fields and the account manager unchanged.
     */
    public void setOrderInfo(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        orderInfo = new PayOrderInfo(accountInfo.getUserId(), accountInfo.getUserId(), accountInfo.getToken());
        AccountManager.getInstance().setAccountInfo(accountInfo);
    }

    /**
     * Starts a new session: anything from an earlier payment is discarded before the new
     * parameters are built.
     */
    public void pay(Activity activity, VivoPayInfo payParams, VivoPayCallback callback) {
        reset();
        this.callback = callback;
        payInfo = payParams;
        StatsReporter.reportPayment(activity, payParams);
        // Entries are added to the map that toMapParams returns, so the caller's own parameters
        // and the fixed fields travel together in the URL.
        Map<String, String> params = (Map<String, String>) payParams.toMapParams();
        params.put(StringDecoderA.decode(new byte[0], 133), ByteStringDecrypter.decode(new byte[0], 119));
        String amount = payParams.getOrderAmount();
        params.put(StringDecoderA.decode(new byte[0], 84), amount);
        String description = payParams.getProductDesc();
        params.put(StringDecoderA.decode(new byte[0], 250), description);
        params.put(StringDecoderA.decode(new byte[0], 49), StringDecoderA.decode(new byte[0], 251));

        // Which fixed entry is added depends on whether the caller already supplied a transaction
        // number.
        if (TextUtils.isEmpty(payParams.getTransNo())) {
            params.put(ByteStringDecrypter.decode(new byte[0], 174), StringDecoderA.decode(new byte[0], 171));
        } else {
            params.put(ByteStringDecrypter.decode(new byte[0], 14), StringDecoderA.decode(new byte[0], 122));
        }
        // Added after the fixed fields, so the account fields go in only when orderInfo is set.
        putOrderParams(params);
        String packageName = Helpers.formatPackageVersion(activity);
        params.put(ByteStringDecrypter.decode(new byte[0], 165), packageName);
        params.put(ByteStringDecrypter.decode(new byte[0], 115), ByteStringDecrypter.decode(new byte[0], 85));
        // The environment value depends on setSandboxMode having been called earlier.
        String env = sandboxMode ? StringDecoderA.decode(new byte[0], 0) : ByteStringDecrypter.decode(new byte[0], 118);
        params.put(ByteStringDecrypter.decode(new byte[0], 199), env);
        Map<String, String> extra = payParams.getExtraMap();

        if (extra != null && extra.containsKey(ByteStringDecrypter.decode(new byte[0], 208))) {
            String extraParam = extra.get(ByteStringDecrypter.decode(new byte[0], 251));
            params.put(ByteStringDecrypter.decode(new byte[0], 86), extraParam);
        }

        // The session counts as paying only after the URL is built; the page then opens and the
        // start event is reported.
        String baseUrl = StringDecoderA.decode(new byte[0], 148);
        String fullUrl = UrlHelpers.appendParams(baseUrl, params);
        payUrl = fullUrl;
        paying = true;
        AccountManager.getInstance().jumpToWebPage(activity, payUrl, 1);
        Context appContext = activity.getApplicationContext();
        reportPayStart(appContext);
    }

    /**
     * Does nothing when no account fields have been stored, leaving the URL without user and order
     * fields.
     */
    private void putOrderParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        PayOrderInfo currentOrder = this.orderInfo;
        if (currentOrder == null) {
            return;
        }
        String userIdResult = currentOrder.getUserId();
        params.put(ByteStringDecrypter.decode(new byte[0], 29), userIdResult);
        String tradeNoResult = this.orderInfo.getTradeNo();
        params.put(StringDecoderA.decode(new byte[0], 87), tradeNoResult);
        String transNoResult = this.orderInfo.getTransNo();
        params.put(StringDecoderA.decode(new byte[0], 254), transNoResult);
    }

    /**
     * Same flow as the other pay overload, plus a type entry; for example, type 3 is sent as the
     * text "3".
     */
    public void pay(Activity activity, VivoPayInfo payParams, VivoPayCallback callback, int type) {
        reset();
        this.callback = callback;
        payInfo = payParams;
        StatsReporter.reportPayment(activity, payParams);
        Map<String, String> params = (Map<String, String>) payParams.toMapParams();
        String signType = StringDecoderA.decode(new byte[0], 226);
        String fixedSignType = StringDecoderA.decode(new byte[0], 33);
        params.put(signType, fixedSignType);
        String typeStr = String.valueOf(type);
        String typeKey = ByteStringDecrypter.decode(new byte[0], 167);
        params.put(typeKey, typeStr);
        String amount = payParams.getOrderAmount();
        params.put(StringDecoderA.decode(new byte[0], 67), amount);
        String description = payParams.getProductDesc();
        String descKey = ByteStringDecrypter.decode(new byte[0], 163);
        params.put(descKey, description);
        params.put(ByteStringDecrypter.decode(new byte[0], 209), ByteStringDecrypter.decode(new byte[0], 67));

        if (TextUtils.isEmpty(payParams.getTransNo())) {
            params.put(ByteStringDecrypter.decode(new byte[0], 172), ByteStringDecrypter.decode(new byte[0], 207));
        } else {
            params.put(ByteStringDecrypter.decode(new byte[0], 70), StringDecoderA.decode(new byte[0], 5));
        }
        putOrderParams(params);
        String packageName = Helpers.formatPackageVersion(activity);
        params.put(ByteStringDecrypter.decode(new byte[0], 178), packageName);
        params.put(StringDecoderA.decode(new byte[0], 18), StringDecoderA.decode(new byte[0], 187));
        String env = sandboxMode ? StringDecoderA.decode(new byte[0], 166) : ByteStringDecrypter.decode(new byte[0], 94);
        params.put(StringDecoderA.decode(new byte[0], 187), env);

        String baseUrl = StringDecoderA.decode(new byte[0], 173);
        String fullUrl = UrlHelpers.appendParams(baseUrl, params);
        payUrl = fullUrl;
        paying = true;
        AccountManager.getInstance().jumpToWebPage(activity, payUrl, 1);
        Context appContext = activity.getApplicationContext();
        reportPayStart(appContext);
    }

    /**
     * Reopens the stored page only during a live session; after reset both checks fail and the
     * call does nothing.
     */
    public void resumePay(Activity activity) {
        if (TextUtils.isEmpty(payUrl) || payInfo == null) {
            return;
        }
        // Each reopen adds one page finish for onPayFinished to skip, so the result waits for the
        // last page.
        pendingCount += 1;
        AccountManager.getInstance().jumpToWebPage(activity, payUrl, 1);
    }

    /**
     * Only stores the result; nothing reaches the callback until onPayFinished. A result arriving
     * with no session or no callback is dropped.
     */
    public void setPayResult(int resultCode, String transOrderNumber, String transNo) {
        if (payInfo == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        String msg = ByteStringDecrypter.decode(new byte[0], 207) + resultCode + ByteStringDecrypter.decode(new byte[0], 105) + transOrderNumber + StringDecoderA.decode(new byte[0], 227) + transNo;
        LOG.d(StringDecoderA.decode(new byte[0], 184), msg);

        String productPrice = payInfo.getOrderAmount();
        OrderResultInfo.Builder builder = new OrderResultInfo.Builder();
        builder = builder.transNo(transNo);
        builder = builder.cpOrderNumber(transOrderNumber);
        builder = builder.productPrice(productPrice);
        builder = builder.resultCode(resultCode);
        // A later call in the same session replaces this stored result.
        orderResult = builder.build();
    }

    /**
     * With pendingCount 2 after two resumePay calls, the first two calls lower it to 1 and then 0,
     * and only the third delivers the result.
     */
    public void onPayFinished(Context context) {
        int currentPending = pendingCount;
        if (currentPending > 0) {
            pendingCount = currentPending - 1;
        } else {
            // No result arrived, so one is built from the original payment info with result code
            // -1.
            if (orderResult == null) {
                String transNo = payInfo.getTransNo();
                String transOrderNumber = payInfo.getCpOrderNo();
                String productPrice = payInfo.getOrderAmount();
                OrderResultInfo.Builder builder = new OrderResultInfo.Builder();
                builder = builder.transNo(transNo);
                builder = builder.cpOrderNumber(transOrderNumber);
                builder = builder.productPrice(productPrice);
                builder = builder.resultCode(-1);
                orderResult = builder.build();
            }
            int resultCode = orderResult.getResultCode();

            // The callback gets the result code alongside the full result, then the outcome is
            // reported and logged.
            callback.onVivoPayResult(resultCode, orderResult);
            reportResult(context, orderResult.getResultCode(), payInfo.getTransNo());

            String msg = StringDecoderA.decode(new byte[0], 35) + orderResult.getResultCode() + StringDecoderA.decode(new byte[0], 141) + orderResult.getTransNo();
            LOG.d(StringDecoderA.decode(new byte[0], 110), msg);

            // Ends the session, so a later onPayFinished or resumePay finds no page to act on.
            reset();
        }
    }

    /**
     * Stats event with a fixed first parameter, the result code as text and the caller's
     * transaction number.
     */
    private void reportResult(Context context, int resultCode, String transNo) {
        String[] params = new String[3];
        params[0] = ByteStringDecrypter.decode(new byte[0], 213);
        params[1] = String.valueOf(resultCode);
        params[2] = transNo;
        StatsReporter.reportEvent(context, StringDecoderA.decode(new byte[0], 197), params);
    }

    /**
     * Affects only pay URLs built after this call.
     */
    public void setSandboxMode(boolean sandbox) {
        sandboxMode = sandbox;
    }
}
