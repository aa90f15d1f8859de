package http;

/**
 * The response that may ask for authentication.
 */
public interface Challenge {
}
