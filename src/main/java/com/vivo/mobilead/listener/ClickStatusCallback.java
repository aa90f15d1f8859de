/*
 * Views implementing it tell NativeManager.handlerJump, through isClicked, whether their last
 * touch was a click.
 */
package com.vivo.mobilead.listener;

public interface ClickStatusCallback {
    long getTouchTime();

    boolean isTouchable();

    boolean isClicked();
}
