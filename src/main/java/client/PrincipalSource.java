/*
 * Resolves the principal that stands behind an authentication request.
 */
package client;

import protocol.AuthRequest;

public interface PrincipalSource {

    Object resolvePrincipal(AuthRequest request);
}
