/*
 * Checks SecBoxCipher's round trip and error codes. A CryptoPacket built by hand with a server key
 * token and an AES-encrypted body decrypts through decryptResponse. Packets the cipher builds
 * itself, a too-short input, an empty key, and the secured JSON, map and digest helpers each fail
 * with a fixed SecBoxCipherException code. The errorCode helper runs one call and returns the code
 * of the exception it throws.
 */
package com.vivo.secboxsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.vivo.secboxsdk.jni.SecBoxNative;
import com.vivo.secboxsdk.protocol.CryptoPacket;
import com.vivo.secboxsdk.util.UrlParams;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecBoxCipherTest {
    private final SecBoxCipher cipher = SecBoxCipher.getInstance();

    /**
     * Any other exception becomes an AssertionError, and a normal return fails the test; the
     * trailing return only satisfies the compiler, since fail throws.
     */
    private static int errorCode(ThrowingCall call) {
        try {
            call.run();
        } catch (SecBoxCipherException e) {
            return e.getErrorCode();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("no SecBoxCipherException");
        return 0;
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so lambdas over cipher calls compile.
     */
    private interface ThrowingCall {
        void run() throws Exception;
    }

    /** A packet whose key token the server filled decrypts; the SDK's own token is a blank hidden string, so its packets are refused. */
    @Test
    public void serverPacketDecryptsButOwnPacketWithBlankHiddenKeyTokenIsRefused() throws Exception {
        byte[] key = cipher.generateAdvRandomKey();
        byte[] iv = cipher.generateRandom(16);
        // The header carries the token and the numbers 1 and 19; the body is the JSON encrypted
        // with the same key and IV, and decryptResponse takes the packet as URL-safe Base64.
        byte[] server = new CryptoPacket("token", 1, 19,
                SecBoxNative.aesEncrypt("{\"code\":0}".getBytes(), key, iv), iv, new byte[0]).toBytes();
        assertEquals("{\"code\":0}", cipher.decryptResponse(cipher.base64URLSafeEncode(server), key));

        byte[] own = cipher.aesEncrypt("clear".getBytes(), key);
        // Bytes 10 and 11 of the cipher's own packet must be 1 and 0xF4.
        assertArrayEquals(new byte[]{1, (byte) 0xF4}, new byte[]{own[10], own[11]});
        // The raw and the string form of the cipher's own output are both refused with -20.
        assertEquals(-20, errorCode(() -> cipher.aesDecrypt(own, key)));
        assertEquals(-20, errorCode(() -> cipher.aesDecryptFromString(cipher.aesEncryptToString("clear", key), key)));
        // Twelve zero bytes give -21, a different code from the own-packet refusal.
        assertEquals(-21, errorCode(() -> cipher.aesDecrypt(new byte[12], key)));
        // An empty key fails encryption with -1.
        assertEquals(-1, errorCode(() -> cipher.aesEncrypt("clear".getBytes(), new byte[0])));
    }

    /** The charset, digest and separator names are blank hidden strings: secured JSON and maps fail on the charset, SHA-256 gives "". */
    @Test
    public void securedJsonMapsAndDigestWithBlankHiddenNames() throws Exception {
        byte[] key = cipher.generateAdvRandomKey();
        // The JSON and map helpers share -26, while an empty map fails with -19 instead.
        assertEquals(-26, errorCode(() -> cipher.toSecurityJson("{\"a\":1}", key)));
        Map<String, String> params = Collections.singletonMap("a", "b");
        assertEquals(-26, errorCode(() -> cipher.toSecurityMap(params, key)));
        assertEquals(-19, errorCode(() -> cipher.toSecurityBytes(Collections.<String, String>emptyMap(), key)));
        // A non-empty input digests to the empty string, whereas an empty input throws -1.
        assertEquals("", cipher.sha256("abc".getBytes()));
        assertEquals(-1, errorCode(() -> cipher.sha256(new byte[0])));
        // encodeParams throws UnsupportedEncodingException even for a one-entry map, and parsing
        // an empty string gives an empty map.
        try {
            UrlParams.encodeParams(params);
            fail();
        } catch (UnsupportedEncodingException expected) {
        }
        assertEquals(Collections.emptyMap(), UrlParams.parseParams(""));
    }
}
