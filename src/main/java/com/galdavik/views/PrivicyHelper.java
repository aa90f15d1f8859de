/*
 * Shows the privacy dialog and records acceptance in shared preferences as two values: the
 * accepted app version code and a checked flag. check compares them with the current version and
 * either calls the confirm listener at once or shows the dialog. showPrivacy builds the dialog,
 * turns two substrings of its text into colored, enlarged links, sizes and positions the window,
 * and wires both buttons. Confirming stores currentVersionCode, which only check assigns, so check
 * should run before the dialog can be confirmed.
 */
package com.galdavik.views;

import app.secure.NativeLog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdavik.utils.SharedPrefsUtils;
import com.galdavik.utils.DeviceUtils;
import com.galdavik.utils.ResourceIds;
import com.app.nativebridge.UserAgreementManager;

import codec.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 隐私声明Helper
 */
public class PrivicyHelper {

    private static final String SP_VERSION_CODE = "privacy_version_code";
    private static final String SP_PRIVACY = "privacy_checked";
    private Context act;
    private PrivicyHelper.OnSweetClickListener mCancelClickListener;
    private PrivicyHelper.OnSweetClickListener mConfirmClickListener;
    /**
     * Static, so these values are shared by every instance; each call to check overwrites them.
     */
    private static long versionCode;
    private static long currentVersionCode;
    private static boolean isCheckPrivacy;

    /**
     * 隐私声明Helper
     * @param act 上下文
     */
    public PrivicyHelper(Context act) {
        this.act = act;
    }

    /**
     * 检查一下应用版本，如果发生变化则先弹出隐私声明，反之先直接回调onclick接口
     */
    public void check(){
        currentVersionCode = DeviceUtils.getAppVersionCode(act);
        // A value never saved reads as 0 and a missing flag reads as false, so a first launch
        // always goes to showPrivacy.
        versionCode = (long) SharedPrefsUtils.get(act, SP_VERSION_CODE, Long.valueOf("0"));
        isCheckPrivacy = (boolean) SharedPrefsUtils.get(act, SP_PRIVACY, Boolean.FALSE);
        // Both conditions must hold. For example, acceptance saved at version 5 with the app now
        // at 6 shows the dialog again.
        if (isCheckPrivacy && (versionCode == currentVersionCode)) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick();
            }
        } else {
            showPrivacy();
        }
    }

    /**
     * 直接展示隐私声明
     */
    public void showPrivacy() {
        NativeLog.log(StringDecoder.decode(new byte[0], 119), ByteStringDecrypter.decode(new byte[0], 50));
        showPrivacy(true);
    }

    /**
     * 展示隐私声明弹窗
     */
    public void showPrivacy(boolean info) {
        NativeLog.log(ByteStringDecrypter.decode(new byte[0], 138), StringDecoder.decode(new byte[0], 82));
        // The constructor already set the content view, so findViewById works before show.
        final PrivacyDialog dialog = new PrivacyDialog(act);
        final TextView textView = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(), ByteStringDecrypter.decode(new byte[0], 105)));
        final TextView cancel = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(), StringDecoder.decode(new byte[0], 35)));
        final TextView confirm = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(), StringDecoder.decode(new byte[0], 169)));
        dialog.show();

        final String text = act.getResources().getString(ResourceIds.getStringId(act.getApplicationContext(), StringDecoder.decode(new byte[0], 219)));
        final String t1 = act.getResources().getString(ResourceIds.getStringId(act.getApplicationContext(), ByteStringDecrypter.decode(new byte[0], 219)));
        final String t2 = act.getResources().getString(ResourceIds.getStringId(act.getApplicationContext(), ByteStringDecrypter.decode(new byte[0], 32)));

        // Each link string must occur inside the full text, because indexOf gives -1 otherwise and
        // setSpan then throws. Only the first occurrence is styled. With text "Read the Agreement"
        // and t1 "Agreement", the span covers 9 to 18.
        int t1index = text.indexOf(t1);
        int t2index = text.indexOf(t2);

        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(act.getResources().getColor(ResourceIds.getColorId(act.getApplicationContext(), ByteStringDecrypter.decode(new byte[0], 192))));
        spannableString.setSpan(colorSpan, t1index, t1index + t1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        colorSpan = new ForegroundColorSpan(act.getResources().getColor(ResourceIds.getColorId(act.getApplicationContext(), StringDecoder.decode(new byte[0], 102))));
        spannableString.setSpan(colorSpan, t2index, t2index + t2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The true flag makes 18 a dp size, for example 36 px at density 2. A new span object is
        // made for each range because setting the same object again would move it rather than copy
        // it.
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(size, t1index, t1index + t1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        size = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(size, t2index, t2index + t2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // The override does not call super, so the default link color and underline are not
        // applied; the ForegroundColorSpan color shows and no underline is drawn.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserAgreementManager.getInstance().openUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, t1index, t1index + t1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserAgreementManager.getInstance().openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, t2index, t2index + t2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // setMovementMethod is what delivers taps to the ClickableSpans; the transparent highlight
        // hides the tint drawn while a link is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);

        WindowManager windowManager = (WindowManager) act.getSystemService(ByteStringDecrypter.decode(new byte[0], 130));
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // With a 1080 × 2400 px display, the width becomes 864 and y becomes -360, raising the
        // dialog from its default centered position.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.y = -(int) (display.getHeight() * 0.15);
        dialog.getWindow().setAttributes(lp);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is saved on cancel, so the next check shows the dialog again.
                dialog.dismiss();
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            // The listener runs before the dialog is dismissed and before acceptance is saved; if
            // it throws, neither value is written.
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick();
            }
            dialog.dismiss();
                SharedPrefsUtils.put(act, SP_VERSION_CODE, currentVersionCode);
                SharedPrefsUtils.put(act, SP_PRIVACY, true);
            }
        });
    }

    /**
     * Both setters return this so they can be chained ahead of check or showPrivacy.
     */
    public PrivicyHelper setCancelClickListener(PrivicyHelper.OnSweetClickListener listener) {
        this.mCancelClickListener = listener;
        return this;
    }

    public PrivicyHelper setConfirmClickListener(PrivicyHelper.OnSweetClickListener listener) {
        this.mConfirmClickListener = listener;
        return this;
    }


    public interface OnSweetClickListener {
        void onClick();
    }

}
