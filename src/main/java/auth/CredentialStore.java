/*
 * Keeps credentials keyed by authentication scope in a concurrent map and answers lookups with the
 * exact scope's entry or, failing that, the entry of the stored scope that matches best. store and
 * lookup both reject a null scope before touching the map, and lookup goes through
 * findClosestCredential.
 */
package auth;

import client.CredentialRegistry;

import security.AuthScope;
import security.Credentials;

import app.util2.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CredentialStore implements CredentialRegistry {

    public final ConcurrentHashMap<AuthScope, Credentials> entries;

    public CredentialStore() {
        this.entries = new ConcurrentHashMap<>();
    }

    /**
     * Returns null for an empty map or when no key scores above -1; because the comparison is
     * strict, the first of several equally scoring keys in iteration order wins. Example: keys
     * scoring 0 and 3 yield the entry stored under the key scoring 3.
     */
    public static Credentials findClosestCredential(Map<AuthScope, Credentials> map, AuthScope scope) {
        Credentials matched = map.get(scope);
        if (matched == null) {
            // No exact entry: fall back to the stored scope with the highest match score
            int best = -1;
            AuthScope closest = null;
            for (AuthScope candidate : map.keySet()) {
                int score = scope.match(candidate);
                if (score > best) {
                    best = score;
                    closest = candidate;
                }
            }
            if (closest != null) {
                matched = map.get(closest);
            }
        }
        return matched;
    }

    @Override
    public void store(AuthScope scope, Credentials creds) {
        Preconditions.checkNotNull(scope, "Authentication scope");
        // ConcurrentHashMap rejects null values, so a null creds makes this put throw
        // NullPointerException; storing again under an equal scope replaces the earlier entry.
        entries.put(scope, creds);
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public Credentials lookup(AuthScope scope) {
        Preconditions.checkNotNull(scope, "Authentication scope");
        return findClosestCredential(entries, scope);
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
