package com.GARVODOR.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends AdHost with access to the parent ViewGroup. The two inherited methods are redeclared
 * with the same signatures.
 */
public interface AdHostView extends AdHost {
    @Override
    void addADView(View view, String category);

    @Override
    Activity getActivity();

    ViewGroup getParent();
}
