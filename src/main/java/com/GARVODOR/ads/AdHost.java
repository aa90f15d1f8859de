package com.GARVODOR.ads;

import android.app.Activity;
import android.view.View;

/**
 * Host contract: a place to add ad views by category, plus the owning activity.
 */
public interface AdHost {
    void addADView(View view, String category);

    Activity getActivity();
}
