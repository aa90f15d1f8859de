/*
 * Single-method callback for an ad click, taking no arguments.
 */
package com.renbezo.core.nativead;

public interface AdClickListener {
    void onAdClick();
}
