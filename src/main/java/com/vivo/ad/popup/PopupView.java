/*
 * Provides a clickable info mark for an ad. A Builder gathers the context, ad, source string and
 * dialog listeners, and build makes the view. Each click opens a fresh AdDialog from whichever
 * builder the view holds at that moment. update swaps the builder, so later clicks use the new ad
 * and listeners, while a dialog already open keeps the old ones.
 */
package com.vivo.ad.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdDialog;

/** The ad's info mark: a click opens the ad's information dialog ({@link AdDialog}). */
public class PopupView extends ImageView implements View.OnClickListener {
    private Builder builder;
    /**
     * The dialog from the latest click; it is null until the first click, and isShowing reports
     * false then.
     */
    private AdDialog dialog;

    private PopupView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setOnClickListener(this);
    }

    /** Takes the ad and listeners of another builder. */
    public void update(Builder builder) {
        // Only the builder reference changes; the context the view was created with stays the
        // same.
        this.builder = builder;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click and replaces this reference; an earlier dialog that
        // is still showing is not closed here.
        dialog = new AdDialog(getContext(), builder.adModel, builder.sourceAppend);
        dialog.setOnShowListener(builder.showListener);
        dialog.setOnDismissListener(builder.dismissListener);
        // Type 0 is passed to AdDialog.show, which stores it before showing.
        dialog.show(0);
    }

    public static class Builder {
        private final Context context;
        private final AdModel adModel;
        private final String sourceAppend;
        /**
         * Optional; if not set before build or update, it reaches the dialog as null.
         */
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context, AdModel adModel, String sourceAppend) {
            this.context = context;
            this.adModel = adModel;
            this.sourceAppend = sourceAppend;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PopupView build() {
            return new PopupView(this);
        }
    }
}
