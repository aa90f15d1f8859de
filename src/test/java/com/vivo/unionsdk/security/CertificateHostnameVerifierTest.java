/*
 * Decodes a fixed certificate from Base64 and checks CertificateHostnameVerifier against it.
 * verifyHost is expected to reject both host names. The static isIpAddress is held to its current
 * answers: true for an empty string and false for a dotted IPv4 address.
 */
package com.vivo.unionsdk.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class CertificateHostnameVerifierTest {
    private static final String CERT = "MIIBYzCCAQmgAwIBAgIIU9G+1OFI0zswCgYIKoZIzj0EAwIwDzENMAsGA1UEAxMEdGVzdDAgFw0yNjEyMTkwMjQyNDFaGA8yMTI2MTEyNTAyNDI0MVowDzENMAsGA1UEAxMEdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABCMOgK+xYcZyQb8XHcEAIW/je5TB52kDy1N+0Yhi4igf48OpcTSmNnUCztvGjcu4x1tLLiewLAPfs+ZhXS290YCjTTBLMB0GA1UdDgQWBBQiOh2v4RDV2vzG9N/mgA1aR7qH5zAqBgNVHREEIzAhgg4qLmV4YW1wbGUudGVzdIIJaG9zdC50ZXN0hwQKAAABMAoGCCqGSM49BAMCA0gAMEUCIHH5jJWLa8oPyUlyGq7l0+FD2AYUItaqWtlJHn60/+l2AiEAxxTX6oKpTmN2xLWsVdUvS10iaqENZ05wZkFK+xUBMTg=";

    @Test
    public void withBlankHiddenPatternsNoNameMatchesEvenOnesTheCertificateLists() throws Exception {
        // The X.509 factory yields X509Certificate objects, so the cast holds; a changed character
        // in CERT makes parsing throw.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        CertificateHostnameVerifier verifier = new CertificateHostnameVerifier(true);

        assertFalse(verifier.verifyHost("host.test", certificate));
        assertFalse(verifier.verifyHost("a.example.test", certificate));
        assertTrue(CertificateHostnameVerifier.isIpAddress(""));
        assertFalse(CertificateHostnameVerifier.isIpAddress("10.0.0.1"));
    }
}
