/*
 * Single-method callback that receives an integer code on each tick.
 */
package com.GARVODOR.ads;

public interface AdTickListener {
    void onTick(int code);
}
