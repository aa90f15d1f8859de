/*
 * Implements the vivo payment channel on top of PayChannelBase: the lifecycle entry points (init,
 * pay, onPayFinish, the activity callbacks and reportUserGameInfo) and the helpers they call are
 * native, while the Java side holds the state they share. That state is the init and pay flags,
 * the current PayParams, the exit flag, a PollingTask, a one-thread scheduler and four listener
 * objects. The companion PayManager$ classes reach it through static accessors that take the
 * instance as their first argument. OrderInfo derives per-order values from the current PayParams,
 * so payInfo has to be set before one is built.
 */
package com.talletra.vivo.payment;

import app.ad.callback.ResultCallback;
import ad.model.AdConfig;
import ad.model.AdRequest;
import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;
import app.hook.ConfirmDialog;
import app.hook.PollingTask;
import app.sdk.AdManager;
import widget2.Callback2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import com.base.pay.channel.PayChannelBase;
import com.platform.core.pay.PayConfig;
import com.drariNia.lcYGfjL.pay.PayParams;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class PayManager extends PayChannelBase {
    /**
     * These final key and file-name strings are computed once per instance at construction by the
     * two decoder helpers, each with its own index argument.
     */
    public final String productKey = ByteStringDecrypter.decryptToString(new byte[]{}, 29);
    public final String packageKey = ByteStringDecrypter.decryptToString(new byte[]{}, 101);
    public ConfirmDialog payCallback;
    public final int requestCode = 107;
    public final int channelId = 3;
    public final String feeInfoFileName = StringDecoder.decode(new byte[]{}, 180);

    /**
     * Boxed Boolean starting at false; isInitDone returns the box itself, so a caller that unboxes
     * it would fail if the field were ever set to null.
     */
    public Boolean initDone = false;

    /**
     * Null until assigned; the OrderInfo constructor dereferences it through getPayInfo, so
     * building an order before this is set throws a NullPointerException.
     */
    public PayParams payInfo = null;
    public boolean payStarted;
    public int retryCount = 0;

    /**
     * Shared PollingTask that the companion classes obtain through getCacheStore rather than
     * creating their own.
     */
    public PollingTask cacheStore = new PollingTask();

    public boolean exitConfirmed;

    /**
     * A single-thread scheduled pool, so any tasks submitted to it run one at a time on the same
     * worker thread.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Each of the four listener objects below is created per PayManager instance, and each
     * anonymous class runs its own mFSNf.classes2Init0 step when that class is first initialized.
     */
    public AdManager.ResultListener resultListener = new AdManager.ResultListener() {
        static {
            mFSNf.classes2Init0(570);
        }

        @Override
        public native void onResult(int result);
    };

    public Callback2 exitListener = new Callback2() {
        static {
            mFSNf.classes2Init0(150);
        }

        @Override
        public native void onSuccess();

        @Override
        public native void onFailure();
    };

    /**
     * Exposed to the companion classes through getVivoPayCallback, so the same instance can be
     * handed to the SDK's pay call.
     */
    public VivoPayCallback vivoPayCallback = new VivoPayCallback() {
        static {
            mFSNf.classes2Init0(218);
        }

        @Override
        public native void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
    };

    public ResultCallback adResultCallback = new ResultCallback() {
        static {
            mFSNf.classes2Init0(85);
        }

        @Override
        public native void onResult(AdConfig config, AdRequest request);
    };

    static {
        mFSNf.classes2Init0(613);
    }

    // Accessors used by the companion classes of this package.
    public static boolean setPayStarted(PayManager payManager, boolean value) {
        // Like the other setters here, it assigns the field and returns the value it was given, so
        // a caller can set the flag and use it in one expression.
        payManager.payStarted = value;
        return value;
    }

    public static String callFetchExtraInfo(PayManager payManager) {
        return payManager.fetchExtraInfo();
    }

    /**
     * Returns the boxed field unchanged rather than a primitive.
     */
    public static Boolean isInitDone(PayManager payManager) {
        return payManager.initDone;
    }

    public static ConfirmDialog setPayCallback(PayManager payManager, ConfirmDialog dialog) {
        payManager.payCallback = dialog;
        return dialog;
    }

    public static void callFinishInit(PayManager payManager) {
        payManager.finishInit();
    }

    public static void callLaunchPayment(PayManager payManager) {
        payManager.launchPayment();
    }

    public static Callback2 getExitListener(PayManager payManager) {
        return payManager.exitListener;
    }

    public static ConfirmDialog getPayCallback(PayManager payManager) {
        return payManager.payCallback;
    }

    public static boolean isPayStarted(PayManager payManager) {
        return payManager.payStarted;
    }

    public static PollingTask getCacheStore(PayManager payManager) {
        return payManager.cacheStore;
    }

    public static PayParams getPayInfo(PayManager payManager) {
        return payManager.payInfo;
    }

    public static void callApplyChannelInfo(PayManager payManager, String channelInfo) {
        payManager.applyChannelInfo(channelInfo);
    }

    public static String getOrderId(PayManager payManager) {
        return payManager.fetchOrderId();
    }

    public static VivoPayCallback getVivoPayCallback(PayManager payManager) {
        return payManager.vivoPayCallback;
    }

    public static boolean setExitConfirmed(PayManager payManager, boolean value) {
        payManager.exitConfirmed = value;
        return value;
    }

    public static void dispatchPayState(PayManager payManager, boolean payInProgress, int statusCode) {
        payManager.applyPayState(payInProgress, statusCode);
    }

    public static void callScheduleRetry(PayManager payManager) {
        payManager.scheduleRetry();
    }

    public static void callReleaseSdkResources(PayManager payManager) {
        payManager.releaseSdkResources();
    }

    public static boolean isExitConfirmed(PayManager payManager) {
        return payManager.exitConfirmed;
    }

    /**
     * These native helpers are the targets the static accessors above forward to, for example
     * callApplyChannelInfo reaches applyChannelInfo and getOrderId reaches fetchOrderId.
     */
    public final native boolean isSdkReady(Context context);

    public final native String getChannelName(Context context);

    public final native void applyChannelInfo(String channelInfo);

    public final native String fetchOrderId();

    @Override
    public native String getFeeInfoFileName();

    @Override
    public native int getPayAttribute();

    @Override
    public native int getPayType();

    @Override
    public native boolean init(Context context);

    public final native void prepareSdk();

    public final native void launchPayment();

    public native void notifyResult(String message, int code);

    public final native void queryRealNameInfo();

    public final native void queryChannelInfo();

    @Override
    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    @Override
    public native void onNewIntent(Intent intent);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onPayFinish(PayParams params);

    @Override
    public native void onResume(Activity activity);

    public final native void showExitDialog();

    public final native void scheduleRetry();

    public final native String fetchExtraInfo();

    public final native void finishInit();

    public final native void releaseSdkResources();

    public final native void applyPayState(boolean payInProgress, int statusCode);

    public final native void checkLoginState();

    @Override
    public native void pay(Activity activity, PayParams params);

    @Override
    public native void reportUserGameInfo(String userId, String userName, int level, String serverId,
            String serverName, String roleId, int vipLevel, int power, String extra);

    /**
     * Inner class, so each instance is bound to a PayManager and reads its state through
     * PayManager.this via the static accessors.
     */
    public class OrderInfo {
        public ProgressDialog progressDialog;
        public String signature;
        public String merchantId;
        public String callbackUrl;
        public String notifyUrl;
        /**
         * These three strings are looked up from the PayConfig singleton when an OrderInfo is
         * created, before the constructor body runs.
         */
        public String payProductName = PayConfig.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, 47));
        public String payOrderNo = PayConfig.getInstance()
                .getString(ByteStringDecrypter.decryptToString(new byte[]{}, 182));
        public String payAmountString;
        public String payAmountText = PayConfig.getInstance()
                .getString(ByteStringDecrypter.decryptToString(new byte[]{}, 123));
        public String orderIdText;
        public double payAmount;

        static {
            mFSNf.classes2Init0(234);
        }

        /**
         * Reads the current PayParams four separate times, so payInfo must stay non-null and
         * unchanged while this runs.
         */
        public OrderInfo() {
            this.orderIdText = PayManager.getOrderId(PayManager.this);
            // Ids of 64 or more characters are cut to their first 60: a 70-character id becomes 60
            // characters, while a 63-character id is kept whole. A null id fails here on length().
            if (this.orderIdText.length() >= 64) {
                this.orderIdText = this.orderIdText.substring(0, 60);
            }
            // The cast to int drops any fraction of the price before formatPayText sees it, and
            // Double.parseDouble throws if that text is not numeric.
            this.payAmount = Double.parseDouble(formatPayText((int) PayManager.getPayInfo(PayManager.this).getPrice()));
            // Unlike payAmount, this keeps the price as-is, turned into text by string
            // concatenation.
            this.payAmountString = PayManager.getPayInfo(PayManager.this).getPrice() + "";
            // merchantId and notifyUrl both receive the same product name from the current
            // PayParams.
            this.merchantId = PayManager.getPayInfo(PayManager.this).getProductName();
            this.notifyUrl = PayManager.getPayInfo(PayManager.this).getProductName();
            this.callbackUrl = null;
            this.signature = null;
        }

        /**
         * Static reader that lets OrderInfo$OrderTask and other callers get the dialog without
         * touching the field directly.
         */
        public static ProgressDialog getProgressDialog(OrderInfo orderInfo) {
            return orderInfo.progressDialog;
        }

        public native void showProgress();

        public final native String formatPayText(int price);
    }
}
