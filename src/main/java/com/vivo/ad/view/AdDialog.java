/*
 * Wraps an Android Dialog with the ad model, a source string and a display type. show(int) records
 * the type and then shows the dialog. setListener adapts its Listener's two callbacks onto the
 * dialog's show and dismiss listeners.
 */
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.ad.model.AdModel;

/** The ad's information dialog (its app's privacy notes or permissions, by type). */
public class AdDialog extends Dialog {
    private final AdModel adModel;
    private final String sourceAppend;
    private int type;

    public interface Listener {
        void onShow();

        void dismiss();
    }

    public AdDialog(Context context, AdModel adModel, String sourceAppend) {
        super(context);
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
    }

    /**
     * Replaces any show or dismiss listener set earlier. The reverse also holds: a later
     * setOnShowListener or setOnDismissListener drops this adapter's callback.
     */
    public void setListener(final Listener listener) {
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.dismiss();
            }
        });
    }

    public void show(int type) {
        // The type is stored before show, so it is already set when the dialog is displayed.
        this.type = type;
        show();
    }
}
