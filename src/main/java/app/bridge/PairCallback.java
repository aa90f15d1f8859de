/*
 * A callback that receives a key string and a value string together.
 */
package app.bridge;

public interface PairCallback {
    void onCallBack(String key, String value);
}
