/*
 * Adds nothing to ClickStatusCallback, so NativeManager.handlerJump reads isClicked from views
 * implementing it.
 */
package com.vivo.mobilead.nnative.viewcallback;

import com.vivo.mobilead.listener.ClickStatusCallback;

public interface S6View extends ClickStatusCallback {
}
