/*
 * Holds an AuthConfig and decides whether a response asks for authentication by handing the
 * transport, challenge and request to the given AuthStrategy.
 */
package handler;

import client.AuthStrategy;

import config.AuthConfig;

import http.Challenge;
import http.Transport;

import protocol.AuthRequest;

import security.AgreementManager;

/**
 * Decides whether a response asks for authentication.
 */
public class BaseAuthHandler {

    protected final AuthConfig config;

    public BaseAuthHandler(AuthConfig config) {
        this.config = config;
    }

    public boolean needsAuthentication(Transport transport, Challenge challenge, AuthStrategy strategy,
            AgreementManager agreement, AuthRequest request) {
        // A null strategy throws NullPointerException here.
        return strategy.isAuthenticationRequested(transport, challenge, request);
    }
}
