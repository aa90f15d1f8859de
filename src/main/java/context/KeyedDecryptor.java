/*
 * Reads three named attributes of an AuthRequest and casts each one to its type: the target
 * AgreementManager, the proxy AgreementManager and the Connection. An unset key gives null, and a
 * value of another type under a key makes the cast throw ClassCastException.
 */
package context;

import http.Connection;

import protocol.AuthRequest;

import security.AgreementManager;

/**
 * Typed access to the attributes of an AuthRequest.
 */
public class KeyedDecryptor {

    public static final String AGREEMENT = "http.auth.target-scope";
    public static final String FALLBACK_AGREEMENT = "http.auth.proxy-scope";
    public static final String CONNECTION = "http.connection";

    private final AuthRequest request;

    private KeyedDecryptor(AuthRequest request) {
        this.request = request;
    }

    public static KeyedDecryptor of(AuthRequest request) {
        return new KeyedDecryptor(request);
    }

    public AgreementManager getAgreement() {
        return (AgreementManager) request.getAttribute(AGREEMENT);
    }

    public AgreementManager getFallbackAgreement() {
        return (AgreementManager) request.getAttribute(FALLBACK_AGREEMENT);
    }

    public Connection getConnection() {
        return (Connection) request.getAttribute(CONNECTION);
    }
}
