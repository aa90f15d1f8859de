/*
 * Declares a generic type parameter T but no methods to implement.
 */
package callbacks;

public interface ValueCallback2<T> {
}
