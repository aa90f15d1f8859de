package com.renbezo.core.nativead;

import android.view.View;

/**
 * Callback that receives the clicked view together with the PolicyAction for that click.
 */
public interface ViewClickListener {
    void onClick(PolicyAction policyAction, View view);
}
