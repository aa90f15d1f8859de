package ad.loader;

/**
 * Wraps an ad item of the SDK for the loader's listener.
 */
public class AdDataWrapper implements AdData {
    public final AdData data;

    public AdDataWrapper(AdData data) {
        this.data = data;
    }
}
