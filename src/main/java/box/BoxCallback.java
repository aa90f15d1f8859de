package box;

/**
 * Callback that the game registers through GameActivity.registerBoxCallback.
 */
public interface BoxCallback {
}
