package app.util2;

import cz.msebera.android.httpclient.util.Args;

/**
 * Argument checks; hands on to the served httpclient's Args.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T argument, String name) {
        return Args.notNull(argument, name);
    }

    public static int checkPositive(int n, String name) {
        return Args.positive(n, name);
    }
}
