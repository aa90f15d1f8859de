/*
 * Click callback for ad widgets; both default methods forward to onClick, so implementers need
 * only that one.
 */
package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdRequest;

public interface ADWidgetClickListener {
    void onClick(View view, AdRequest request);

    default void onWidgetClick(View view, AdRequest request) {
        onClick(view, request);
    }

    default void onAdWidgetClick(View view, AdRequest request) {
        onClick(view, request);
    }
}
