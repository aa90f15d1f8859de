/*
 * Signals a start, then progress as a completed count paired with JSON text.
 */
package callbacks;

public interface ProgressCallback {
    void onStart();
    void onProgress(int completed, String jsonData);
}
