/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.renbezo.core.nativead;

public interface AdMarker {
}
