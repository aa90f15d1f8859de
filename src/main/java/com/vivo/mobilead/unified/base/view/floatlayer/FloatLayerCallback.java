/*
 * FloatLayerMotion reports a layer's press, release and completed click here.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.view.View;

public interface FloatLayerCallback {
    void onPressed(View view);

    void onReleased(View view);

    void onCompleted();
}
