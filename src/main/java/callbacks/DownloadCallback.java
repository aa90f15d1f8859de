/*
 * Receives download progress percentages, the finished file's path, name and response body, and
 * completion.
 */
package callbacks;

public interface DownloadCallback {
    void onPercent(int percent);
    void onFinished(String filePath, String fileName, String responseBody);
    void onComplete();
}
