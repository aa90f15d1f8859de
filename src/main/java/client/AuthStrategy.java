/*
 * Decides whether a transport's challenge calls for authenticating the given request.
 */
package client;

import http.Challenge;
import http.Transport;

import protocol.AuthRequest;

public interface AuthStrategy {

    boolean isAuthenticationRequested(Transport transport, Challenge challenge, AuthRequest request);
}
