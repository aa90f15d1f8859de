/*
 * Delivers a single string message back to the implementer as a result.
 */
package callbacks;

public interface StringCallback {
    void onResult(String message);
}
