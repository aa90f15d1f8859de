package app.image;

/**
 * Sizes that follow the screen width.
 */
public final class DisplayUtils {
    /** The width, in units, that layout sizes are given for (a guess: 360, the common dp width). */
    public static final int DESIGN_WIDTH = 360;

    /** A size of the given units on a screen of the given width. */
    public static int scale(int screenWidth, int units) {
        return Math.round(units * screenWidth / (float) DESIGN_WIDTH);
    }
}
