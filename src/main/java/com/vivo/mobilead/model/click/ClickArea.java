/*
 * Gives five AdTypes.ClickArea values static names in this package. ClickArea.WIDGET here is the
 * very same enum constant as AdTypes.ClickArea.WIDGET, so the two compare equal with ==. The
 * private constructor leaves this class a holder of constants only.
 */
package com.vivo.mobilead.model.click;

import com.vivo.mobilead.model.AdTypes;

public final class ClickArea {
    public static final AdTypes.ClickArea WIDGET = AdTypes.ClickArea.WIDGET;
    public static final AdTypes.ClickArea VIEW = AdTypes.ClickArea.VIEW;
    public static final AdTypes.ClickArea defaultArea = AdTypes.ClickArea.defaultArea;
    public static final AdTypes.ClickArea ENDING_CARD = AdTypes.ClickArea.ENDING_CARD;
    public static final AdTypes.ClickArea BACKGROUND = AdTypes.ClickArea.BACKGROUND;

    private ClickArea() {
    }
}
