/*
 * Shows an ad's leave-or-stay choice as a system AlertDialog and reports the chosen action, with
 * the button's screen position, to a PopupController listener. Registered show and dismiss
 * listeners are kept across shows and run in the order added each time a dialog built by show
 * appears or closes. The listener is read at click time, so it may be set after show.
 */
package com.vivo.mobilead.unified.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdTypes;
import com.vivo.mobilead.unified.base.view.popup.Popup;
import com.vivo.mobilead.unified.base.view.popup.PopupController;
import com.vivo.mobilead.unified.base.view.popup.item.PopupItem;

import java.util.ArrayList;
import java.util.List;

/** The leave-or-stay popup of a reward video: leaving is action 501, staying 502. */
public class SimplePopup implements Popup<AdModel> {
    protected final Context context;
    protected AdModel adModel;
    private PopupController.Listener listener;
    private final List<DialogInterface.OnShowListener> showListeners = new ArrayList<>();
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    public SimplePopup(Context context) {
        this.context = context;
    }

    @Override
    public void setData(AdModel data) {
        this.adModel = data;
    }

    @Override
    public void setPopupListener(PopupController.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void addShowListener(DialogInterface.OnShowListener listener) {
        showListeners.add(listener);
    }

    @Override
    public void addDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void show() {
        // Each call builds a new dialog; its buttons get null listeners here because the real
        // handlers are bound once the dialog shows.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Buttons are bound in onShow because the dialog's buttons are only reachable once
                // it is shown; cancel maps to leave (501), ok to stay (502).
                bindAction(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE), 501);
                bindAction(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), 502);
                for (DialogInterface.OnShowListener l : showListeners) {
                    l.onShow(d);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                for (DialogInterface.OnDismissListener l : dismissListeners) {
                    l.onDismiss(d);
                }
            }
        });
        dialog.show();
    }

    private void bindAction(final AlertDialog dialog, final Button button, final int action) {
        // Replacing the button's click listener drops the dialog's own auto-dismiss, which is why
        // dismiss is called here before the listener hears the action.
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
                if (listener != null) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Example: a button at screen (120, 900) reports PopupItem(120, 900) with
                    // click area TAP.
                    listener.onAction(action, new PopupItem(location[0], location[1]), AdTypes.ClickArea.TAP);
                }
            }
        });
    }
}
