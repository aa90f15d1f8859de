/*
 * Single-method callback receiving an integer result and a message string. PaySdk keeps one such
 * callback in its unshippedCallback field.
 */
package com.drariNia.lcYGfjL.pay;

public interface UnshippedCallback {
    void onUnshipped(int result, String msg);
}
