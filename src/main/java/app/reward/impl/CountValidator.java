/*
 * Accepts counts from 1 to 9 inclusive, so 0 and 10 fail.
 */
package app.reward.impl;

public class CountValidator {

    public static boolean isValidCount(int value) {
        return value >= 1 && value <= 9;
    }
}
