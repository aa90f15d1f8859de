package com.vivo.mobilead.nnative;

import android.view.View;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdTypes;

/**
 * Tells, for a clicked view, which area it is and whether the touch that reached it was a real click.
 */
public class NativeManager {
    private static final NativeManager INSTANCE = new NativeManager();

    public static NativeManager getInstance() {
        return INSTANCE;
    }

    /** True when the view tracks its touches and the last one was a click, or when it does not track them. */
    public boolean handlerJump(View view) {
        return !(view instanceof ClickStatusCallback) || ((ClickStatusCallback) view).isClicked();
    }

    public AdTypes.ClickArea getArea(View view) {
        return AdTypes.ClickArea.defaultArea;
    }
}
