package com.vivo.secboxsdk.jni;

import com.vivo.secboxsdk.SecBoxCipherException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the secbox native library's entry points: AES (CBC, PKCS#5 padding) under the
 * caller's key and IV. The server's RSA public key that wrapped the random key lived in the native
 * library and is not part of this project, so {@link #rsaEncrypt} wraps nothing and gives no bytes.
 */
public class SecBoxNative {
    private static final String AES = "AES";
    private static final String AES_CBC = "AES/CBC/PKCS5Padding";

    public static byte[] aesEncrypt(byte[] data, byte[] key, byte[] iv) throws SecBoxCipherException {
        return aes(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] aesDecrypt(byte[] data, byte[] key, byte[] iv) throws SecBoxCipherException {
        return aes(Cipher.DECRYPT_MODE, data, key, iv);
    }

    public static byte[] rsaEncrypt(byte[] key) {
        return new byte[0];
    }

    private static byte[] aes(int mode, byte[] data, byte[] key, byte[] iv) throws SecBoxCipherException {
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC);
            cipher.init(mode, new SecretKeySpec(key, AES), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }
}
