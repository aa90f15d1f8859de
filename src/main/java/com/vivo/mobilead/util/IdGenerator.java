/*
 * Returns fresh view ids from View.generateViewId, which avoids resource ids.
 */
package com.vivo.mobilead.util;

import android.view.View;

public class IdGenerator {

    public static int generateId() {
        return View.generateViewId();
    }
}
