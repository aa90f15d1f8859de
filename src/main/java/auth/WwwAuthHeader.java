/*
 * Supplies status 401 and the WWW-Authenticate header name to ChallengeHeader, and reads challenge
 * strings straight from the response's getChallenges.
 */
package auth;

import java.util.Collection;

import response.HttpResponse;

public class WwwAuthHeader extends ChallengeHeader {

    public static final WwwAuthHeader INSTANCE = new WwwAuthHeader();

    public WwwAuthHeader() {
        super(401, "WWW-Authenticate");
    }

    @Override
    public Collection<String> challenges(HttpResponse response) {
        return response.getChallenges();
    }
}
