/*
 * Base dialog for the SDK's prompts. It installs a LegacySession view as the whole dialog content
 * over a transparent window, then pulls the title, message and two button TextViews out of it so
 * subclasses can fill them. The constructor fixes the order of work: initWindow builds the view,
 * bindViews reads it, and hideDivider styles it.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import codec.StringDecoder;

public class CustomDialog extends Dialog {
    public Context context;
    public LegacySession contentView;
    /**
     * Subclass click handlers set this to ignore repeated taps, and resetClicked clears it;
     * PayDialog does that on each resume.
     */
    public boolean clicked = false;
    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
        // initWindow must run before bindViews, because bindViews reads contentView and initWindow
        // is what assigns it. A subclass that overrides initWindow runs here, before its own
        // fields are set, so it can rely only on context.
        initWindow();
        bindViews();
        hideDivider();
    }

    private void bindViews() {
        if (contentView != null) {
            titleView = contentView.getTitleTextView();
            messageView = contentView.getContentView();
            leftButton = contentView.getLeftButton();
            rightButton = contentView.getRightButton();
        }
    }

    private void hideDivider() {
        try {
            // Finds the divider by resource name. Any exception, such as when the lookup finds no
            // matching view, is swallowed, so a missing divider never stops the dialog from being
            // built.
            int dividerId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 75), null, null);
            View dividerView = this.findViewById(dividerId);
            dividerView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            // Html.fromHtml renders markup, so titles may carry tags; when bindViews found no
            // title view this does nothing.
            titleView.setText(Html.fromHtml(title));
        }
    }

    public void setMessage(String content) {
        if (messageView != null) {
            messageView.setText(Html.fromHtml(content));
        }
    }

    /**
     * Returns the button so callers can chain setOnClickListener. Unlike setTitle there is no null
     * check here, so bindViews must have found the button.
     */
    public TextView setRightButton(String text) {
        rightButton.setText(text);
        return rightButton;
    }

    public TextView setLeftButton(String text) {
        leftButton.setText(text);
        return leftButton;
    }

    public void initWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LegacySession session = new LegacySession(context);
        setContentView(session, session.getDefaultLayoutParams());
        contentView = session;
    }

    /**
     * Returns only the message view, not the whole LegacySession; ErrorPromptDialog uses it to pad
     * the message.
     */
    public View getContentView() {
        return messageView;
    }

    public Context getHostContext() {
        return context;
    }

    public void resetClicked() {
        clicked = false;
    }
}
