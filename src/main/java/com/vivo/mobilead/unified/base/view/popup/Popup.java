package com.vivo.mobilead.unified.base.view.popup;

import android.content.DialogInterface;

/** A popup over an ad, such as the one asking whether to leave a reward video. */
public interface Popup<T> {
    void setData(T data);

    void setPopupListener(PopupController.Listener listener);

    void addShowListener(DialogInterface.OnShowListener listener);

    void addDismissListener(DialogInterface.OnDismissListener listener);

    void show();
}
