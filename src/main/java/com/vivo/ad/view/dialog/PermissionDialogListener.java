package com.vivo.ad.view.dialog;

/** Hears when an app's permission list dialog is shown and closed. */
public interface PermissionDialogListener {
    void onShow();

    void onDismiss();
}
