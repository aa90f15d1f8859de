package com.vivo.ad.view.dialog;

/** Hears the clicks of an ad's info dialogs. */
public interface DialogClickListener {
}
