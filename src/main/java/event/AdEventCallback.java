package event;

/**
 * The ad event callback under the name the loaders use; the providers take callback.AdEventCallback.
 */
public interface AdEventCallback extends callback.AdEventCallback {
}
