package com.vivo.ad.card;

/** Styles of the end card's parts. */
class CardStyle {

    /** The action button's style: the card's orientation. */
    static final class ButtonType {
        static final int PORTRAIT = 1;
        static final int LANDSCAPE = 2;
    }
}
