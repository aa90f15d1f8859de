/*
 * Tells whether an authentication handshake has completed and whether it is connection based.
 */
package security;

public interface HandshakeState {

    boolean isComplete();

    boolean isConnectionBased();
}
