/*
 * Deprecated FrameLayout subclass with no behaviour; its protected constructor passes a null
 * Context.
 */
package com.renbezo.core.nativead;

import android.widget.FrameLayout;

@Deprecated
public class AdLayout extends FrameLayout {
    protected AdLayout() {
        super(null);
    }
}
