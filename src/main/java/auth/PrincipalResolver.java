/*
 * Finds the principal for a request by trying, in order, the request's primary agreement state,
 * its fallback agreement state, and then the local principal of an open TLS connection.
 * extractPrincipal covers the first two steps and yields null until a connection-based handshake
 * has completed. The class holds no fields, so the shared INSTANCE can serve every caller.
 */
package auth;

import client.PrincipalSource;

import connection.SecureSocket;

import http.Connection;

import security.AgreementManager;
import security.Credentials;
import security.HandshakeState;

import java.security.Principal;

import javax.net.ssl.SSLSession;

import context.KeyedDecryptor;

import protocol.AuthRequest;

public class PrincipalResolver implements PrincipalSource {

    public static final PrincipalResolver INSTANCE = new PrincipalResolver();

    public static Principal extractPrincipal(AgreementManager manager) {
        HandshakeState handshake = manager.getHandshakeState();
        // A missing, unfinished or non-connection-based handshake returns null without reading the
        // credentials.
        if (handshake == null || !handshake.isComplete() || !handshake.isConnectionBased()) {
            return null;
        }

        Credentials creds = manager.getCredentials();
        return creds != null ? creds.getUserPrincipal() : null;
    }

    @Override
    public Object resolvePrincipal(AuthRequest request) {
        KeyedDecryptor decryptor = KeyedDecryptor.of(request);
        AgreementManager agreementManager = decryptor.getAgreement();

        Principal result = null;
        if (agreementManager != null) {
            result = extractPrincipal(agreementManager);
            // The fallback agreement is consulted only when a primary agreement exists but gave no
            // principal.
            if (result == null) {
                result = extractPrincipal(decryptor.getFallbackAgreement());
            }
        }

        if (result == null) {
            // Fall back to the local principal of an open TLS connection
            Connection conn = decryptor.getConnection();
            // Reached when both agreement lookups gave null or no primary agreement exists; a
            // closed or non-TLS connection leaves the result null.
            if (conn.isOpen() && (conn instanceof SecureSocket)) {
                SSLSession session = ((SecureSocket) conn).getSSLSession();
                if (session != null) {
                    result = session.getLocalPrincipal();
                }
            }
        }

        return result;
    }
}
