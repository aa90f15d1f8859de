/*
 * Anything whose open state the HTTP code can check through isOpen.
 */
package http;

public interface Connection {

    boolean isOpen();
}
