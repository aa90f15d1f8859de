package security;

/**
 * The authentication state of one side (target or proxy): its handshake and credentials.
 */
public class AgreementManager {

    private HandshakeState handshakeState;
    private Credentials credentials;

    public HandshakeState getHandshakeState() {
        return handshakeState;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void update(HandshakeState handshakeState, Credentials credentials) {
        this.handshakeState = handshakeState;
        this.credentials = credentials;
    }
}
