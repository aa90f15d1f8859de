package ad.bridge2;

/**
 * Holds the callback that the ad SDK's initialisation reports to.
 */
public class AdSdk {
    public interface InitCallback2 {
        void onInitialized();
    }
}
