/*
 * Shows a blocking error dialog from a UI handler. onCreate takes the message from the handler's
 * params and opens ErrorPromptDialog on the handler's activity. That dialog ignores the back key,
 * and its single right button ends the process, so the user cannot return to the screen beneath
 * it. The handler's own onBackPressed also returns true without calling super.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.vivo.unionsdk.ui.BaseUiHandler;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

public class ErrorPrompt extends BaseUiHandler {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 68));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String errorMsg = params.get(StringDecoder.decode(new byte[]{}, 80));
        new ErrorPromptDialog(activity, errorMsg).show();
    }

    @Override
    public boolean onBackPressed() {
        LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 20), ByteStringDecrypter.decryptToString(new byte[]{}, 116));
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Error dialog whose only button kills the current process
    public static class ErrorPromptDialog extends CustomDialog {
        public String message;

        /**
         * message is assigned only after super returns, so the overridden initWindow cannot read
         * it; setupContent, called next, is the first place it is available.
         */
        public ErrorPromptDialog(Context context, String message) {
            super(context);
            this.message = message;
            setupContent();
        }

        @Override
        public void initWindow() {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Matches the base initWindow except that it asks LegacySession for the DEFAULT style
            // explicitly.
            LegacySession session = new LegacySession(context, LegacySession.Style.DEFAULT);
            setContentView(session, session.getDefaultLayoutParams());
            contentView = session;
        }

        @Override
        public void onBackPressed() {
            // block back softkey.
        }

        public void setupContent() {
            setTitle(StringDecoder.decode(new byte[]{}, 32));
            // TextUtils.isEmpty treats both null (for example when params lacks the key) and an
            // empty string as missing, so the fallback message is shown instead.
            if (TextUtils.isEmpty(message)) {
                message = ByteStringDecrypter.decryptToString(new byte[]{}, 95);
            }
            setMessage(message);
            View contentView = getContentView();
            if (contentView instanceof TextView) {
                // Converts 16dp to pixels for the current screen; at density 2.0 this gives 32 px,
                // which is applied as left padding only.
                int padding16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, context.getResources().getDisplayMetrics());
                contentView.setPadding(padding16, 0, 0, 0);
            }
            setRightButton(ByteStringDecrypter.decryptToString(new byte[]{}, 185))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The only way out of this dialog is ending the whole process; nothing
                            // is reported back first.
                            Helpers.killCurrentProcess();
                        }
                    });
        }
    }

    public ErrorPrompt(Activity context, Map<String, String> bundle) {
        super(context, bundle);
    }
}
