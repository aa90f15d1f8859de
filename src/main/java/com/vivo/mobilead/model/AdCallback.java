package com.vivo.mobilead.model;

import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

/** A rendered ad template: its view (an {@code IContainer} when rendered) and its template context. */
public interface AdCallback {
    View getView();

    VafContext getVafContext();

    void release();
}
