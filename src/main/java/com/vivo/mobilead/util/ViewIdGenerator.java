/*
 * Both methods return a fresh id from View.generateViewId; generateId only delegates.
 */
package com.vivo.mobilead.util;

import android.view.View;

public class ViewIdGenerator {

    public static int generate() {
        return View.generateViewId();
    }

    public static int generateId() {
        return generate();
    }
}
