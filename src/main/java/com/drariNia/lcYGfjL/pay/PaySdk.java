/*
 * Central payment object that extends SingletonBase and is reached through the native static
 * getInstance. It exposes the order-payment overloads, lifecycle hooks for Application and
 * Activity, fee lookup, order-state and reporting calls, and callback setters. All of these are
 * implemented natively. In Java it holds the current PayParams, a ready flag, per-order maps,
 * temporary order info and an unshipped-order callback. Static helpers taking the instance as
 * their first argument read or write these private fields, so code outside the class can reach
 * them.
 */
package com.drariNia.lcYGfjL.pay;

import app.core2.SingletonBase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import java.util.HashMap;
import java.util.Map;

import app.ad.callback.ResultData;

public class PaySdk extends SingletonBase {

    /**
     * Current payment parameters. Null until setPayParams stores an instance.
     */
    private PayParams payParams;
    /**
     * Starts true, so isReady reports ready before setReady is ever called.
     */
    private boolean ready = true;
    /**
     * Order id mapped to that order's string parameter map.
     */
    private HashMap<String, HashMap<String, String>> orderMap = new HashMap<>();
    /**
     * Shared string map that getPayMap hands out by reference.
     */
    private HashMap<String,String> payMap = new HashMap<>();

    /**
     * Null until filled, so callers of getOrderTempInfo must allow for a null result.
     */
    private HashMap<String,String> tempInfo = null;

    /**
     * Null until a callback is set. getUnshippedCallback returns it as is, so callers must handle
     * null.
     */
    private UnshippedCallback unshippedCallback = null;

    static {
        mFSNf.classes2Init0(261);
    }

    public native void checkAndReportPayOnAccount(String str);
    private native void clearState();
    public native boolean isMoreGame();

    public native void openExitGame();
    public native boolean isExitGame();

    public native void orderPay(Map<String, Object> data);

    public native void orderPay(String orderId);

    public native void orderPay(String orderId, int payType, int channel, String productName, String productDesc);

    public native void orderPay(String orderId, String productDesc);

    public native void orderPay(String orderId, int payType);
    public native void addPayResultCallback(PayCallback callback);

    /**
     * The widest payment signature. It adds a quantity, URLs, an extra string, a sign, an extra
     * map and a boolean flag to the id, type, channel and product fields the public overloads
     * take.
     */
    private native void doPay(String orderId, int payType, int channel, String productName, String productDesc,
                                                          int quantity, String notifyUrl, String extra, String sign,
                                                          HashMap<String, String> extraMap, boolean checkBonesAction);

    public native void orderPay(String orderId, int payType, int channel, String productName, String productDesc,
                                                     int quantity, String notifyUrl, String extra, String sign, String callbackUrl);

    public native void orderPay(String orderId, int payType, String productName);

    public native void orderPay(String orderId, int payType, int channel, String productName);

    public native void orderPay(int payType, HashMap<String, String> params);
    public native int getDefaultPayType();
    public native int getMarketType();
    public native PageStore getFeeInfo(int feeType);
    public native PageStore getDefaultFeeInfo();
    public native void setOrderState(String orderId, int state);
    private native HashMap<String, String> buildParams(String orderId, int payType, int channel, String productName,
                                                       String productDesc, int quantity, String extra,
                                                       String sign);
    public native void applicationAttachBaseContext(Application application, Context context);
    public native void applicationOnCreate(Application application);
    public native void activityOnCreate(Activity activity);

    public native void activityOnStart(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void activityOnPause(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void activityOnNewIntent(Activity activity, Intent intent);

    public native void activityOnActivityResult(Activity activity, int requestCode,int resultCode,Intent data);
    private native String findValue(Map<String, Object> data, String key, String defaultValue);
    public native void setGameExitCallback(Runnable runnable);

    public native boolean openMarket(String result);

    public native boolean openAppraise();

    public native String consumeOrderLocked(String orderId);

    public native void clearOrderTempInfo();
    public native void setOpenExitGameCallback(Runnable runnable);

    public native void openMoreGame();

    public native String getUnshippedOrderList();
    public native void getUnshippedOrderListInThread();

    public native PayParams getPayParams();

    public native void reportPayResult(String orderId, int code, int status, int payType);

    /**
     * Writes the flag and returns the same value, so a call can be used inline, for example if
     * (setReady(sdk, false)) never enters its branch.
     */
    public static boolean setReady(PaySdk sdk, boolean b) {
        sdk.ready = b;
        return b;
    }

    public native void checkOrderId(String orderId);

    public native int getPayOperator();

    public native void setvivoPrivilegeGame(Runnable runnable);

    public native void queryAliPaySubResult(ResultData listener);

    public native void addPaySubResultCallback(PayManager.PaySubResultCallback callback);

    /**
     * Reads the private flag of the given instance. Passing null throws NullPointerException.
     */
    public static boolean isReady(PaySdk sdk) {
        return sdk.ready;
    }

    public static UnshippedCallback getUnshippedCallback(PaySdk sdk) {
        return sdk.unshippedCallback;
    }

    public native void showApproveCommonDialog();

    /**
     * Stores and returns the same object, so the call can be chained. Passing null clears the
     * current parameters.
     */
    public static PayParams setPayParams(PaySdk sdk, PayParams params) {
        sdk.payParams = params;
        return params;
    }

    public native void setTradeIdListener(DownloadObserver observer);

    public native void putPayMap(String orderId, HashMap<String, String> map);

    public native void queryAliPaySubResult(String orderId, ResultData listener);

    public native void openCertification(CertificationListener listener);

    public native void setCCertificationListener(CertificationListener listener);

    public native boolean isCertificationed();

    /**
     * Returns the live field, not a copy. Writes through the result change the SDK's own map.
     */
    public static HashMap getPayMap(PaySdk sdk) {
        return sdk.payMap;
    }

    public native void TjPayCharge(HashMap<String, String> map, String orderId, int payType, String productName,
                                                    int quantity);

    public native void TJChargeResult(String str);

    public native HashMap<String, String> getOrderTempInfo();

    public native HashMap<String, String> getPayGiftParam(String orderId, boolean isSuccess);

    public native void init(Context context);

    public native void setUnshippedCallback(UnshippedCallback unshippedCallback);

    public native void showPayFailDialog(Context context, PayParams payParams);

    public static native PaySdk getInstance();

}
