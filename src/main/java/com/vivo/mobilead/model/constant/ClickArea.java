/*
 * Aliases BACKGROUND and BUTTON from AdTypes.ClickArea; they are the same constants, so == matches
 * across both names.
 */
package com.vivo.mobilead.model.constant;

import com.vivo.mobilead.model.AdTypes;

public final class ClickArea {
    public static final AdTypes.ClickArea BACKGROUND = AdTypes.ClickArea.BACKGROUND;
    public static final AdTypes.ClickArea BUTTON = AdTypes.ClickArea.BUTTON;

    private ClickArea() {
    }
}
