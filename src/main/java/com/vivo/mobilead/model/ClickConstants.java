/*
 * Exposes AdTypes.ClickArea.NORMAL under the nested name ClickConstants.ClickArea.NORMAL; neither
 * class can be instantiated.
 */
package com.vivo.mobilead.model;

public final class ClickConstants {

    public static final class ClickArea {
        public static final AdTypes.ClickArea NORMAL = AdTypes.ClickArea.NORMAL;

        private ClickArea() {
        }
    }

    private ClickConstants() {
    }
}
