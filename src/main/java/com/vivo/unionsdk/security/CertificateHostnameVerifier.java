/*
 * Checks that a TLS peer's leaf certificate names the host being connected to. verify takes the
 * first peer certificate from the session. verifyHost sends hosts matching IP_ADDRESS_PATTERN to a
 * case-insensitive comparison against iPAddress alternative names, and all others to DNS-name
 * matching. DNS matching lowercases both sides, works on dot-terminated forms, and accepts either
 * exact equality or a wildcard whose only '*' is its first character and which covers one host
 * label. Only subject alternative names are read; the subject's common name is never consulted.
 */
package com.vivo.unionsdk.security;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile(StringDecoderA.decryptToString(new byte[]{}, 53));
    /**
     * When true, a wildcard is rejected if its text between index 2 and the trailing dot has no
     * '.'; for example, "*.com." leaves "com".
     */
    private final boolean wildcardStrict;

    public CertificateHostnameVerifier(boolean wildcardStrict) {
        this.wildcardStrict = wildcardStrict;
    }

    public static boolean isIpAddress(String host) {
        Matcher matcher = IP_ADDRESS_PATTERN.matcher(host);
        return matcher.matches();
    }

    /**
     * Compares as text ignoring case, with no normalization of address forms.
     */
    private boolean verifyIpAddress(String host, X509Certificate certificate) {
        // 7 = iPAddress subject alternative name entry
        List<String> altNames = getSubjectAltNames(certificate, 7);
        int i = 0;

        for (int size = altNames.size(); i < size; ++i) {
            if (host.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    public boolean verifyHost(String host, X509Certificate certificate) {
        return isIpAddress(host) ? verifyIpAddress(host, certificate) : verifyDnsName(host, certificate);
    }

    /**
     * An SSLException from getPeerCertificates gives false. Index 0 is the peer's own certificate
     * in the chain order that SSLSession returns.
     */
    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            return this.verifyHost(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Hosts with spaces, control characters or non-ASCII characters are rejected before
     * lowercasing. Locale.US keeps the lowercasing independent of the default locale.
     */
    private boolean verifyDnsName(String host, X509Certificate certificate) {
        if (!isPrintableAscii(host)) {
            return false;
        }

        host = host.toLowerCase(Locale.US);
        // 2 = dNSName subject alternative name entry
        List<String> altNames = getSubjectAltNames(certificate, 2);
        int i = 0;

        for (int size = altNames.size(); i < size; ++i) {
            if (this.matchesDnsName(host, altNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each entry is a list of an Integer type and a value. Null entries, entries shorter than two
     * elements, other types and null values are skipped. A missing extension or a parsing failure
     * gives an empty list.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList();

        try {
            Collection<List<?>> entries = certificate.getSubjectAlternativeNames();
            if (entries == null) {
                return Collections.emptyList();
            } else {
                Iterator<List<?>> entriesIterator = entries.iterator();

                while (true) {
                    while (true) {
                        List<?> entry;
                        do {
                            do {
                                if (!entriesIterator.hasNext()) {
                                    return result;
                                }

                                entry = (List) entriesIterator.next();
                            } while (entry == null);
                        } while (entry.size() < 2);

                        Integer entryType = (Integer) entry.get(0);
                        if (entryType != null && entryType.intValue() == type) {
                            String entryValue = (String) entry.get(1);
                            if (entryValue != null) {
                                result.add(entryValue);
                            }
                        }
                    }
                }
            }
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Null or empty inputs, and those starting or ending with the checked strings, fail before any
     * comparison.
     */
    private boolean matchesDnsName(String host, String dnsName) {
        if (host != null && host.length() != 0 && !host.startsWith(StringDecoderA.decryptToString(new byte[]{}, 48))
                && !host.endsWith(StringDecoderA.decryptToString(new byte[]{}, 128))) {
            if (dnsName != null && dnsName.length() != 0
                    && !dnsName.startsWith(StringDecoderA.decryptToString(new byte[]{}, 212))
                    && !dnsName.endsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 238))) {
                // A literal '.' is appended to each side that lacks its checked suffix, so the
                // comparisons below work on dot-terminated forms.
                if (!host.endsWith(StringDecoderA.decryptToString(new byte[]{}, 236))) {
                    host = host + ".";
                }

                if (!dnsName.endsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 175))) {
                    dnsName = dnsName + ".";
                }

                if (!isPrintableAscii(dnsName)) {
                    return false;
                } else {
                    dnsName = dnsName.toLowerCase(Locale.US);
                    // A name without the checked character must equal the host exactly. Otherwise
                    // it is treated as a wildcard only if it starts with the checked prefix and
                    // has no '*' (char 42) after index 0; any other name fails.
                    if (!dnsName.contains(StringDecoderA.decryptToString(new byte[]{}, 198))) {
                        return host.equals(dnsName);
                    } else if (dnsName.startsWith(StringDecoderA.decryptToString(new byte[]{}, 111)) && dnsName.indexOf(42, 1) == -1) {
                        // A wildcard longer than the host cannot match, and one specific name is
                        // rejected outright.
                        if (host.length() < dnsName.length()) {
                            return false;
                        } else if (StringDecoderA.decryptToString(new byte[]{}, 190).equals(dnsName)) {
                            return false;
                        } else if (this.wildcardStrict && dnsName.substring(2, dnsName.length() - 1).indexOf(46) < 0) {
                            return false;
                        } else {
                            String suffix = dnsName.substring(1);
                            if (!host.endsWith(suffix)) {
                                return false;
                            } else {
                                // the wildcard may only cover a single label of the host
                                int suffixStartIndexInHost = host.length() - suffix.length();
                                return suffixStartIndexInHost <= 0 || host.lastIndexOf(46, suffixStartIndexInHost - 1) == -1;
                            }
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only characters 33 to 126 pass. Space, control characters, DEL and anything outside ASCII
     * fail. Null gives false and an empty string gives true.
     */
    public static boolean isPrintableAscii(String s) {
        if (s == null) {
            return false;
        }

        for (char c : s.toCharArray()) {
            if (c <= 32 || c >= 127) {
                return false;
            }
        }

        return true;
    }
}
