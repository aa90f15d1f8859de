/*
 * Empty class with no fields or methods.
 */
package com.renbezo.core.nativead;

public class AdPlaceholder {
}
