package auth;

import java.util.Collection;

import response.HttpResponse;

/**
 * Ties the status code that asks for authentication to the header that carries the challenges.
 */
public abstract class ChallengeHeader {

    public final int challengeCode;
    public final String headerName;

    protected ChallengeHeader(int challengeCode, String headerName) {
        this.challengeCode = challengeCode;
        this.headerName = headerName;
    }

    public abstract Collection<String> challenges(HttpResponse response);
}
