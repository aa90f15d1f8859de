package com.vivo.mobilead.unified.base.view.popup.item;

/** The control of a popup that was used, and where on the screen it sits. */
public class PopupItem {
    private final int x;
    private final int y;

    public PopupItem(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
