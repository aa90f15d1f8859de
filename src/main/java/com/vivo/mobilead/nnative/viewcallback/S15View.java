/*
 * Declares no methods; a class implementing it gains only this type.
 */
package com.vivo.mobilead.nnative.viewcallback;

public interface S15View {
}
