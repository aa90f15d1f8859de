package http;

/**
 * The host a request goes to.
 */
public interface Transport {
}
