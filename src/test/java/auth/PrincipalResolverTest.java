/*
 * Checks the order in which PrincipalResolver finds a request's principal: the primary agreement's
 * principal first, then the fallback agreement's, then the local principal of an open TLS socket,
 * and otherwise null. Agreements and sockets are small stubs whose completeness, connection
 * binding and open flag are set for each case, and attributes are swapped on one request between
 * assertions. Two short checks also cover WwwAuthHeader and LegacyAuthHandler.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.security.Principal;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.SSLSession;

import org.junit.Test;

import config.AuthConfig;
import connection.SecureSocket;
import context.KeyedDecryptor;
import protocol.AuthRequest;
import security.AgreementManager;
import security.HandshakeState;

public class PrincipalResolverTest {

    /**
     * Builds a manager holding the given handshake flags, paired with a lambda that returns user.
     */
    private static AgreementManager agreement(boolean complete, boolean connectionBased, Principal user) {
        AgreementManager manager = new AgreementManager();
        manager.update(new HandshakeState() {
            public boolean isComplete() {
                return complete;
            }

            public boolean isConnectionBased() {
                return connectionBased;
            }
        }, () -> user);
        return manager;
    }

    private static SecureSocket socket(boolean open, Principal local) {
        // Every SSLSession method on this proxy returns local, which covers getLocalPrincipal.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> local);
        return new SecureSocket() {
            public SSLSession getSSLSession() {
                return session;
            }

            public boolean isOpen() {
                return open;
            }
        };
    }

    @Test
    public void agreementThenFallbackThenTlsThenNull() {
        Principal user = () -> "user";
        Principal proxyUser = () -> "proxy";
        Principal local = () -> "local";
        AuthRequest request = new AuthRequest();
        request.setAttribute(KeyedDecryptor.CONNECTION, socket(true, local));
        request.setAttribute(KeyedDecryptor.AGREEMENT, agreement(true, true, user));
        request.setAttribute(KeyedDecryptor.FALLBACK_AGREEMENT, agreement(true, true, proxyUser));
        assertSame(user, PrincipalResolver.INSTANCE.resolvePrincipal(request));

        // A primary agreement that is complete but not connection-based is passed over in favour
        // of the fallback.
        request.setAttribute(KeyedDecryptor.AGREEMENT, agreement(true, false, user));
        assertSame(proxyUser, PrincipalResolver.INSTANCE.resolvePrincipal(request));

        // With an incomplete fallback as well, the resolver turns to the TLS session's local
        // principal.
        request.setAttribute(KeyedDecryptor.FALLBACK_AGREEMENT, agreement(false, true, proxyUser));
        assertSame(local, PrincipalResolver.INSTANCE.resolvePrincipal(request));

        // A closed socket gives no TLS principal, so nothing is left and the result is null.
        request.setAttribute(KeyedDecryptor.CONNECTION, socket(false, local));
        assertNull(PrincipalResolver.INSTANCE.resolvePrincipal(request));
    }

    @Test
    public void fallbackIsSkippedWithoutPrimaryAgreement() {
        AuthRequest request = new AuthRequest();
        request.setAttribute(KeyedDecryptor.CONNECTION, socket(false, null));
        // A usable fallback is not enough on its own: without a primary agreement it isn't
        // consulted, and the result is null.
        request.setAttribute(KeyedDecryptor.FALLBACK_AGREEMENT, agreement(true, true, () -> "proxy"));
        assertNull(PrincipalResolver.INSTANCE.resolvePrincipal(request));
    }

    @Test
    public void challengeHeaderAndLegacyHandlerForward() {
        Collection<String> challenges = Arrays.asList("Basic realm=x");
        // The challenge code is 401, and challenges returns the supplied collection itself.
        assertEquals(401, WwwAuthHeader.INSTANCE.challengeCode);
        assertSame(challenges, WwwAuthHeader.INSTANCE.challenges(() -> challenges));
        AuthRequest request = new AuthRequest();
        // authenticate returns true only if the passed lambda receives this same request object,
        // so the request must be handed through unchanged.
        assertTrue(new LegacyAuthHandler(new AuthConfig()).authenticate(null, null,
                (transport, challenge, req) -> req == request, null, request));
    }
}
