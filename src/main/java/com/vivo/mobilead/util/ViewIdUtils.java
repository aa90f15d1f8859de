/*
 * Hands out a view id by delegating to ViewIdGenerator.
 */
package com.vivo.mobilead.util;

public class ViewIdUtils {

    public static int generateId() {
        return ViewIdGenerator.generate();
    }
}
