/*
 * Click listener that keeps a Dialog reference so its natively implemented onClick can act on that
 * dialog when the view is tapped.
 */
package com.drariNia.lcYGfjL.pay;

import android.app.Dialog;
import android.support.util.mFSNf;
import android.view.View;

public class DialogDismissListener implements  View.OnClickListener{

    public final Dialog dialog;

    static {
        // The static block runs once, when the class is first initialized, so this numbered init
        // call always comes before any constructor or native method runs.
        mFSNf.classes2Init0(256);
    }

    public DialogDismissListener(MessageRunnable messageRunnable, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View v);
}
