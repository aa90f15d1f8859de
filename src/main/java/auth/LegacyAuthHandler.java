/*
 * Exposes the inherited needsAuthentication check through a public authenticate method, handing
 * its configuration to the base handler's constructor.
 */
package auth;

import client.AuthStrategy;

import config.AuthConfig;

import handler.BaseAuthHandler;

import security.AgreementManager;

import protocol.AuthRequest;

import http.Challenge;
import http.Transport;

@Deprecated
public class LegacyAuthHandler extends BaseAuthHandler {

    public LegacyAuthHandler(final AuthConfig config) {
        super(config);
    }

    public boolean authenticate(
            final Transport transport,
            final Challenge challenge,
            final AuthStrategy strategy,
            final AgreementManager agreement,
            final AuthRequest request) {
        // Forwards all five arguments unchanged and in the same order, so the result is exactly
        // what the base check returns.
        return needsAuthentication(transport, challenge, strategy, agreement, request);
    }
}
