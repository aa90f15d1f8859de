/*
 * A callback that receives a single text string in one call.
 */
package app.bridge;

public interface TextCallback {
    void OoOoo(String text);
}
