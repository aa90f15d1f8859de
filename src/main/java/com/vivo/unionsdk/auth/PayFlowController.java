/*
 * Guards and routes user-center and pay requests from the SDK. For each call it picks one of three
 * outcomes, based on version codes from Helpers.getAppVersionCode and ConfigManager settings: hand
 * the flow to a client activity, send a jump command, or tell the caller to proceed itself.
 * startPayByType, startPay and jumpToClientPay record the request in fields that finishPay,
 * onPayCallback and onActivityResumed later read. Those methods then run the request through
 * UnionSdkManager in dispatchPay or report a cancel in notifyPayCancelled. Both end paths call
 * resetState, so a recorded request runs at most once.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.ConfigStore;
import com.vivo.unionsdk.cache.ConfigManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.connect.PluginServiceClient;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import crypto.ByteStringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * Holds one request at a time; every start call first clears any earlier one through resetState.
 */
class PayFlowController {
    // Pay mode
    private final static int PAY_MODE_TYPE_INVALID = -1;
    /**
     * dispatchPay and notifyPayCancelled switch on USER_CENTER, CLIENT_PAY and UNION_PAY, so a
     * payType of INVALID makes both do nothing.
     */
    private final static int PAY_MODE_TYPE_USER_CENTER = 0;
    private final static int PAY_MODE_TYPE_CLIENT_PAY = 1;
    private final static int PAY_MODE_TYPE_UNION_PAY = 2;
    /**
     * Shares the value -1 with INVALID and is the reset value for payChannel only.
     */
    private final static int PAY_MODE_TYPE_UNKNOWN = -1;

    private final Context appContext;
    private VivoPayInfo payInfo;
    private VivoPayCallback payCallback;
    private int payType = PAY_MODE_TYPE_INVALID;
    /**
     * Set by startPay and cleared by resetFlags or a CLIENT_PAY cancel; while it is true, startPay
     * returns true at once.
     */
    private boolean payInProgress = false;
    private int payChannel = PAY_MODE_TYPE_UNKNOWN;
    private Activity currentActivity;
    /**
     * Set by startPayByType and cleared by resetFlags or a USER_CENTER cancel; while it is true,
     * startPayByType returns true at once.
     */
    private boolean flowStarted = false;
    /**
     * Set by a foreground onPayCallback; onActivityResumed then runs dispatchPay once. Every start
     * call clears it.
     */
    private boolean resumePending = false;

    public PayFlowController(Context context) {
        // Keeps the application context rather than the passed one for config reads, toasts and
        // the package name.
        appContext = context.getApplicationContext();
    }

    /**
     * Clears the recorded request so a later dispatch or cancel finds nothing to act on. The guard
     * flags survive unless the version code reported for this key is zero or below, in which case
     * resetFlags clears them too.
     */
    private void resetState() {
        payType = PAY_MODE_TYPE_INVALID;
        payInfo = null;
        payCallback = null;
        payChannel = PAY_MODE_TYPE_UNKNOWN;
        currentActivity = null;
        if (Helpers.getAppVersionCode(appContext, ByteStringDecrypter.decode(new byte[]{}, 118)) <= 0) {
            resetFlags();
        }
    }

    /**
     * True only for a reported version from 0 to 599 on a device where Helpers.isVivoMobile holds;
     * a negative code such as -1 gives false.
     */
    private boolean isLegacyVivoDevice() {
        int version = Helpers.getAppVersionCode(appContext, ByteStringDecrypter.decode(new byte[]{}, 146));
        if (version < 0) {
            return false;
        }
        return version < 600 && Helpers.isVivoMobile();
    }

    public void resetFlags() {
        flowStarted = false;
        payInProgress = false;
    }

