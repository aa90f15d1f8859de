package security;

/**
 * Where credentials apply: host, port, realm and scheme; match scores how closely two scopes agree.
 */
public class AuthScope extends cz.msebera.android.httpclient.auth.AuthScope {

    public AuthScope(String host, int port) {
        super(host, port);
    }

    public AuthScope(String host, int port, String realm, String scheme) {
        super(host, port, realm, scheme);
    }
}
