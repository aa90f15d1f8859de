/*
 * A Connection that also exposes the SSLSession of its TLS link.
 */
package connection;

import javax.net.ssl.SSLSession;

import http.Connection;

public interface SecureSocket extends Connection {

    SSLSession getSSLSession();
}
