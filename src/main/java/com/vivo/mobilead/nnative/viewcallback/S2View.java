/*
 * Declares no methods; implementing it adds only this type to a class.
 */
package com.vivo.mobilead.nnative.viewcallback;

public interface S2View {
}
