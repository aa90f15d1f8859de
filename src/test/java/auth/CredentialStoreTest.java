/*
 * Checks CredentialStore lookup by exact and by closest scope, clearing, and its refusal of null
 * arguments.
 */
package auth;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import security.AuthScope;
import security.Credentials;

public class CredentialStoreTest {

    private static Credentials creds() {
        return () -> null;
    }

    @Test
    public void exactThenClosestScopeThenCleared() {
        CredentialStore store = new CredentialStore();
        Credentials a = creds();
        Credentials anyPort = creds();
        store.store(new AuthScope("a.com", 80), a);
        // Port -1 acts as a wildcard: a lookup for b.com:8080 with no exact entry falls back to
        // this one.
        store.store(new AuthScope("b.com", -1), anyPort);
        assertSame(a, store.lookup(new AuthScope("a.com", 80)));
        assertSame(anyPort, store.lookup(new AuthScope("b.com", 8080)));
        store.clear();
        assertNull(store.lookup(new AuthScope("a.com", 80)));
    }

    /**
     * A null scope is refused with IllegalArgumentException, while storing null credentials fails
     * with NullPointerException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void nullScopeIsRefused() {
        new CredentialStore().lookup(null);
    }

    @Test(expected = NullPointerException.class)
    public void nullCredentialsAreRefused() {
        new CredentialStore().store(new AuthScope("a.com", 80), null);
    }
}
