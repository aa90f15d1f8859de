/*
 * An empty interface with no methods, so implementing it adds no behavior.
 */
package com.vivo.mobilead.nnative.viewcallback;

public interface S9View {
}
