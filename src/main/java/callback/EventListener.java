package callback;

/**
 * Told when the analytics SDK has finished its start.
 */
public interface EventListener {
}
