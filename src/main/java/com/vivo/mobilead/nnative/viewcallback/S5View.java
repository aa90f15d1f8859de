/*
 * An empty interface with no methods, so implementing it requires nothing.
 */
package com.vivo.mobilead.nnative.viewcallback;

public interface S5View {
}