    /**
     * Returns true when the caller should carry on itself: a flow is already started,
     * isLegacyVivoDevice holds, or the version passes the checks but is below 600. Returns false
     * when this controller took over through finishPay or a jump command. Example: payMode 2 with
     * version 450 fails the payMode 2 clause, so finishPay(0, true) runs and false is returned.
     */
    public boolean startPayByType(Activity activity, int payMode) {
        String message = ByteStringDecoder.decode(new byte[]{}, 173) + payMode + ByteStringDecoder.decode(new byte[]{}, 25) + activity;
        LOG.i(ByteStringDecrypter.decode(new byte[]{}, 223), message);
        // resetState does not touch resumePending, so it is cleared separately.
        resetState();
        resumePending = false;
        if (flowStarted || isLegacyVivoDevice()) {
            return true;
        }
        // Set before the version checks, so a repeat call returns true until a flag reset or a
        // USER_CENTER cancel.
        flowStarted = true;
        payType = PAY_MODE_TYPE_USER_CENTER;
        currentActivity = activity;

        int centerVersion = Helpers.getAppVersionCode(appContext, ByteStringDecrypter.decode(new byte[]{}, 237));
        String configuredVersion = ConfigManager.getInstance().getConfig(ByteStringDecrypter.decode(new byte[]{}, 5), "");
        boolean versionCheckEnabled = Boolean.parseBoolean(ConfigManager.getInstance().getConfig(ByteStringDecrypter.decode(new byte[]{}, 4), ""));
        // Stays -1 when the setting is empty or not an integer; by the last clause centerVersion
        // is at least 0, so that clause cannot fire then.
        int requiredVersion = -1;
        if (!TextUtils.isEmpty(configuredVersion)) {
            try {
                requiredVersion = Integer.parseInt(configuredVersion);
            } catch (Exception e) {
                LOG.e(ByteStringDecrypter.decode(new byte[]{}, 241), ByteStringDecrypter.decode(new byte[]{}, 168), e);
            }
        }

        // Non-vivo devices need a newer client, optionally also the configured minimum version
        if (centerVersion < 0
                || (payMode == 0 && centerVersion < 9)
                || (payMode == 2 && centerVersion < 600)
                || (!Helpers.isVivoMobile() && centerVersion < 600)
                || (!Helpers.isVivoMobile() && centerVersion < requiredVersion && versionCheckEnabled)) {
            // With result code 0, finishPay opens the client activity unless the current activity
            // is finishing; in that case fromPaying true routes to notifyPayCancelled.
            finishPay(0, true);
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 167), ByteStringDecrypter.decode(new byte[]{}, 26));
            return false;
        }

        if (centerVersion < 600) {
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 88), ByteStringDecoder.decode(new byte[]{}, 121));
            return true;
        }

        // Reached only with a version of 600 or more, so the jump command is always sent here.
        if (centerVersion >= 600) {
            LOG.i(ByteStringDecoder.decode(new byte[]{}, 183), ByteStringDecrypter.decode(new byte[]{}, 43));
            sendJumpCommand(activity);
        }

        return false;
    }

    /**
     * Stores the activity so finishPay can use it. A version below 3370 ends the request through
     * finishPay(0, true) and returns false.
     */
    public boolean checkActivityVersion(Activity activity) {
        currentActivity = activity;
        int version = Helpers.getAppVersionCode(activity, ByteStringDecrypter.decode(new byte[]{}, 69));
        if (version < 3370) {
            finishPay(0, true);
            return false;
        }
        return true;
    }

    /**
     * Wraps CommandClient.checkApkAbility for one ability key; the returned Boolean is unboxed for
     * the check.
     */
    public boolean hasPayCapability() {
        Boolean available = CommandClient.getInstance().checkApkAbility(ByteStringDecoder.decode(new byte[]{}, 114));
        if (available) {
            return true;
        }
        return false;
    }

    /**
     * Pairs with the foreground branch of onPayCallback and runs the request deferred there. The
     * flag is cleared whether or not it was set, so one resume dispatches at most once.
     */
    public void onActivityResumed() {
        String message = ByteStringDecrypter.decode(new byte[]{}, 201) + payType + ByteStringDecoder.decode(new byte[]{}, 252) + resumePending;
        LOG.i(ByteStringDecrypter.decode(new byte[]{}, 254), message);
        if (resumePending) {
            dispatchPay();
        }
        resumePending = false;
    }

    private void sendJumpCommand(Activity activity) {
        // Sends command code 25 to the server, addressed with the caller's package name.
        JumpCommand jumpCommand = new JumpCommand(activity, 25, null);
        String packageName = activity.getPackageName();
        CommandClient.getInstance().sendCommandToServer(packageName, jumpCommand);
    }

    /**
     * Replays the recorded request through UnionSdkManager according to payType. A null
     * currentActivity returns before resetState, so the recorded fields are kept.
     */
    private void dispatchPay() {
        String message = ByteStringDecrypter.decode(new byte[]{}, 224) + payType;
        LOG.i(ByteStringDecoder.decode(new byte[]{}, 80), message);
        if (currentActivity == null) {
            LOG.e(ByteStringDecrypter.decode(new byte[]{}, 8), ByteStringDecoder.decode(new byte[]{}, 20));
            return;
        }
        switch (payType) {
            case PAY_MODE_TYPE_USER_CENTER:
                UnionSdkManager.getInstance().openUserCenter(currentActivity);
                break;
            case PAY_MODE_TYPE_CLIENT_PAY:
                UnionSdkManager.getInstance().payInternal(currentActivity, payInfo, payCallback);
                break;
            case PAY_MODE_TYPE_UNION_PAY:
                UnionSdkManager.getInstance().payWithModeInternal(currentActivity, payInfo, payCallback, payChannel);
                break;
        }
        // After this, currentActivity is null, so a second dispatch only logs and returns.
        resetState();
    }

    /**
     * Uses the same return convention as startPayByType, for client pay with order details. When
     * isPayModeSupported holds, the call returns true before anything is recorded.
     */
    public boolean startPay(Activity activity, VivoPayInfo info, VivoPayCallback callback, int flags) {
        resetState();
        resumePending = false;
        if (payInProgress || isPayModeSupported(flags)) {
            return true;
        }
        payInProgress = true;
        payType = PAY_MODE_TYPE_CLIENT_PAY;
        currentActivity = activity;
        payInfo = info;
        payCallback = callback;

        int centerVersion = Helpers.getAppVersionCode(appContext, ByteStringDecrypter.decode(new byte[]{}, 160));
        String configuredVersion = ConfigManager.getInstance().getConfig(ByteStringDecrypter.decode(new byte[]{}, 2), "");
        boolean versionCheckEnabled = Boolean.parseBoolean(ConfigManager.getInstance().getConfig(ByteStringDecoder.decode(new byte[]{}, 39), ""));
        int requiredVersion = -1;
        if (!TextUtils.isEmpty(configuredVersion)) {
            try {
                requiredVersion = Integer.parseInt(configuredVersion);
            } catch (Exception e) {
                LOG.e(ByteStringDecrypter.decode(new byte[]{}, 145), ByteStringDecoder.decode(new byte[]{}, 16), e);
            }
        }

        // Order features need newer clients: a CP order number needs 1800 or more and withhold pay
        // needs 2110 or more. Example: version 2000 with withhold set fails, so finishPay runs and
        // false is returned. A null info skips both checks.
        if (info != null) {
            if ((!TextUtils.isEmpty(info.getCpOrderNo()) && centerVersion < 1800)
                    || (info.isWithHoldPay() && centerVersion < 2110)) {
                finishPay(0, true);
                return false;
            }
        }

        if (centerVersion < 0
                || (flags == 0 && centerVersion < 9)
                || (flags == 2 && centerVersion < 600)
                || (!Helpers.isVivoMobile() && centerVersion < 600)
                || (!Helpers.isVivoMobile() && centerVersion < requiredVersion && versionCheckEnabled)) {
            finishPay(0, true);
            LOG.i(ByteStringDecoder.decode(new byte[]{}, 171), ByteStringDecrypter.decode(new byte[]{}, 135));
            return false;
        }

        if (centerVersion < 600) {
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 211), ByteStringDecoder.decode(new byte[]{}, 12));
            return true;
        }

        // Reached only with a version of 600 or more, so the jump command is always sent here.
        if (centerVersion >= 600) {
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 204), ByteStringDecrypter.decode(new byte[]{}, 230));
            sendJumpCommand(activity);
        }
        return false;
    }

    /**
     * Same pattern as checkActivityVersion, with a threshold of 4200.
     */
    public boolean checkPayVersion(Activity activity) {
        currentActivity = activity;
        int version = Helpers.getAppVersionCode(activity, ByteStringDecrypter.decode(new byte[]{}, 85));
        if (version < 4200) {
            finishPay(0, true);
            return false;
        }
        return true;
    }

    /**
     * Touches no state; true from version 5320 upward for the given context.
     */
    public boolean isVersionSupported(Context context) {
        int version = Helpers.getAppVersionCode(context, ByteStringDecrypter.decode(new byte[]{}, 220));
        return version >= 5320;
    }

    /**
     * Returns false only when it opened the client activity; true tells the caller to pay itself.
     * Unlike startPay, it sets no guard flag, so repeat calls are not blocked.
     */
    public boolean jumpToClientPay(Activity activity, VivoPayInfo info, VivoPayCallback callback, int channel, int forceAccountPolicy, boolean enableFallback) {
        resetState();
        resumePending = false;

        int centerVersion = Helpers.getAppVersionCode(appContext, ByteStringDecrypter.decode(new byte[]{}, 122));
        String versionMessage = ByteStringDecrypter.decode(new byte[]{}, 171) + centerVersion;
        LOG.i(ByteStringDecrypter.decode(new byte[]{}, 208), versionMessage);
        // Jump when the client is too old for this request: a CP order number below 1800, any
        // version below 21 (including -1), a non-vivo device below 600, or fallback enabled below
        // 1500. Example: version 1600 with fallback and no order number gives false, so the method
        // returns true.
        boolean shouldJump = (info != null && !TextUtils.isEmpty(info.getCpOrderNo()) && centerVersion < 1800)
                || centerVersion < 21
                || (centerVersion < 600 && !Helpers.isVivoMobile())
                || (enableFallback && centerVersion < 1500);

        Activity targetActivity = UnionSdkManager.getInstance().getTopActivity();
        if (!shouldJump || targetActivity == null) {
            String message = ByteStringDecoder.decode(new byte[]{}, 169) + shouldJump + ByteStringDecrypter.decode(new byte[]{}, 67) + targetActivity;
            LOG.w(ByteStringDecrypter.decode(new byte[]{}, 228), message);
            return true;
        }

        // Recorded before the jump, so a later finishPay or onPayCallback can dispatch or cancel
        // it as UNION_PAY.
        payType = PAY_MODE_TYPE_UNION_PAY;
        currentActivity = activity;
        payInfo = info;
        payCallback = callback;
        payChannel = channel;
        HashMap<String, String> params = new HashMap<>();
        params.put(ByteStringDecrypter.decode(new byte[]{}, 225), String.valueOf(26));
        params.put(ByteStringDecoder.decode(new byte[]{}, 63), String.valueOf(true));
        String redirectUrl = UrlHelpers.appendParams(ByteStringDecoder.decode(new byte[]{}, 44), params);
        // Started from the top activity; the passed activity is only stored for the later
        // dispatch.
        JumpUtils.jumpToClientActivity(targetActivity, redirectUrl, appContext.getPackageName(), null);
        return false;
    }

    /**
     * Needs currentActivity from an earlier call. While that activity is not finishing, result
     * codes 0 and 101 open the client activity and pass fromPaying along. Any other code, or a
     * finishing activity, ends the request here: fromPaying true reports a cancel, and false runs
     * dispatchPay.
     */
    public void finishPay(int resultCode, boolean fromPaying) {
        Activity activity = currentActivity;
        if (activity == null) {
            LOG.e(ByteStringDecrypter.decode(new byte[]{}, 241), ByteStringDecoder.decode(new byte[]{}, 15));
            return;
        }
        boolean isFinishing = activity.isFinishing();
        String message = ByteStringDecrypter.decode(new byte[]{}, 168) + resultCode + ByteStringDecrypter.decode(new byte[]{}, 65) + fromPaying
                + ByteStringDecoder.decode(new byte[]{}, 19) + payType + ByteStringDecrypter.decode(new byte[]{}, 39) + isFinishing;
        LOG.i(ByteStringDecoder.decode(new byte[]{}, 106), message);
        if (!isFinishing && (resultCode == 0 || resultCode == 101)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ByteStringDecoder.decode(new byte[]{}, 247), String.valueOf(26));
            params.put(ByteStringDecrypter.decode(new byte[]{}, 110), String.valueOf(fromPaying));
            String redirectUrl = UrlHelpers.appendParams(ByteStringDecoder.decode(new byte[]{}, 55), params);
            JumpUtils.jumpToClientActivity(currentActivity, redirectUrl, appContext.getPackageName(), null);
        } else {
            if (fromPaying) {
                notifyPayCancelled();
            } else {
                dispatchPay();
            }
        }
    }

    /**
     * In the background branch the request ends at once: a cancel is reported, and otherwise the
     * request is dispatched and the current time saved to ConfigStore. In the foreground the
     * dispatch waits for onActivityResumed. With a PluginServiceClient session it also runs now;
     * dispatchPay then clears currentActivity, so the later resume only logs.
     */
    public void onPayCallback(boolean foreground, boolean fromPayCancelCallback, int resultCode) {
        String message = ByteStringDecoder.decode(new byte[]{}, 201) + foreground + ByteStringDecrypter.decode(new byte[]{}, 11)
                + fromPayCancelCallback + ByteStringDecoder.decode(new byte[]{}, 142) + resultCode;
        LOG.i(ByteStringDecrypter.decode(new byte[]{}, 126), message);
        if (!foreground) {
            if (fromPayCancelCallback) {
                notifyPayCancelled();
            } else {
                dispatchPay();
            }
            if (!fromPayCancelCallback) {
                ConfigStore.getInstance(appContext).saveTime(System.currentTimeMillis());
            }
        } else {
            if (UnionSdkManager.getInstance().getCurrentSession() instanceof PluginServiceClient) {
                dispatchPay();
            }
            resumePending = true;
        }
    }

    /**
     * Reports the cancel for the recorded payType with result code -1 and a short toast.
     * USER_CENTER clears flowStarted and CLIENT_PAY clears payInProgress so the matching start
     * call can run again. UNION_PAY has no guard to clear.
     */
    private void notifyPayCancelled() {
        switch (payType) {
            case PAY_MODE_TYPE_USER_CENTER:
                UnionSdkManager.getInstance().onLoginCancel(ByteStringDecrypter.decode(new byte[]{}, 188));
                flowStarted = false;
                Toast.makeText(appContext, ByteStringDecoder.decode(new byte[]{}, 168), Toast.LENGTH_SHORT).show();
                break;
            case PAY_MODE_TYPE_CLIENT_PAY:
                UnionSdkManager.getInstance().onPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), payCallback);
                payInProgress = false;
                Toast.makeText(appContext, ByteStringDecoder.decode(new byte[]{}, 27), Toast.LENGTH_SHORT).show();
                break;
            case PAY_MODE_TYPE_UNION_PAY:
                UnionSdkManager.getInstance().onPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), payCallback);
                Toast.makeText(appContext, ByteStringDecrypter.decode(new byte[]{}, 120), Toast.LENGTH_SHORT).show();
                break;
        }
        resetState();
    }

    /**
     * Only payMode 0 can be supported, and only on a vivo device with version 9 to 599. A negative
     * version returns false.
     */
    private boolean isPayModeSupported(int payMode) {
        int centerVersion = Helpers.getAppVersionCode(appContext, ByteStringDecoder.decode(new byte[]{}, 149));
        if (centerVersion < 0) {
            return false;
        }
        if (payMode == 0) {
            return centerVersion < 600
                    && centerVersion >= 9
                    && Helpers.isVivoMobile();
        }
        return false;
    }

    /**
     * Same pattern as hasPayCapability, with a different ability key.
     */
    public boolean hasPayAbility() {
        Boolean available = CommandClient.getInstance().checkApkAbility(ByteStringDecrypter.decode(new byte[]{}, 82));
        if (available) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern as hasPayCapability, with a different ability key.
     */
    public boolean hasWithholdAbility() {
        Boolean available = CommandClient.getInstance().checkApkAbility(ByteStringDecrypter.decode(new byte[]{}, 101));
        if (available) {
            return true;
        }
        return false;
    }
}
