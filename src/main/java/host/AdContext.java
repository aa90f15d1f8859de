package host;

/**
 * The app an ad host belongs to, as a text request names it.
 */
public interface AdContext {
    String getAppKey();
}
