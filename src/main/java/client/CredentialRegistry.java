/*
 * Stores, looks up and clears credentials, each keyed by its authentication scope.
 */
package client;

import security.AuthScope;
import security.Credentials;

public interface CredentialRegistry {

    void store(AuthScope scope, Credentials credentials);

    Credentials lookup(AuthScope scope);

    void clear();
}
