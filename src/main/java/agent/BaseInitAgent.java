package agent;

/**
 * Per-format agent base that an ad platform (com.GARVODOR.ads.AdPlatform) holds.
 */
public class BaseInitAgent {
}
