/*
 * Holds placement constants where TOP and RIGHT are 1, BOTTOM and LEFT are -1, CENTER is 0, and
 * the defaults equal LEFT and TOP.
 */
package com.galdavik;

public @interface Position {

    int DEFAULT_X = -1;

    int DEFAULT_y = 1;

    int TOP = 1;

    int BOTTOM = -1;

    int LEFT = -1;

    int RIGHT = 1;

    int CENTER = 0;
}
