/*
 * Single-method callback for a close request. AdContainerView holds one in its closeListener
 * field.
 */
package com.renbezo.core.nativead.banner;

public interface CloseListener {
    public abstract void onClose();
}
