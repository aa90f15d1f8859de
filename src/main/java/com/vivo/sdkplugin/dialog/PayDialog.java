/*
 * Runs a confirmation step for a pending verification. onCreate reads a confirm type from params
 * and shows either a browser prompt or a payment confirmation; for any other type it finishes at
 * once with failure code 107. Each dialog reports its outcome to AuthSession through
 * notifyVerifyOk or notifyVerifyFailed with a code, and cancelling a dialog finishes this handler
 * through the cancel listener. The payment path fetches pay info through UnionSdkManager and
 * passes it to the proxy client's payV2, whose result code becomes the verification result.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.vivo.sdkplugin.callback.PayListener;
import com.vivo.sdkplugin.request.PayRequest;
import com.vivo.unionsdk.auth.AuthSession;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.ui.BaseUiHandler;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

public class PayDialog extends BaseUiHandler {
    /**
     * Stays null when the confirm type matched neither known value, which is why onResume checks
     * it.
     */
    private CustomDialog dialog;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 35));
        if (dialog != null) {
            // Re-enables BrowserPromptDialog's open button when the user comes back from the
            // browser it launched.
            dialog.resetClicked();
        }
        String exitPendingType = params.get(ByteStringDecrypter.decryptToString(new byte[]{}, 141));
        // Checked on every resume. When the entry matches, the handler finishes and reports
        // failure code 102, even if a dialog is still showing.
        if (TextUtils.equals(exitPendingType, StringDecoder.decode(new byte[]{}, 8))) {
            finish();
            AuthSession.getInstance().notifyVerifyFailed(102);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String payConfirmType = params.get(StringDecoder.decode(new byte[]{}, 158));
        LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 96), ByteStringDecrypter.decryptToString(new byte[]{}, 234) + payConfirmType);
        // String.valueOf turns a missing (null) entry into the text "null", so equals cannot throw
        // and a missing type falls through to the else branch.
        String confirmType = String.valueOf(payConfirmType);
        if (confirmType.equals(StringDecoder.decode(new byte[]{}, 48))) {
            StatsReporter.reportEvent(activity, ByteStringDecrypter.decryptToString(new byte[]{}, 186), new String[0]);
            dialog = new BrowserPromptDialog(activity);
        } else if (confirmType.equals(StringDecoder.decode(new byte[]{}, 210))) {
            StatsReporter.reportEvent(activity, ByteStringDecrypter.decryptToString(new byte[]{}, 94), new String[0]);
            dialog = new PayConfirmDialog(activity);
        } else {
            finish();
            AuthSession.getInstance().notifyVerifyFailed(107);
        }
        if (dialog != null) {
            // Only cancel(), from a button or the back key, reaches this listener; dismiss() alone
            // does not, which keeps the handler alive while a payment is running.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onBackPressed() {
        LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 90), ByteStringDecrypter.decryptToString(new byte[]{}, 185));
        return super.onBackPressed();
    }

    /**
     * Wraps the single extra value in a one-element array, the form StatsReporter expects.
     */
    public static void reportEvent(Context context, String action, String addition) {
        StatsReporter.reportEvent(context, action, new String[]{addition});
    }

    public PayDialog(Activity context, Map<String, String> bundle) {
        super(context, bundle);
    }

    public static class PayConfirmDialog extends CustomDialog {

        public PayConfirmDialog(Context context) {
            super(context);
            setupViews();
        }

        public void setupViews() {
            setTitle(ByteStringDecrypter.decryptToString(new byte[]{}, 170));
            setMessage(ByteStringDecrypter.decryptToString(new byte[]{}, 194));
            setRightButton(StringDecoder.decode(new byte[]{}, 151)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportEvent(getContext(), StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 86));
                    // Uses dismiss rather than cancel so the cancel listener does not finish the
                    // handler before the payment result arrives.
                    dismiss();
                    PayRequest payRequest = new PayRequest();
                    // The pay request carries the same parameter map that AuthSession holds for
                    // the current verification.
                    payRequest.setParams(AuthSession.getInstance().getParamMap());
                    UnionSdkManager.getInstance().setPayListener(payRequest, new PayListener() {
                        @Override
                        public void onPayInfo(VivoPayInfo info) {
                            // Without pay info the payment cannot start, so this reports 105 and
                            // cancels, which finishes the handler.
                            if (info == null) {
                                AuthSession.getInstance().notifyVerifyFailed(105);
                                cancel();
                                return;
                            }
                            Activity ctx = (Activity) getHostContext();
                            LOG.d(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 243));
                            SdkClientManager.getInstance().getProxyClient().payV2(ctx, info, new VivoPayCallback() {
                                @Override
                                public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                                    // Code 0 counts as success, and any other code is passed
                                    // straight through as the failure code. cancel then finishes
                                    // the handler in either case.
                                    if (code == 0) {
                                        AuthSession.getInstance().notifyVerifyOk();
                                    } else {
                                        AuthSession.getInstance().notifyVerifyFailed(code);
                                    }
                                    cancel();
                                }
                            });
                        }
                    }, getContext().getPackageName());
                }
            });
            setLeftButton(StringDecoder.decode(new byte[]{}, 123)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportEvent(getContext(), StringDecoder.decode(new byte[]{}, 50), ByteStringDecrypter.decryptToString(new byte[]{}, 157));
                    // Declining cancels the dialog, which finishes the handler, and reports 106,
                    // the same code the back key uses.
                    cancel();
                    AuthSession.getInstance().notifyVerifyFailed(106);
                }
            });
            LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 35), ByteStringDecrypter.decryptToString(new byte[]{}, 66));
        }

        @Override
        public void onBackPressed() {
            // super cancels the dialog because it stays cancelable, and that cancel leads to the
            // handler finishing. The failure code 106 matches the left button.
            super.onBackPressed();
            reportEvent(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 78));
            AuthSession.getInstance().notifyVerifyFailed(106);
        }
    }

    public static class BrowserPromptDialog extends CustomDialog {
        public BrowserPromptDialog(Context context) {
            super(context);
            setupViews();
        }

        public void setupViews() {
            setTitle(StringDecoder.decode(new byte[]{}, 9));
            setMessage(StringDecoder.decode(new byte[]{}, 12));

            setRightButton(StringDecoder.decode(new byte[]{}, 93)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // only one browser launch until the flag is reset on resume
                    if (clicked) {
                        return;
                    }
                    // The flag is set before the browser opens so that a fast second tap returns
                    // early. The dialog stays open while the browser is shown.
                    clicked = true;
                    reportEvent(getContext(), StringDecoder.decode(new byte[]{}, 159), ByteStringDecrypter.decryptToString(new byte[]{}, 43));
                    Helpers.openByBrowser((Activity) getHostContext(), StringDecoder.decode(new byte[]{}, 169));
                }
            });
            setLeftButton(ByteStringDecrypter.decryptToString(new byte[]{}, 148)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportEvent(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 35), ByteStringDecrypter.decryptToString(new byte[]{}, 182));
                    // Refusing reports 101, the same code the back key uses, and the cancel that
                    // follows finishes the handler.
                    AuthSession.getInstance().notifyVerifyFailed(101);
                    cancel();
                }
            });
            LOG.d(StringDecoder.decode(new byte[]{}, 201), ByteStringDecrypter.decryptToString(new byte[]{}, 29));
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            reportEvent(getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 196));
            AuthSession.getInstance().notifyVerifyFailed(101);
        }
    }
}
