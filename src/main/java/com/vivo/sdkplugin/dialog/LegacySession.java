/*
 * Builds a dialog body in code as a vertical LinearLayout: a centred title, an uncentred message,
 * and a horizontal row of two centred buttons. Callers fill in the text and click handlers through
 * the getters. They add the view with getDefaultLayoutParams, which fills the parent's width and
 * wraps the content's height.
 */
package com.vivo.sdkplugin.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The plug-in dialogs' content: a title, a message and a row of two buttons, left and right. */
public class LegacySession extends LinearLayout {
    /**
     * DEFAULT is the only style. The two-argument constructor accepts it, but the layout does not
     * depend on it.
     */
    public enum Style {
        DEFAULT
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;

    public LegacySession(Context context) {
        this(context, Style.DEFAULT);
    }

    public LegacySession(Context context, Style style) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        contentView = new TextView(context);
        addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        leftButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER);
        // Giving each button width 0 and weight 1 splits the row's width in half, however long
        // either button's text is.
        buttons.addView(leftButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rightButton = new TextView(context);
        rightButton.setGravity(Gravity.CENTER);
        buttons.addView(rightButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public ViewGroup.LayoutParams getDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
