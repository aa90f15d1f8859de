/*
 * A callback with one method, onFinish, that takes no arguments and returns nothing.
 */
package listener;

public interface FinishListener {
    void onFinish();
}
