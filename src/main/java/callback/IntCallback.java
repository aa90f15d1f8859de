package callback;

/**
 * Receives an int code.
 */
public interface IntCallback {
    void OoOoo(int code);
}
